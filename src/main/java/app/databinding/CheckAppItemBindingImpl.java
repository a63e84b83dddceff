/*
 * Binds a CheckAppBean to the app update item. setCheckApp stores the bean and sets a dirty bit.
 * executeBindings later writes the bean's title to titleView, and writes a version line formatted
 * from the tv_version_no string resource to versionTextView. The other mapped views get no data
 * here; callers drive them through the public fields. mDirtyFlags is shared by the setter,
 * invalidateAll and executeBindings, and it is read and cleared under the object lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evsavex.gpt.R;

import adapters.BindingAdapters;

public class CheckAppItemBindingImpl extends CheckAppItemBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // R.id.cl_app_bg takes slot 3 and becomes the public bgLayout; the inflated root is slot 0.
    sViewsWithIds.put(R.id.cl_app_bg, 3);
    // Slots 1 and 2 are not in this table. They hold binding expressions, so mapBindings finds
    // them by layout tag, which is why the constructor clears the tags of only those two views and
    // the root.
    sViewsWithIds.put(R.id.iv_dialog_top, 4);
    sViewsWithIds.put(R.id.tv_update_title, 5);
    sViewsWithIds.put(R.id.tv_app_commit, 6);
    sViewsWithIds.put(R.id.pb_app_progress, 7);
    sViewsWithIds.put(R.id.tv_app_progress, 8);
    sViewsWithIds.put(R.id.g_app_progress, 9);
    // The iv_dialog_close id fills slot 10, which the constructor passes as closeIcon.
    sViewsWithIds.put(R.id.iv_dialog_close, 10);
  }

  @NonNull
  private final ConstraintLayout rootLayout7;

  @NonNull
  private final TextView versionTextView;

  /**
   * Bit 0x1 marks a new bean and bit 0x2 marks a full invalidation. The value -1 sets all bits, so
   * the item reports pending bindings from the moment it is built.
   */
  private long mDirtyFlags = -1;

  public CheckAppItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private CheckAppItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Beyond the slots already noted, slot 9 is progressGroup, 4 is iconSecond, 7 is progressBar,
    // 8 is progressText, 2 is titleView, 6 is updateView and 5 is updateTitleView.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
        , (androidx.constraintlayout.widget.Group) bindings[9]
        , (android.widget.ImageView) bindings[10]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ProgressBar) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[5]
        );
    this.rootLayout7 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout7.setTag(null);
    this.versionTextView = (android.widget.TextView) bindings[1];
    this.versionTextView.setTag(null);
    this.titleView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
      com.evsavex.gpt.logic.model.CheckAppBean checkApp = this.checkApp;
      java.lang.String checkAppVersion = null;
      java.lang.String checkAppTitle = null;
      java.lang.String versionText = null;

      if ((dirtyFlags & 0x3L) != 0) {



                if (checkApp != null) {
                    // read checkApp.getTitle()
                    checkAppTitle = checkApp.getTitle();
                    // read checkApp.getShow_version()
                    checkAppVersion = checkApp.getShow_version();
                }


                // This line runs even when checkApp is null; in that case the format argument
                // passed to getString is null.
                versionText = versionTextView.getResources().getString(R.string.tv_version_no, checkAppVersion);
      }
    if ((dirtyFlags & 0x3L) != 0) {

        BindingAdapters.setText(this.versionTextView, versionText);
        BindingAdapters.setText(this.titleView, checkAppTitle);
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
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  @Override
  public void setCheckApp(@Nullable com.evsavex.gpt.logic.model.CheckAppBean CheckApp) {
    // The field is assigned before bit 0x1 is set, so the next executeBindings reads this bean.
    // notifyPropertyChanged then tells any observers of this binding that the variable changed.
    this.checkApp = CheckApp;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
