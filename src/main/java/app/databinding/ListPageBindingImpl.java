/*
 * Binds a list layout that has no variables. The lookup fills five slots by view id, and the
 * private constructor casts slots 1 to 4 into the container, title, image and list. One dirty bit
 * marks the pending first pass, which executeBindings clears without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.evsavex.gpt.R;

public class ListPageBindingImpl extends ListPageBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These entries fix the slots: container at 1, title at 2, image at 3 and list at 4. The
        // cast order in the constructor differs from this order, so both must change together.
        sViewsWithIds.put(R.id.scl_dialog_sheet, 1);
        sViewsWithIds.put(R.id.tv_dialog_title, 2);
        sViewsWithIds.put(R.id.iv_dialog_close, 3);
        sViewsWithIds.put(R.id.rv_dialog_condition, 4);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ListPageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ListPageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.hjq.shape.layout.ShapeConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag stores this binding on the root after the root's tag is cleared, and then the
        // first pass is queued.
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
        // Nothing can be bound by variable id here, so the call always reports false.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
