/*
 * Binds a layout that includes layout_title: the nested binding fills slot 1 and five other views
 * fill slots 2 to 6, all found by one mapBindings pass over seven slots. Rebinding, pending checks
 * and invalidation each pass through to the nested binding, so the title part refreshes together
 * with this one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evsavex.gpt.R;
import com.hjq.shape.view.ShapeTextView;

public class TitledFormBindingImpl extends TitledFormBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // Index 0 places the include inside the root view; its binding goes into slot 1 and is
        // inflated from R.layout.layout_title.
        sIncludes.setIncludes(0, new String[]{"layout_title"}, new int[]{1}, new int[]{R.layout.layout_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_account_cancellation, 2);
        sViewsWithIds.put(R.id.tv_account_agreement, 3);
        sViewsWithIds.put(R.id.ll_account_btn, 4);
        sViewsWithIds.put(R.id.stv_account_cancel, 5);
        sViewsWithIds.put(R.id.stv_account_cancellation, 6);
    }

    private final ConstraintLayout rootLayout;

    private long dirtyFlags = -1L;

    public TitledFormBindingImpl(DataBindingComponent differentBinding, View view) {
        this(differentBinding, view, mapBindings(differentBinding, view, 7, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        // The included binding runs its own pending bindings here; without this call its views
        // would not update when this binding executes.
        executeBindingsOn(this.titleInclude);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending work for this one.
        if (titleInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        titleInclude.invalidateAll();
        requestRebind();
    }

    private TitledFormBindingImpl(DataBindingComponent differentBinding, View view, Object[] arrayOfInt) {
        super(differentBinding, view, 1, (LinearLayout) arrayOfInt[4],
                (ShapeTextView) arrayOfInt[5],
                (ShapeTextView) arrayOfInt[6],
                (TextView) arrayOfInt[3],
                (TextView) arrayOfInt[2],
                (SettingItemBinding) arrayOfInt[1]);
        this.rootLayout = (ConstraintLayout) arrayOfInt[0];
        this.rootLayout.setTag(null);
        // Links the included binding to this one as its containing binding.
        setContainedBinding(this.titleInclude);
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
