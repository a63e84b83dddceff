/*
 * Binds the chat screen: the message list, the text input, the send icon and the included title.
 * The title binding is made a child, and invalidateAll, hasPendingBindings and executeBindings
 * each pass on to it. The local dirty flag only says a pass is due, because no view is written
 * here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evsavex.gpt.R;

/**
 * Binds activity_chat for ChatActivity. It has no variables of its own.
 */
public class SearchLayoutBinding extends SearchBaseBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // 5 slots: the root at 0, the included title at 1 and the ids at 2 to 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // The root at index 0 holds the layout_title include, which goes into slot 1 of the mapped
        // array.
        sIncludes.setIncludes(0
            , new String[] {"layout_title"}
            , new int[] {1}
            , new int[] {R.layout.layout_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_mian_chat, 2);
        sViewsWithIds.put(R.id.et_chat_content, 3);
        sViewsWithIds.put(R.id.iv_chat_send, 4);
    }

    private long mDirtyFlags = -1;

    public SearchLayoutBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private SearchLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 is et_chat_content, 4 is iv_chat_send, 2 is rv_mian_chat and 1 is the title
        // binding, in the base constructor's parameter order.
        super(bindingComponent, root, 1
            , (EditText) bindings[3]
            , (ImageView) bindings[4]
            , (RecyclerView) bindings[2]
            , (SettingItemBinding) bindings[1]
            );
        // Registers the title as a child, so its rebind requests go through this binding's passes.
        setContainedBinding(this.vTitle);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // The title is invalidated too, so a full refresh also redraws it.
        vTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pass is pending while this flag or the title still has work.
        return vTitle.hasPendingBindings();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The only bound content is the title, so the pass just runs its bindings.
        executeBindingsOn(vTitle);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is refused, since this binding holds none.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
