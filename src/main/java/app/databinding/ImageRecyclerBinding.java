/*
 * Maps a layout holding a recycler view and an image into a 3-slot array and passes them to
 * ImageListBinding, with no includes or variables. mapBindings places the root ConstraintLayout in
 * slot 0, which this class keeps privately. rv_assistant_info goes in slot 1 and iv_assistant_add
 * in slot 2. There is nothing to compute: invalidateAll sets one flag and schedules a pass, and
 * executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evsavex.gpt.R;

public class ImageRecyclerBinding extends ImageListBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.rv_assistant_info, 1);
        viewsWithIds.put(R.id.iv_assistant_add, 2);
    }
    // views
    private final ConstraintLayout rootLayout;

    public ImageRecyclerBinding(DataBindingComponent bindingComponent, View root) {
        // The size 3 must stay one above the highest slot in viewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }
    private ImageRecyclerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // ImageListBinding takes the image first, so slot 2 is passed before slot 1.
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (RecyclerView) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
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
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for any id because the layout declares no variables.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
