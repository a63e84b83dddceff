/*
 * Binds a layout that has nothing to bind: no includes, no ids, and a single slot for the root
 * ConstraintLayout. Construction sets one dirty bit and schedules a pass whose executeBindings
 * only clears it. After that pass, hasPendingBindings stays false until invalidateAll is called.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SingleLayoutBinding extends SimpleBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * With both tables null, mapBindings records only the root, hence size 1.
     */
    private static final SparseIntArray viewsWithIds = null;
    // views
    private final ConstraintLayout rootLayout;

    public SingleLayoutBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, includes, viewsWithIds));
    }
    private SingleLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // SimpleBinding takes no views and 0 observed fields.
        super(bindingComponent, root, 0
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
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
        // Returns false for every id because the layout has no variables.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
