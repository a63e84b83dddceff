/*
 * Fills the four text views of a creation list item from a CreationBean, driven by a dirty-flag
 * word. setCreationBean stores the bean, sets bit 0x1 and requests a rebind, and invalidateAll
 * sets bit 0x2. executeBindings takes and clears both bits under the lock, then writes the texts.
 * The image view is kept only as a field of the superclass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.evsavex.gpt.R;
import com.evsavex.gpt.logic.model.CreationBean;

/**
 * Binds item_creation for CreationAdapter: the bean's name, sentence, use count and grade go
 * into four text views. The image is loaded by the adapter.
 */
public class ItemCreationBinding extends CreationItemBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings returns. Slot 0 is the root, so
     * the five ids take slots 1 to 5 and the array needs 6 entries.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_creation_img, 1);
        sViewsWithIds.put(R.id.tv_creation_name, 2);
        sViewsWithIds.put(R.id.tv_creation_tip, 3);
        sViewsWithIds.put(R.id.tv_creation_people, 4);
        sViewsWithIds.put(R.id.tv_creation_grade, 5);
    }

    /**
     * All bits stay set until the constructor's invalidateAll replaces them with 0x2.
     */
    private long mDirtyFlags = -1;

    public ItemCreationBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    /**
     * The slots reach the superclass in its parameter order. Slot 1 is iv_creation_img, 5 is
     * tv_creation_grade, 2 is tv_creation_name, 4 is tv_creation_people and 3 is tv_creation_tip.
     */
    private ItemCreationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[5]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            );
        setRootTag(root);
        // Marks everything dirty, so the first pass writes all four texts even if no bean is ever
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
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
    public void setCreationBean(CreationBean creationBean) {
        this.mCreationBean = creationBean;
        synchronized(this) {
            // Bit 0x1 is ORed in, so a pending invalidate-all bit 0x2 is kept.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The flags are copied and cleared together under the lock. A setCreationBean that
            // lands during the pass sets its bit again and schedules another pass, so the change
            // is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String name = null;
        String sentence = null;
        String useNum = null;
        String grade = null;
        CreationBean creationBean = mCreationBean;
        // 0x3 is the bean bit 0x1 plus the invalidate-all bit 0x2.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null bean leaves all four strings null, and they still go to setText.
            if (creationBean != null) {
                name = creationBean.getName();
                sentence = creationBean.getSentence();
                useNum = creationBean.getUse_num();
                grade = creationBean.getGrade();
            }
            TextViewBindingAdapter.setText(this.tvCreationName, name);
            TextViewBindingAdapter.setText(this.tvCreationTip, sentence);
            TextViewBindingAdapter.setText(this.tvCreationPeople, useNum);
            TextViewBindingAdapter.setText(this.tvCreationGrade, grade);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every id is refused, so the bean reaches this binding only through setCreationBean.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed up is 0, so there is no observed field to react to.
        return false;
    }
}
