/*
 * Binds a twelve-view form that has no variables. The public constructor walks the inflated tree
 * into a thirteen-slot array using the id table, and the private constructor casts each slot into
 * its typed field. A single dirty bit marks the pending first pass, which executeBindings clears
 * without writing to any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.evsavex.gpt.R;

public class SettingsFormBindingImpl extends SettingsFormBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry assigns one view id a slot from 1 to 12. Slot 0 is the root, which is why the
        // array size below is 13.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_login_app_name, 1);
        sViewsWithIds.put(R.id.et_forget_email, 2);
        sViewsWithIds.put(R.id.g_account_code, 3);
        sViewsWithIds.put(R.id.et_forget_code, 4);
        sViewsWithIds.put(R.id.tv_forget_code, 5);
        sViewsWithIds.put(R.id.et_forget_password, 6);
        sViewsWithIds.put(R.id.ll_et_password, 7);
        sViewsWithIds.put(R.id.iv_et_password, 8);
        sViewsWithIds.put(R.id.et_forget_again_password, 9);
        sViewsWithIds.put(R.id.ll_et_again_password, 10);
        sViewsWithIds.put(R.id.iv_et_again_password, 11);
        sViewsWithIds.put(R.id.tv_forget_submit, 12);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public SettingsFormBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private SettingsFormBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are not passed in order. For example, firstInput comes from slot 9, registered for
        // et_forget_again_password, and thirdInput comes from slot 2, registered for
        // et_forget_email. Any change to the table must be matched here.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[6]
            , (androidx.constraintlayout.widget.Group) bindings[3]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This queues the first pass, so hasPendingBindings reports true until it has run.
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
        // Returns false for every id, since the form has no variables.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
