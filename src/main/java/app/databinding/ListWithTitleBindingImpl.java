/*
 * Maps the list screen layout into a RecyclerView and an included title bar, and passes each
 * binding step on to the title. executeBindings runs the title's pending work, hasPendingBindings
 * also reports the title's state, and invalidateAll invalidates the title too.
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

public class ListWithTitleBindingImpl extends ListWithTitleBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // There are three slots: 0 is the root, 1 is the layout_title binding included under the root,
    // and 2 is the RecyclerView found by id.
    sIncludes = new ViewDataBinding.IncludedLayouts(3);
    sIncludes.setIncludes(0, 
    new String[] {"layout_title"},
    new int[] {1},
    new int[] {R.layout.layout_title});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rv_record_creation, 2);
  }

  @NonNull
  private final ConstraintLayout rootLayout;

  private long mDirtyFlags = -1;

  public ListWithTitleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ListWithTitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Passes the RecyclerView from slot 2 and the title binding from slot 1, in the order the
    // ListWithTitleBinding constructor declares.
    super(bindingComponent, root, 1
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        , (SettingItemBinding) bindings[1]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    // This must run after super assigns titleLayout. It makes the title's rebind requests go
    // through this binding.
    setContainedBinding(this.titleLayout);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
    executeBindingsOn(titleLayout);
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (titleLayout.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 marks this binding dirty. The title is invalidated too, so hasPendingBindings
        // stays true until both have run a pass.
        mDirtyFlags = 0x2L;
    }
    titleLayout.invalidateAll();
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
