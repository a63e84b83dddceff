/*
 * Binds the dashboard layout, whose only bound content is the included title layout. The static
 * tables tell mapBindings where each view sits in a 20-slot array: slot 0 is the root, slot 1 the
 * included binding, and slots 2 to 19 the views found by id. The private constructor hands those
 * slots to MainContentBinding, registers titleInclude as a contained binding and marks everything
 * dirty. Rebinding does no work of its own: executeBindings clears the flags and runs the title
 * binding's pending work, so invalidateAll, hasPendingBindings and executeBindings keep the two
 * bindings in step.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evsavex.gpt.R;
import com.evsavex.gpt.view.AutoPollRecyclerView;
import com.hjq.shape.layout.ShapeConstraintLayout;

public class DashboardBinding extends MainContentBinding  {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    static {
        // The size 20 must equal the count passed to mapBindings. setIncludes says the view at
        // slot 0 holds the layout_title include, whose binding goes into slot 1.
        includes = new ViewDataBinding.IncludedLayouts(20);
        includes.setIncludes(0
            , new String[] {"layout_title"}
            , new int[] {1}
            , new int[] {R.layout.layout_title});
        // Each id maps to its slot in the bindings array. A new view needs a free index below 20
        // and a matching cast in the private constructor.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.g_buy, 2);
        viewsWithIds.put(R.id.iv_buy_tip, 3);
        viewsWithIds.put(R.id.aprv_buy_roll, 4);
        viewsWithIds.put(R.id.scl_buy_bg, 5);
        viewsWithIds.put(R.id.tv_buy_app, 6);
        viewsWithIds.put(R.id.rv_buy_package, 7);
        viewsWithIds.put(R.id.tv_buy_agreement, 8);
        viewsWithIds.put(R.id.iv_buy_des, 9);
        viewsWithIds.put(R.id.tv_buy_des, 10);
        viewsWithIds.put(R.id.ll_buy_des, 11);
        viewsWithIds.put(R.id.cl_buy_record, 12);
        viewsWithIds.put(R.id.iv_buy_evaluation, 13);
        viewsWithIds.put(R.id.tv_buy_evaluation, 14);
        viewsWithIds.put(R.id.rv_buy_evaluation, 15);
        viewsWithIds.put(R.id.cl_buy_pay, 16);
        viewsWithIds.put(R.id.tv_buy_money_total, 17);
        viewsWithIds.put(R.id.tv_buy_money, 18);
        viewsWithIds.put(R.id.tv_buy_pay, 19);
    }
    // views
    private final ConstraintLayout rootLayout5;

    public DashboardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, includes, viewsWithIds));
    }
    private DashboardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow MainContentBinding's parameter order, not slot order. For example, slot
        // 16 (cl_buy_pay) becomes its rootLayout and slot 4 its autoPollRecyclerView. A cast that
        // does not match the inflated view throws ClassCastException.
        super(bindingComponent, root, 1
            , (AutoPollRecyclerView) bindings[4]
            , (ConstraintLayout) bindings[16]
            , (ConstraintLayout) bindings[12]
            , (Group) bindings[2]
            , (ImageView) bindings[9]
            , (ImageView) bindings[13]
            , (ImageView) bindings[3]
            , (LinearLayout) bindings[11]
            , (RecyclerView) bindings[15]
            , (RecyclerView) bindings[7]
            , (ShapeConstraintLayout) bindings[5]
            , (TextView) bindings[8]
            , (TextView) bindings[6]
            , (TextView) bindings[10]
            , (TextView) bindings[14]
            , (TextView) bindings[18]
            , (TextView) bindings[17]
            , (TextView) bindings[19]
            , (SettingItemBinding) bindings[1]
            );
        this.rootLayout5 = (ConstraintLayout) bindings[0];
        this.rootLayout5.setTag(null);
        // Marks titleInclude as contained in this binding. invalidateAll comes last because it
        // touches titleInclude and requests a rebind.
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
