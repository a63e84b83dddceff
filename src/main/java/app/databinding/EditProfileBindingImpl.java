/*
 * Maps the edit profile dialog layout onto the ProfileBaseBinding fields. The layout has no
 * binding expressions, so after construction the class only tracks whether a pass is pending.
 * executeBindings just clears the flag that the constructor and invalidateAll set, and setVariable
 * and onFieldChange return false for every input.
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

public class EditProfileBindingImpl extends ProfileBaseBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slots 1 to 10 are all found by these ids, and slot 0 is the root, which makes the 11 slots
    // passed to mapBindings.
    sViewsWithIds.put(R.id.iv_dialog_close, 1);
    sViewsWithIds.put(R.id.tv_dialog_title, 2);
    sViewsWithIds.put(R.id.tv_dialog_avatar, 3);
    sViewsWithIds.put(R.id.civ_dialog_avatar, 4);
    sViewsWithIds.put(R.id.tv_dialog_name, 5);
    sViewsWithIds.put(R.id.et_dialog_name, 6);
    sViewsWithIds.put(R.id.tv_dialog_desc, 7);
    sViewsWithIds.put(R.id.et_dialog_desc, 8);
    sViewsWithIds.put(R.id.stv_dialog_cancel, 9);
    sViewsWithIds.put(R.id.stv_dialog_submit, 10);
  }

  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * Only bit 0x1 is used. The initial -1 keeps hasPendingBindings true until the first
   * executeBindings clears it.
   */
  private long mDirtyFlags = -1;

  public EditProfileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private EditProfileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments are ordered by view type and then by id name, not by slot: the avatar image at 4,
    // the description and name EditTexts at 8 and 6, the close icon at 1, the cancel and submit
    // buttons at 9 and 10, then the four labels at 3, 7, 5 and 2.
    super(bindingComponent, root, 0
        , (de.hdodenhof.circleimageview.CircleImageView) bindings[4]
        , (android.widget.EditText) bindings[8]
        , (android.widget.EditText) bindings[6]
        , (android.widget.ImageView) bindings[1]
        , (com.hjq.shape.view.ShapeTextView) bindings[9]
        , (com.hjq.shape.view.ShapeTextView) bindings[10]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[5]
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
