/*
 * Maps a seven-slot dialog layout onto the ScrollFooterBinding fields. There are no binding
 * expressions, so executeBindings only clears the flag set at construction or by invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evsavex.gpt.R;

public class ScrollFooterBindingImpl extends ScrollFooterBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slot 0 is the root and slots 1 to 6 are found by these ids, which matches the 7 passed to
    // mapBindings.
    sViewsWithIds.put(R.id.scl_dialog_bg, 1);
    sViewsWithIds.put(R.id.tv_dialog_title, 2);
    sViewsWithIds.put(R.id.nsv_dialog_content, 3);
    sViewsWithIds.put(R.id.tv_dialog_content, 4);
    sViewsWithIds.put(R.id.stv_dialog_cancel, 5);
    sViewsWithIds.put(R.id.stv_dialog_ok, 6);
  }

  @NonNull
  private final ConstraintLayout rootLayout;

  private long mDirtyFlags = -1;

  public ScrollFooterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private ScrollFooterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // By slot, scrollView is nsv_dialog_content (3), shapeLayout is scl_dialog_bg (1),
    // primaryButton is stv_dialog_cancel (5), secondaryButton is stv_dialog_ok (6),
    // footerTextFirst is tv_dialog_content (4) and footerTextSecond is tv_dialog_title (2).
    super(bindingComponent, root, 0
        , (androidx.core.widget.NestedScrollView) bindings[3]
        , (com.hjq.shape.layout.ShapeConstraintLayout) bindings[1]
        , (com.hjq.shape.view.ShapeTextView) bindings[5]
        , (com.hjq.shape.view.ShapeTextView) bindings[6]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[2]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // One bit is enough because nothing is bound. Both the -1 from construction and the 0x1
        // set here read as pending.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
