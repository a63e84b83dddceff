/*
 * Looks up the main screen's ten views by id into an eleven-slot array, with the root at slot 0.
 * It hands them to ActivityMainV2Binding in that class's parameter order. No variables are bound,
 * so each rebind pass only clears the dirty bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.evsavex.gpt.R;

/**
 * Binds activity_main_v2 for MainV2Activity. Its views are found by id; it has no variables.
 */
public class ActivityMainV2BindingImpl extends ActivityMainV2Binding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The layout ids differ from the field names: vp_main_top (slot 1) becomes viewPager,
        // ll_main_home (slot 3) becomes tabMain and ll_main_mine (slot 9) becomes tabMe.
        sViewsWithIds.put(R.id.vp_main_top, 1);
        sViewsWithIds.put(R.id.ll_main_bottom, 2);
        sViewsWithIds.put(R.id.ll_main_home, 3);
        sViewsWithIds.put(R.id.tv_main_home, 4);
        sViewsWithIds.put(R.id.ll_main_chat, 5);
        sViewsWithIds.put(R.id.tv_main_chat, 6);
        sViewsWithIds.put(R.id.ll_main_assistant, 7);
        sViewsWithIds.put(R.id.tv_main_assistant, 8);
        sViewsWithIds.put(R.id.ll_main_mine, 9);
        sViewsWithIds.put(R.id.tv_main_mine, 10);
    }

    /**
     * Starts with every bit set; invalidateAll in the constructor then narrows it to the one bit
     * this binding uses.
     */
    private long mDirtyFlags = -1;

    public ActivityMainV2BindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ActivityMainV2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes no observed fields. Slot 2, the bottom bar, comes first to match the superclass
        // order, followed by the assistant, chat, main and me tabs from slots 7, 5, 3 and 9.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[3]
            , (LinearLayout) bindings[9]
            , (TextView) bindings[8]
            , (TextView) bindings[6]
            , (TextView) bindings[4]
            , (TextView) bindings[10]
            , (ViewPager2) bindings[1]
            );
        setRootTag(root);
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
