/*
 * Binds a two-button layout that has no variables. The lookup fills three slots: the root plus the
 * two buttons found by id. The private constructor casts slots 1 and 2 into the button fields, and
 * one dirty bit marks the first pass until executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.evsavex.gpt.R;

public class ShapeTextButtonsBindingImpl extends ShapeTextButtonsBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.stv_dialog_cancel, 1);
        // The dialog button binding above uses the same two ids but in slots 2 and 3. The slot
        // numbers here apply only to this class's table.
        sViewsWithIds.put(R.id.stv_dialog_submit, 2);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ShapeTextButtonsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ShapeTextButtonsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.hjq.shape.view.ShapeTextView) bindings[1]
            , (com.hjq.shape.view.ShapeTextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // The flag stays nonzero until the next pass runs, and that is what hasPendingBindings
        // reports.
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
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is accepted, so this always returns false.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
