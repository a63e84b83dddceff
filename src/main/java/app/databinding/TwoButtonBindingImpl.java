/*
 * Maps a three-slot layout, the root plus two buttons, into TwoButtonBinding. The id table sends
 * stv_dialog_cancel to slot 1 and stv_dialog_submit to slot 2, which the constructor passes as
 * leftButton and rightButton. With no binding expressions, executeBindings only clears the flag
 * that invalidateAll sets.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evsavex.gpt.R;
import com.hjq.shape.view.ShapeTextView;

public class TwoButtonBindingImpl extends TwoButtonBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.stv_dialog_cancel, 1);
        sViewsWithIds.put(R.id.stv_dialog_submit, 2);
    }

    private final ConstraintLayout rootLayout;

    /**
     * All bits are set at creation; invalidateAll in the constructor replaces the value with 1 and
     * executeBindings resets it to 0, which is what hasPendingBindings tests.
     */
    private long dirtyFlags = -1L;

    public TwoButtonBindingImpl(DataBindingComponent differentBinding, View view) {
        this(differentBinding, view, mapBindings(differentBinding, view, 3, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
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
            dirtyFlags = 1;
        }
        requestRebind();
    }

    private TwoButtonBindingImpl(DataBindingComponent differentBinding, View view, Object[] arrayOfInt) {
        super(differentBinding, view,
                0, (ShapeTextView) arrayOfInt[1], (ShapeTextView) arrayOfInt[2]);
        this.rootLayout = (ConstraintLayout) arrayOfInt[0];
        this.rootLayout.setTag(null);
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
