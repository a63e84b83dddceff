/*
 * Binds a form that includes one child layout and has no variables of its own. The static tables
 * tell the view lookup where the include sits and which ids fill which slots. After the
 * constructor registers the child, every invalidate, pending check and binding pass is forwarded
 * to it, so the form counts as pending while the child is.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.evsavex.gpt.R;

public class FeedbackFormBindingImpl extends FeedbackFormBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // Registers one include under the root, at index 0. The layout named layout_title goes
        // into slot 1, so bindings[1] holds its binding rather than a plain view.
        sIncludes.setIncludes(0
            , new String[] {"layout_title"}
            , new int[] {1}
            , new int[] {R.layout.layout_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_feedback_description, 2);
        sViewsWithIds.put(R.id.et_feedback_description, 3);
        sViewsWithIds.put(R.id.tv_feedback_title, 4);
        sViewsWithIds.put(R.id.et_feedback_contact, 5);
        sViewsWithIds.put(R.id.tv_feedback_commit, 6);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FeedbackFormBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // There are seven slots: the root, the include and five id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FeedbackFormBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (SettingItemBinding) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The included binding is registered as a child of this one before the first pass is
        // requested.
        setContainedBinding(this.settingsInclude);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2l;
        }
        // The child is invalidated as well, so a full refresh here also refreshes the included
        // layout.
        settingsInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending here, even when this binding's own flag is
        // 0.
        if (settingsInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The child's pending pass runs after this binding clears its own flag, since this layout
        // binds nothing itself.
        executeBindingsOn(settingsInclude);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffl;
    /* flag mapping
        flag 1 (0x2l): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
