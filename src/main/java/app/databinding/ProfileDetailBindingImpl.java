/*
 * Maps the thirteen views of the profile detail layout, found by id, onto the ProfileDetailBinding
 * fields. The layout has no binding expressions, so executeBindings only clears the dirty flag set
 * by construction or invalidateAll. setVariable and onFieldChange return false for every input.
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

public class ProfileDetailBindingImpl extends ProfileDetailBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slots 1 to 13 are all found by id and slot 0 is the root, which gives the 14 slots that
    // mapBindings is asked for.
    sViewsWithIds.put(R.id.civ_mine_avatar, 1);
    sViewsWithIds.put(R.id.tv_mine_name, 2);
    sViewsWithIds.put(R.id.iv_mine_vip, 3);
    sViewsWithIds.put(R.id.cl_mine_user, 4);
    sViewsWithIds.put(R.id.iv_mine_vip_mark, 5);
    sViewsWithIds.put(R.id.tv_mine_vip_status, 6);
    sViewsWithIds.put(R.id.tv_mine_time, 7);
    sViewsWithIds.put(R.id.tv_mine_buy, 8);
    sViewsWithIds.put(R.id.iv_mine_user_bottom, 9);
    sViewsWithIds.put(R.id.cl_mine_chat, 10);
    sViewsWithIds.put(R.id.cl_mine_creation, 11);
    sViewsWithIds.put(R.id.cl_mine_record, 12);
    sViewsWithIds.put(R.id.cl_mine_set, 13);
  }

  @NonNull
  private final ConstraintLayout rootLayout;

  private long mDirtyFlags = -1;

  public ProfileDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }

  private ProfileDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each field's layout view is fixed by its slot: layoutFirst is cl_mine_creation (11),
    // layoutSecond is cl_mine_set (13), layoutThird is cl_mine_user (4), layoutFourth is
    // cl_mine_record (12), layoutFifth is cl_mine_chat (10), tvFifthInfo is tv_mine_name (2),
    // tvFirst is tv_mine_time (7), tvSecond is tv_mine_vip_status (6), tvFifth is tv_mine_buy (8),
    // nextFirst is iv_mine_vip (3), nextSecond is iv_mine_vip_mark (5) and nextFifth is
    // iv_mine_user_bottom (9).
    super(bindingComponent, root, 0
        , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
        , (android.widget.ImageView) bindings[9]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[6]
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
        // Only bit 0x1 is used. After executeBindings clears it, only another invalidateAll makes
        // hasPendingBindings true again.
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
