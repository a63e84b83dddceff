/*
 * Wires the chat settings form layout to the FormBaseBinding fields and keeps its included title
 * bar in step. The form has no bound variable, so the only work at bind time is forwarding to the
 * included title binding. executeBindings, hasPendingBindings and invalidateAll each act on this
 * object's own flag first and then on titleInclude.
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

public class ChatSettingsBindingImpl extends FormBaseBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // The table is sized to all 25 slots. setIncludes on slot 0 says that the root includes
    // layout_title and that its binding goes to slot 1, which leaves slots 2 to 24 for the views
    // found by id.
    sIncludes = new ViewDataBinding.IncludedLayouts(25);
    sIncludes.setIncludes(0, 
    new String[] {"layout_title"},
    new int[] {1},
    new int[] {R.layout.layout_title});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.nsv_creation_content, 2);
    sViewsWithIds.put(R.id.tv_commit_title, 3);
    sViewsWithIds.put(R.id.et_commit_title, 4);
    sViewsWithIds.put(R.id.tv_commit_title_num, 5);
    sViewsWithIds.put(R.id.g_commit_title, 6);
    sViewsWithIds.put(R.id.tv_commit_key, 7);
    sViewsWithIds.put(R.id.et_commit_key, 8);
    sViewsWithIds.put(R.id.tv_commit_key_num, 9);
    sViewsWithIds.put(R.id.g_commit_key, 10);
    sViewsWithIds.put(R.id.tv_commit_num, 11);
    sViewsWithIds.put(R.id.et_commit_num, 12);
    sViewsWithIds.put(R.id.g_commit_num, 13);
    sViewsWithIds.put(R.id.tv_commit_language, 14);
    sViewsWithIds.put(R.id.tv_commit_language_content, 15);
    sViewsWithIds.put(R.id.g_commit_language, 16);
    sViewsWithIds.put(R.id.tv_commit_tone, 17);
    sViewsWithIds.put(R.id.tv_commit_tone_content, 18);
    sViewsWithIds.put(R.id.g_commit_tone, 19);
    sViewsWithIds.put(R.id.tv_commit_description, 20);
    sViewsWithIds.put(R.id.et_commit_description, 21);
    sViewsWithIds.put(R.id.tv_commit_description_num, 22);
    sViewsWithIds.put(R.id.g_commit_description_num, 23);
    sViewsWithIds.put(R.id.tv_creation_commit, 24);
  }

  @NonNull
  private final ConstraintLayout rootLayout;

  private long mDirtyFlags = -1;

  public ChatSettingsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the inflated tree once and fills a 25-element array: slot 0 is the root,
    // slot 1 is the title binding, and the rest follow sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
  }

  private ChatSettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments are grouped by view type and sorted by id name within each group, not by slot. For
    // example, the four EditTexts are slots 21, 8, 12 and 4 (description, key, num, title), and
    // the twelve TextViews run from tv_commit_description at slot 20 to tv_creation_commit at slot
    // 24.
    super(bindingComponent, root, 1
        , (android.widget.EditText) bindings[21]
        , (android.widget.EditText) bindings[8]
        , (android.widget.EditText) bindings[12]
        , (android.widget.EditText) bindings[4]
        , (androidx.constraintlayout.widget.Group) bindings[23]
        , (androidx.constraintlayout.widget.Group) bindings[10]
        , (androidx.constraintlayout.widget.Group) bindings[16]
        , (androidx.constraintlayout.widget.Group) bindings[13]
        , (androidx.constraintlayout.widget.Group) bindings[6]
        , (androidx.constraintlayout.widget.Group) bindings[19]
        , (androidx.core.widget.NestedScrollView) bindings[2]
        , (android.widget.TextView) bindings[20]
        , (android.widget.TextView) bindings[22]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[17]
        , (android.widget.TextView) bindings[18]
        , (android.widget.TextView) bindings[24]
        , (SettingItemBinding) bindings[1]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    // This must come after super has assigned titleInclude. It registers the title as a child, so
    // the title's rebind requests go through this binding.
    setContainedBinding(this.titleInclude);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
    // Nothing else in this class runs the title's pending work, so without this call the title
    // would keep stale bindings.
    executeBindingsOn(titleInclude);
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (titleInclude.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only bit 0x2 is set here. The title is invalidated as well, so hasPendingBindings stays
        // true until both have executed.
        mDirtyFlags = 0x2L;
    }
    titleInclude.invalidateAll();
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
