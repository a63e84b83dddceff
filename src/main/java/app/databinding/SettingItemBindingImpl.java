/*
 * Maps the layout_title view tree into eight slots and hands seven of them to SettingItemBinding.
 * No expressions are bound, so the dirty flag only records that a pass is pending: the constructor
 * and invalidateAll set it, and executeBindings clears it.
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

public class SettingItemBindingImpl extends SettingItemBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // The cl_title_top id fills slot 1, which the constructor passes as titleBar.
    sViewsWithIds.put(R.id.cl_title_top, 1);
    sViewsWithIds.put(R.id.iv_title_back, 2);
    // Slot 3 becomes clTitleLeft and slot 4 becomes ivTitleLeft. Together with the other ids,
    // every slot except the root comes from this table.
    sViewsWithIds.put(R.id.cl_title_left, 3);
    sViewsWithIds.put(R.id.iv_title_left, 4);
    sViewsWithIds.put(R.id.tv_title_txt, 5);
    sViewsWithIds.put(R.id.tv_title_right, 6);
    sViewsWithIds.put(R.id.iv_title_right, 7);
  }

  @NonNull
  private final ConstraintLayout rootLayout;

  private long mDirtyFlags = -1;

  public SettingItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The 8 covers the root at slot 0 plus the seven ids in the table.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private SettingItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // clTitleLeft is slot 3 although it is the first argument. Positions follow the
    // SettingItemBinding constructor.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[5]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Schedules the first pass, which for this layout only clears the flag.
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
    // Only bit 0x1 is used. When this layout is included elsewhere, the including binding's
    // invalidateAll also calls this method.
    synchronized(this) {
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
