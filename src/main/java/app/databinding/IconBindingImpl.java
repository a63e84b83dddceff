/*
 * Binds a layout with a root and one image view, and has no variables. The lookup fills a two-slot
 * array by view id. The single dirty bit only marks whether the first pass has run, and that pass
 * writes nothing.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.evsavex.gpt.R;

public class IconBindingImpl extends IconBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The image view takes slot 1, and the root takes slot 0.
        sViewsWithIds.put(R.id.iv_banner_img, 1);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public IconBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private IconBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This queues the first pass. hasPendingBindings stays true until executeBindings resets
        // the flag to 0.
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
        // Every variable id is refused with false, as there is nothing to bind.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
