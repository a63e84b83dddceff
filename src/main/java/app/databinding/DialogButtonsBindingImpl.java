/*
 * Binds a layout with a container and two buttons, and has no variables. The public constructor
 * collects four views into an array by id, and the private constructor casts slots 1 to 3 into the
 * container and the two buttons. A single dirty bit records that the first pass is still pending
 * until executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.evsavex.gpt.R;

public class DialogButtonsBindingImpl extends DialogButtonsBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * The slot order follows these entries: the container at 1, the first button at 2 and the
     * second at 3. This matches the casts in the private constructor, so the two must change
     * together.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scl_dialog_bg, 1);
        sViewsWithIds.put(R.id.stv_dialog_cancel, 2);
        sViewsWithIds.put(R.id.stv_dialog_submit, 3);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogButtonsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The array size of 4 counts the root plus the three id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DialogButtonsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.hjq.shape.layout.ShapeConstraintLayout) bindings[1]
            , (com.hjq.shape.view.ShapeTextView) bindings[2]
            , (com.hjq.shape.view.ShapeTextView) bindings[3]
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
        // The pass only resets the flag, because this layout sets no view state from data.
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
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
