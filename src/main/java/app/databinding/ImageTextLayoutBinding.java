/*
 * Binds the account cancellation dialog. The only id in the table, stv_dialog_ok, lands in slot 1
 * of a two-slot array and becomes shapeButton. With no variables, rebinding just clears the dirty
 * flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evsavex.gpt.R;

/**
 * Binds dialog_account_cancellation for LoginPromptDialog. It has no variables.
 */
public class ImageTextLayoutBinding extends ImageTextBaseBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.stv_dialog_ok, 1);
    }

    private long mDirtyFlags = -1;

    public ImageTextLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots: the root at 0 and the button at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ImageTextLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are no observed fields, so the count passed up is zero.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            );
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
            // Clears the bit that invalidateAll set, after which hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
