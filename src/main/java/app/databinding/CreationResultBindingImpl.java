/*
 * Connects the layout to CreationResultBinding. The static id table assigns slots 1 to 11,
 * mapBindings fills a 12-slot array with the root at slot 0, and the private constructor casts
 * each slot to its view type for the base class. No binding expressions exist, so executeBindings
 * just clears the flags set by invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evsavex.gpt.R;
import com.selnenex.tagflowlayout.TagFlowLayout;

public class CreationResultBindingImpl extends CreationResultBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_search_title, 1);
        sViewsWithIds.put(R.id.iv_search_back, 2);
        sViewsWithIds.put(R.id.et_creation_search, 3);
        sViewsWithIds.put(R.id.iv_search_delete, 4);
        sViewsWithIds.put(R.id.tv_search_go, 5);
        sViewsWithIds.put(R.id.cl_search_hot, 6);
        sViewsWithIds.put(R.id.tv_search_hot, 7);
        sViewsWithIds.put(R.id.fl_search_hot, 8);
        sViewsWithIds.put(R.id.cl_search_result, 9);
        sViewsWithIds.put(R.id.tv_search_result, 10);
        sViewsWithIds.put(R.id.rv_creation_info, 11);
    }

    private final ConstraintLayout rootLayout2;

    /**
     * Every bit is set until the constructor's invalidateAll stores 1; hasPendingBindings reports
     * true while the value is nonzero.
     */
    private long dirtyFlags = -1L;

    public CreationResultBindingImpl(DataBindingComponent differentBinding, View view) {
        this(differentBinding, view,
                mapBindings(differentBinding, view, 12, sIncludes, sViewsWithIds));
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

    private CreationResultBindingImpl(DataBindingComponent differentBinding, View view, Object[] arrayOfInt) {
        // Mapping examples: rootLayout gets slot 6 (cl_search_hot), tagLayout slot 1
        // (cl_search_title), itemList slot 11 (rv_creation_info); a cast throws ClassCastException
        // if a view's type in the layout changes.
        super(differentBinding, view,
                0, (ConstraintLayout) arrayOfInt[6], (ConstraintLayout) arrayOfInt[9],
                (ConstraintLayout) arrayOfInt[1], (EditText) arrayOfInt[3],
                (TagFlowLayout) arrayOfInt[8], (ImageView) arrayOfInt[2],
                (ImageView) arrayOfInt[4], (RecyclerView) arrayOfInt[11],
                (TextView) arrayOfInt[5], (TextView) arrayOfInt[7], (TextView) arrayOfInt[10]);
        // rootLayout2 holds slot 0, the layout's root, because the inherited rootLayout already
        // holds slot 6.
        this.rootLayout2 = (ConstraintLayout) arrayOfInt[0];
        this.rootLayout2.setTag(null);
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
