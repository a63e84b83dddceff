/*
 * Given an inflated root, mapBindings fills a 4-slot array. Slots 1 and 2 are located by binding
 * tag and slot 3 by id, and all three go to ResultBinding. setResult stores the bean, sets dirty
 * bit 0x1 and schedules a pass. executeBindings snapshots and clears the flags, reads the bean,
 * and writes through BindingAdapters.setText.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.BindingAdapters;

import com.evsavex.gpt.R;
import com.evsavex.gpt.logic.model.CreationResultBean;

/**
 * Shows a CreationResultBean: the content goes to contentText and the title to titleText. timeText
 * is only looked up by id.
 */
public class ResultBindingImpl extends ResultBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.tv_record_time, 3);
    }
    // views
    private final ConstraintLayout rootLayout;

    public ResultBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }
    private ResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed as 2, 3, 1 to match ResultBinding's constructor. Each cast must match
        // the view at that slot.
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        contentText.setTag(null);
        titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 forces the first pass to run with no result set, which writes null to
                // both texts.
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
    public void setResult(CreationResultBean value) {
        // The bean is stored first. The dirty bit is then OR'ed in under the lock, so it survives
        // until the next pass reads and clears it.
        this.result = value;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners with the variable's id before the rebind is requested.
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and zeroed in one locked step, and the views are written outside the
        // lock.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelContent = null;
        CreationResultBean result = this.result;
        java.lang.String viewModelTitle = null;

        // With a null result, both values stay null and both texts are set to null. Either bit
        // triggers the same full update.
        if ((dirtyFlags & 0x3L) != 0) {
                if (result != null) {
                    // read result.content
                    viewModelContent = result.getContent();
                    // read result.title
                    viewModelTitle = result.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.setText(this.contentText, viewModelContent);
            BindingAdapters.setText(this.titleText, viewModelTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): result
        flag 1 (0x2L): null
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
