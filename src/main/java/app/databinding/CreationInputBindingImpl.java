/*
 * Wires the input layout to CreationInputBinding: a static table maps each resource id to a slot,
 * mapBindings fills an 11-slot array from the view tree, and the private constructor hands the
 * slots to the base class. The layout has no binding expressions, so executeBindings only clears
 * the dirty flags that invalidateAll sets.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evsavex.gpt.R;

public class CreationInputBindingImpl extends CreationInputBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot numbers 1 to 10 are indices into the array mapBindings returns; slot 0 holds the
        // root, which is why 11 slots are requested.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_login_app_name, 1);
        sViewsWithIds.put(R.id.et_register_email, 2);
        sViewsWithIds.put(R.id.g_account_code, 3);
        sViewsWithIds.put(R.id.et_register_code, 4);
        sViewsWithIds.put(R.id.tv_register_code, 5);
        sViewsWithIds.put(R.id.et_register_password, 6);
        sViewsWithIds.put(R.id.ll_et_password, 7);
        sViewsWithIds.put(R.id.iv_et_password, 8);
        sViewsWithIds.put(R.id.tv_register_submit, 9);
        sViewsWithIds.put(R.id.ll_register_login, 10);
    }

    private final ConstraintLayout rootLayout;

    /**
     * Starts with every bit set, so the binding counts as pending; the constructor's invalidateAll
     * then replaces it with 1.
     */
    private long dirtyFlags = -1L;

    public CreationInputBindingImpl(DataBindingComponent differentBinding, View view) {
        this(differentBinding, view, mapBindings(differentBinding, view, 11, sIncludes, sViewsWithIds));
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

    private CreationInputBindingImpl(DataBindingComponent differentBinding, View view, Object[] arrayOfInt) {
        // For example titleInput receives slot 4 (et_register_code), subtitleInput slot 2
        // (et_register_email) and leftLabel slot 1 (tv_login_app_name); changing a slot number
        // here or in the table re-points a field.
        super(differentBinding, view,
                0, (EditText) arrayOfInt[4], (EditText) arrayOfInt[2], (EditText) arrayOfInt[6],
                (Group) arrayOfInt[3], (ImageView) arrayOfInt[8], (LinearLayout) arrayOfInt[7],
                (LinearLayout) arrayOfInt[10], (TextView) arrayOfInt[1],
                (TextView) arrayOfInt[5], (TextView) arrayOfInt[9]);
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
