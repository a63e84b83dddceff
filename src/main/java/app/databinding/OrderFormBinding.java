/*
 * Maps a layout with an included title, a group, a ConstraintLayout and eight text views into a
 * 12-slot array and hands them to FormLayoutBinding. No text is set here. executeBindings only
 * clears the dirty flags and runs titleInclude's pending bindings, so the outer and inner bindings
 * must be invalidated together, which invalidateAll does.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evsavex.gpt.R;

public class OrderFormBinding extends FormLayoutBinding  {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    static {
        // The 12 slots are 0 for the root, 1 for the layout_title binding, and 2 to 11 from
        // viewsWithIds. This size must equal the mapBindings count.
        includes = new ViewDataBinding.IncludedLayouts(12);
        includes.setIncludes(0
            , new String[] {"layout_title"}
            , new int[] {1}
            , new int[] {R.layout.layout_title});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.tv_set_bind_phone, 2);
        viewsWithIds.put(R.id.tv_set_user_agreement, 3);
        viewsWithIds.put(R.id.tv_set_privacy, 4);
        viewsWithIds.put(R.id.tv_set_account, 5);
        viewsWithIds.put(R.id.cl_set_contact, 6);
        viewsWithIds.put(R.id.tv_set_service, 7);
        viewsWithIds.put(R.id.tv_set_email, 8);
        viewsWithIds.put(R.id.tv_set_qq, 9);
        viewsWithIds.put(R.id.g_set_contact, 10);
        viewsWithIds.put(R.id.tv_set_log_out, 11);
    }
    // views
    private final ConstraintLayout rootLayout3;

    public OrderFormBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, includes, viewsWithIds));
    }
    private OrderFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 6 (cl_set_contact) becomes FormLayoutBinding's rootLayout and slot 10 its group.
        // The text views follow, starting with slot 5 (tv_set_account) as firstText.
        super(bindingComponent, root, 1
            , (ConstraintLayout) bindings[6]
            , (Group) bindings[10]
            , (TextView) bindings[5]
            , (TextView) bindings[2]
            , (TextView) bindings[8]
            , (TextView) bindings[11]
            , (TextView) bindings[4]
            , (TextView) bindings[9]
            , (TextView) bindings[7]
            , (TextView) bindings[3]
            , (SettingItemBinding) bindings[1]
            );
        this.rootLayout3 = (ConstraintLayout) bindings[0];
        this.rootLayout3.setTag(null);
        // Makes titleInclude a contained binding before the first invalidateAll, which then
        // cascades into it.
        setContainedBinding(this.titleInclude);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Without this cascade, a full invalidation would leave the title binding's views stale.
        titleInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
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
        // executeBindingsOn runs titleInclude's pending bindings now rather than waiting for its
        // own scheduled pass.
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
