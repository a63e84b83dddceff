/*
 * Wires the login screen's views into LoginFormBinding. The static id table gives each view a
 * slot, mapBindings fills a ten-slot array with the root at slot 0, and the private constructor
 * casts the slots into the superclass's fixed parameter order. There are no variables or observed
 * fields, so a rebind pass only clears the single dirty bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evsavex.gpt.R;

/**
 * Binds activity_login for LoginActivity. Its views are found by id; it has no variables.
 */
public class ActivityLoginBinding extends LoginFormBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot numbers index the array from mapBindings; for example et_login_email is slot 2 and
        // reaches the superclass as its first EditText argument.
        sViewsWithIds.put(R.id.tv_login_app_name, 1);
        sViewsWithIds.put(R.id.et_login_email, 2);
        sViewsWithIds.put(R.id.et_login_password, 3);
        sViewsWithIds.put(R.id.ll_et_password, 4);
        sViewsWithIds.put(R.id.iv_et_password, 5);
        sViewsWithIds.put(R.id.tv_login_forget_password, 6);
        sViewsWithIds.put(R.id.tv_login_submit, 7);
        sViewsWithIds.put(R.id.ll_login_register, 8);
        sViewsWithIds.put(R.id.iv_login_visitor, 9);
    }

    private long mDirtyFlags = -1;

    public ActivityLoginBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ActivityLoginBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes zero observed fields. The casts must follow the superclass parameter order,
        // because two views of the same type swapped here would still compile but bind the wrong
        // view.
        super(bindingComponent, root, 0
            , (EditText) bindings[2]
            , (EditText) bindings[3]
            , (ImageView) bindings[5]
            , (ImageView) bindings[9]
            , (LinearLayout) bindings[4]
            , (LinearLayout) bindings[8]
            , (TextView) bindings[1]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            );
        setRootTag(root);
        // Sets the dirty bit and asks for a first pass, so hasPendingBindings is true until that
        // pass runs.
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
