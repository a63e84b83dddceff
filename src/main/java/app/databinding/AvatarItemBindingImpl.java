/*
 * Binds a layout made of an image view and a text view, and has no variables. The public
 * constructor walks the inflated tree into a three-slot array, and the private one casts the slots
 * into typed view fields. A single dirty bit only tracks whether the first pass has run:
 * invalidateAll sets it, executeBindings clears it without touching any view, and
 * hasPendingBindings reports it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.evsavex.gpt.R;

public class AvatarItemBindingImpl extends AvatarItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 holds the root, so the two ids
     * take slots 1 and 2.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.siv_class_img, 1);
        sViewsWithIds.put(R.id.tv_class_title, 2);
    }
    private final com.hjq.shape.layout.ShapeConstraintLayout mboundView0;

    public AvatarItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private AvatarItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (com.hjq.shape.layout.ShapeConstraintLayout) bindings[0];
        // The root's tag is cleared before setRootTag stores this binding on it. invalidateAll
        // then queues the first pass, so hasPendingBindings reports true until that pass has run.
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
        // There are no layout variables, so every variable id is refused with false.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
