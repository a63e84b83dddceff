/*
 * Shows a username and a content text from an evaluation bean. setEvaluation stores the bean in
 * the superclass field, raises bit 0x1 and schedules a rebind, and invalidateAll raises bit 0x2.
 * executeBindings copies and clears the flags under the lock. Whenever either bit is set, it reads
 * both strings from the bean and writes them to their two text views.
 */
package app.databinding;

import android.view.View;

import com.evsavex.gpt.R;

public class EvaluationItemBindingImpl extends EvaluationItemBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the image view is found by id, in slot 3. The two text views reach slots 1 and 2
        // through their binding tags, and slot 0 is the root.
        sViewsWithIds.put(R.id.civ_evaluation_head, 3);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private final android.widget.TextView mboundView2;

    public EvaluationItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private EvaluationItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        // The lookup tags are cleared on the three views that carry bindings.
        this.usernameView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 forces a full refresh and lies inside the 0x3 mask that executeBindings
                // tests.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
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
    public void setEvaluation(com.evsavex.gpt.logic.model.EvaluationBean Evaluation) {
        this.evaluation = Evaluation;
        synchronized(this) {
            // The bit is set under the lock, so it cannot fall between executeBindings copying the
            // flags and resetting them.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String username = null;
        java.lang.String contentText = null;
        // The bean is read once into a local, so both texts come from the same bean even if
        // setEvaluation runs during the pass.
        com.evsavex.gpt.logic.model.EvaluationBean evaluation = this.evaluation;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null bean leaves both strings null, and null is then passed to both views.
                if (evaluation != null) {
                    // read evaluation.username
                    username = evaluation.getUsername();
                    // read evaluation.content
                    contentText = evaluation.getContent();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.usernameView, username);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, contentText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): evaluation
        flag 1 (0x2L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is accepted here, so the bean must come through setEvaluation.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
