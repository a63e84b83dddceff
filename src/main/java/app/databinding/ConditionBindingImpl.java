/*
 * Binds a root ConstraintLayout and one TextView, writing the bean's condition text into that
 * label. setBean and invalidateAll set dirty bits and request a rebind. executeBindings later
 * takes and clears the bits under the object's lock, and updates the label only when bit 1 or bit
 * 2 was set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.BindingAdapters;

import com.evsavex.gpt.logic.model.CreationConditionBean;

public class ConditionBindingImpl extends ConditionBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;

    private final ConstraintLayout rootLayout;
    private final TextView labelView;

    private long dirtyFlags = -1L;

    public ConditionBindingImpl(DataBindingComponent differentBinding, View view) {
        // mapBindings fills a two-slot array from the view tree: slot 0 is the root layout and
        // slot 1 the label, both read by the private constructor.
        this(differentBinding, view, mapBindings(differentBinding, view, 2, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0;
        }

        String conditionText = null;
        CreationConditionBean bean = this.bean;
        // Bit 1 comes from setBean and bit 2 from invalidateAll; for example flags 2 with a null
        // bean still sets the label, to null, and the initial value -1 masks to 3.
        long condBits = flags & 3L;
        if (condBits != 0 && bean != null) {
            conditionText = bean.getCondition();
        }

        if (condBits != 0) {
            BindingAdapters.setText(this.labelView, conditionText);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public void setBean(CreationConditionBean bean) {
        this.bean = bean;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    private ConditionBindingImpl(DataBindingComponent differentBinding, View view, Object[] arrayOfInt) {
        super(differentBinding, view, 0);
        this.rootLayout = (ConstraintLayout) arrayOfInt[0];
        // The tag is cleared after mapBindings has used it to find this view.
        this.rootLayout.setTag(null);
        this.labelView = (TextView) arrayOfInt[1];
        this.labelView.setTag(null);
        setRootTag(view);
        invalidateAll();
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
