/*
 * Maps a layout with an included title into a 7-slot array and hands the views to
 * SearchBarBinding. Slot 0 is the root, slot 1 the title binding, and slots 2 to 6 come from
 * viewsWithIds. The layout declares no variables: executeBindings only clears the dirty flags and
 * forwards to titleInclude, so the contents of these views are left to code outside the binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evsavex.gpt.R;

public class EditFormBinding extends SearchBarBinding  {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    static {
        includes = new ViewDataBinding.IncludedLayouts(7);
        includes.setIncludes(0
            , new String[] {"layout_title"}
            , new int[] {1}
            , new int[] {R.layout.layout_title});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.v_main_top, 2);
        viewsWithIds.put(R.id.rv_mian_chat, 3);
        viewsWithIds.put(R.id.cl_main_et, 4);
        viewsWithIds.put(R.id.iv_chat_send, 5);
        viewsWithIds.put(R.id.et_chat_content, 6);
    }
    // views
    private final ConstraintLayout rootLayout6;

    public EditFormBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, viewsWithIds));
    }
    private EditFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 (cl_main_et) becomes SearchBarBinding's rootLayout and slot 2 (v_main_top) its
        // vDivider. The actual root stays in rootLayout6.
        super(bindingComponent, root, 1
            , (ConstraintLayout) bindings[4]
            , (EditText) bindings[6]
            , (ImageView) bindings[5]
            , (RecyclerView) bindings[3]
            , (View) bindings[2]
            , (SettingItemBinding) bindings[1]
            );
        this.rootLayout6 = (ConstraintLayout) bindings[0];
        this.rootLayout6.setTag(null);
        setContainedBinding(this.titleInclude);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones start value with the single bit 0x2. It then cascades to
                // titleInclude so the next rebind refreshes both bindings.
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
        // Even when this binding's own flags are clear, it still reports pending work while the
        // title binding has any.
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
