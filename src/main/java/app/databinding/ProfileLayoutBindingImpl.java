/*
 * Binds a layout with one included child and a title string, on top of the StringItemBinding
 * superclass. setTitle stores the text, raises bit 0x2 and schedules a rebind, while invalidateAll
 * raises bit 0x4 and also invalidates the child. executeBindings copies and clears the flags under
 * the lock. When either bit is set it writes the title into the text view in slot 1, and it then
 * runs the child's pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.evsavex.gpt.R;

public class ProfileLayoutBindingImpl extends StringItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // The include at index 0 puts the layout named layout_title into slot 2. bindings[2]
        // therefore holds a binding object, which is passed to the superclass as the last
        // argument.
        sIncludes.setIncludes(0
            , new String[] {"layout_title"}
            , new int[] {2}
            , new int[] {R.layout.layout_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_creation_praise, 3);
        sViewsWithIds.put(R.id.iv_result_praise, 4);
        sViewsWithIds.put(R.id.iv_result_step, 5);
        sViewsWithIds.put(R.id.ll_result_copy, 6);
        sViewsWithIds.put(R.id.tv_result_edit, 7);
        sViewsWithIds.put(R.id.tv_result_copy, 8);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private final android.widget.TextView mboundView1;

    public ProfileLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // There are nine slots: the root, the title text view found by its binding tag, the
        // include, and six id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ProfileLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (com.hjq.shape.view.ShapeTextView) bindings[7]
            , (SettingItemBinding) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        // Registers the superclass's itemLayout as this binding's child.
        setContainedBinding(this.itemLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is the full-refresh bit and lies within the 0x6 mask that
                // executeBindings tests.
                mDirtyFlags = 0x4l;
        }
        itemLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending pass in the child keeps this binding pending too.
        if (itemLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setTitle(String Title) {
        this.title = Title;
        synchronized(this) {
            mDirtyFlags |= 0x2l;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The title is read once into a local; a null title is passed to the view as it is.
        java.lang.String Title = title;

        // Worked example: after construction the flags are 0x4, and setTitle makes them 0x6. Since
        // 0x6 & 0x6 is nonzero, this pass writes the title.
        if ((dirtyFlags & 0x6l) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, Title);
        }
        // The child's pass runs after the title is written, on every pass, whatever the flags
        // were.
        executeBindingsOn(itemLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffl;
    /* flag mapping
        flag 1 (0x2l): Title
        flag 2 (0x4l): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is accepted, so the title must come through setTitle.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
