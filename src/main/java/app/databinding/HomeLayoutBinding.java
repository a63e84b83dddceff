/*
 * Finds the creation page's twelve views by id into a thirteen-slot array, with the root at slot
 * 0, and passes them to HomeBaseBinding in that class's parameter order. No variables or observed
 * fields exist, so a rebind pass only clears the dirty bit and writes nothing.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evsavex.gpt.R;
import com.liaoinstan.springview.widget.SpringView;
import com.youth.banner.Banner;
import com.youth.banner.indicator.RoundLinesIndicator;

/**
 * Binds fragment_creation for CreationFragment. Its views are found by id; it has no variables.
 */
public class HomeLayoutBinding extends HomeBaseBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot numbers follow this table, not the field order, and the constructor reorders them.
        // Adding an id means updating both the slot count given to mapBindings and the casts.
        sViewsWithIds.put(R.id.sv_creation_refresh, 1);
        sViewsWithIds.put(R.id.nsv_creation_content, 2);
        sViewsWithIds.put(R.id.b_creation_banner, 3);
        sViewsWithIds.put(R.id.rli_creation_top_indicator, 4);
        sViewsWithIds.put(R.id.b_creation_class, 5);
        sViewsWithIds.put(R.id.rli_creation_class_indicator, 6);
        sViewsWithIds.put(R.id.rv_creation_info, 7);
        sViewsWithIds.put(R.id.iv_creation_title, 8);
        sViewsWithIds.put(R.id.cl_creation_top, 9);
        sViewsWithIds.put(R.id.iv_creation_logo, 10);
        sViewsWithIds.put(R.id.stv_creation_search, 11);
        sViewsWithIds.put(R.id.iv_creation_buy, 12);
    }

    private long mDirtyFlags = -1;

    public HomeLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // Thirteen is the highest slot, twelve, plus one, so every id in the table has a place in
        // the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private HomeLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Examples of the mapping: b_creation_class in slot 5 becomes bannerBottom,
        // b_creation_banner in slot 3 becomes bannerTop, and stv_creation_search in slot 11
        // becomes titleText.
        super(bindingComponent, root, 0
            , (Banner) bindings[5]
            , (Banner) bindings[3]
            , (ImageView) bindings[8]
            , (ImageView) bindings[12]
            , (ImageView) bindings[10]
            , (RoundLinesIndicator) bindings[4]
            , (RoundLinesIndicator) bindings[6]
            , (ConstraintLayout) bindings[9]
            , (RecyclerView) bindings[7]
            , (NestedScrollView) bindings[2]
            , (SpringView) bindings[1]
            , (TextView) bindings[11]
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
            // Clearing the flags is the whole pass, because no view here is written from a
            // variable.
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
