/*
 * Binds the buy-record screen, whose only bound content is the included title layout. The title's
 * binding is registered as a child. invalidateAll, hasPendingBindings and executeBindings on this
 * object each pass on to it. The binding's own dirty flag only records that a pass is due, because
 * no view of this layout is written here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evsavex.gpt.R;
import com.liaoinstan.springview.widget.SpringView;

/**
 * Binds activity_buy_record for BuyRecordActivity: the record list in its SpringView under the
 * included title. It has no variables of its own.
 */
public class RefreshListBindingImpl extends RefreshListBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // 4 slots: the root at 0, the included title at 1 and the ids at 2 to 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // Index 0 makes the root the parent of the layout_title include, which is placed in slot 1
        // of the mapped array.
        sIncludes.setIncludes(0
            , new String[] {"layout_title"}
            , new int[] {1}
            , new int[] {R.layout.layout_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_buy_record, 2);
        sViewsWithIds.put(R.id.sv_record_list, 3);
    }

    private long mDirtyFlags = -1;

    public RefreshListBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private RefreshListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1. Slots 2, 3 and 1 hold the record list, the SpringView and the title
        // binding, in the base constructor's order.
        super(bindingComponent, root, 1
            , (RecyclerView) bindings[2]
            , (SpringView) bindings[3]
            , (SettingItemBinding) bindings[1]
            );
        // Makes the title binding a child of this one, so its rebinds run as part of this
        // binding's passes.
        setContainedBinding(this.titleInclude);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // The title is invalidated as well, so a full refresh redraws it too.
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
        // A pass is pending while either this flag or the title still has work left.
        return titleInclude.hasPendingBindings();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // This binding has nothing of its own to write, so the pass only runs the title's
        // bindings.
        executeBindingsOn(titleInclude);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is refused, since this binding stores none.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
