/*
 * Writes one string from a PayRollBean into the single text view of a pay-roll list item.
 * setPayRollBean stores the bean, sets dirty bit 0x1 and requests a rebind, while invalidateAll
 * sets bit 0x2. executeBindings clears both bits under the lock and then writes the bean's text().
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.evsavex.gpt.logic.model.PayRollBean;

/**
 * Binds item_pay_roll for RollAdapter: the bean's text() goes into the view tagged binding_1.
 */
public class PayRollItemBinding extends PayRollBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No view is looked up by id. mapBindings fills slot 1 from the view's binding tag, and with
     * the root at slot 0 the array has 2 slots.
     */
    private static final android.util.SparseIntArray sViewsWithIds = null;

    private final TextView mboundView1;

    private long mDirtyFlags = -1;

    public PayRollItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private PayRollItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView1 = (TextView) bindings[1];
        // The tag is only needed while mapBindings runs, so it is cleared once the view is held.
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public void setPayRollBean(PayRollBean payRollBean) {
        this.mPayRollBean = payRollBean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copied and cleared in one locked step, so a bean set during this pass marks itself
            // again and is bound on the next pass.
            mDirtyFlags = 0;
        }
        String text = null;
        PayRollBean payRollBean = mPayRollBean;
        // 0x3 is the bean bit 0x1 plus the invalidate-all bit 0x2.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null bean the text stays null, and the view is still set to it.
            if (payRollBean != null) {
                text = payRollBean.text();
            }
            TextViewBindingAdapter.setText(this.mboundView1, text);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every id is refused, so the bean can be set only through setPayRollBean.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
