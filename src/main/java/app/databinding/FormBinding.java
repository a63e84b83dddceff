/*
 * Works on an already inflated root: mapBindings fills an 11-slot array, the private constructor
 * passes slots 1 to 10 to FormWithSelectorBinding, and invalidateAll schedules the first pass.
 * Each later pass goes through executeBindings. That method clears mDirtyFlags under the lock and
 * then runs the title binding's own pending work through executeBindingsOn.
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

/**
 * Binds a form whose only bound part is the included title layout, held as titleInclude. Every other
 * view is only looked up by id.
 */
public class FormBinding extends FormWithSelectorBinding  {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    static {
        // Size 11 covers slot 0 for the root, slot 1 for the layout_title binding, and the nine id
        // slots 2 to 10.
        includes = new ViewDataBinding.IncludedLayouts(11);
        includes.setIncludes(0
            , new String[] {"layout_title"}
            , new int[] {1}
            , new int[] {R.layout.layout_title});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.tv_login_app_name, 2);
        viewsWithIds.put(R.id.et_bind_email, 3);
        viewsWithIds.put(R.id.g_account_code, 4);
        viewsWithIds.put(R.id.et_bind_code, 5);
        viewsWithIds.put(R.id.tv_bind_code, 6);
        viewsWithIds.put(R.id.et_bind_password, 7);
        viewsWithIds.put(R.id.ll_et_password, 8);
        viewsWithIds.put(R.id.iv_et_password, 9);
        viewsWithIds.put(R.id.tv_bind_submit, 10);
    }
    // views
    private final ConstraintLayout rootLayout;

    public FormBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, includes, viewsWithIds));
    }
    private FormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The ten views go in the superclass parameter order, with slot 5 (et_bind_code) first and
        // slot 2 (tv_login_app_name) ninth. Reordering these casts would hand a view to the wrong
        // field.
        super(bindingComponent, root, 1
            , (EditText) bindings[5]
            , (EditText) bindings[3]
            , (EditText) bindings[7]
            , (Group) bindings[4]
            , (ImageView) bindings[9]
            , (LinearLayout) bindings[8]
            , (TextView) bindings[6]
            , (TextView) bindings[10]
            , (TextView) bindings[2]
            , (SettingItemBinding) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the view tag on the root once mapBindings has used it.
        this.rootLayout.setTag(null);
        setContainedBinding(this.titleInclude);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        titleInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Under the lock, any set bit in mDirtyFlags means a rebind is due. Otherwise the answer
        // depends on titleInclude.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(titleInclude);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
