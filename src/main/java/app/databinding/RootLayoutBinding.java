/*
 * Gives variable-free layouts a binding that only tracks whether a pass is due. invalidateAll sets
 * the single dirty bit and requests a rebind, and executeBindings clears that bit without touching
 * any view.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of a layout with no variables, no included layouts and no views read through it: it
 * holds only the root.
 */
public abstract class RootLayoutBinding extends ViewDataBinding {
    /**
     * All bits stay set until the constructor's invalidateAll replaces them with 0x1.
     */
    private long mDirtyFlags = -1;

    protected RootLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is refused, as there are none to store.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
