/*
 * Binds an AssistantBean to its row. The constructor maps the inflated views into slots.
 * setAssistant records the bean and sets a dirty bit. executeBindings later copies the bean's
 * name, button name and description into three text views through BindingAdapters.setText. The bit
 * set mDirtyFlags is shared by the setter, invalidateAll and executeBindings, and it is read and
 * changed only under the object lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evsavex.gpt.R;
import com.hjq.shape.view.ShapeTextView;

import adapters.BindingAdapters;

public class AssistantItemBindingImpl extends AssistantItemBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Only slots 4 and 5 are found by id. Slots 1 to 3 hold binding expressions, so mapBindings
    // finds them by their layout tags, which the constructor later clears with setTag(null).
    sViewsWithIds.put(R.id.iv_assistant_bg, 4);
    sViewsWithIds.put(R.id.civ_assistant_avatar, 5);
  }

  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  private final ShapeTextView descTextView;

  /**
   * Bit 0x1 means a new bean and bit 0x2 means a full invalidation. Starting at -1 sets every bit,
   * so hasPendingBindings is true until the first executeBindings.
   */
  private long mDirtyFlags = -1;

  public AssistantItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private AssistantItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The base constructor takes avatarView, iconView, buttonNameView and nameView in that order,
    // so slots 5, 4, 2 and 1 go to them.
    super(bindingComponent, root, 0
        , (de.hdodenhof.circleimageview.CircleImageView) bindings[5]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[1]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.descTextView = (com.hjq.shape.view.ShapeTextView) bindings[3];
    this.descTextView.setTag(null);
    this.buttonNameView.setTag(null);
    this.nameView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Taking a copy and clearing the flags under the lock means a setAssistant that arrives during
    // this pass sets its bit again and is picked up by the next pass instead of being lost.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
      String assistantDesc = null;
      String assistantName = null;
      java.lang.String assistantButtonName = null;
      com.evsavex.gpt.logic.model.AssistantBean assistant = this.assistant;

      if ((dirtyFlags & 0x3L) != 0) {



                // With a null bean all three strings stay null, and null is still passed to each
                // text view.
                if (assistant != null) {
                    // read assistant.getDesc()
                    assistantDesc = assistant.getDesc();
                    // read assistant.getName()
                    assistantName = assistant.getName();
                    // read assistant.getButton_name()
                    assistantButtonName = assistant.getButton_name();
                }
      }
    if ((dirtyFlags & 0x3L) != 0) {

        // descTextView gets getDesc() while buttonNameView gets getButton_name().
        BindingAdapters.setText(this.descTextView, assistantDesc);
        BindingAdapters.setText(this.buttonNameView, assistantButtonName);
        BindingAdapters.setText(this.nameView, assistantName);
    }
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
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  @Override
  public void setAssistant(@Nullable com.evsavex.gpt.logic.model.AssistantBean Assistant) {
    // The field is assigned before bit 0x1 is set, so the pass scheduled by requestRebind reads
    // the new bean.
    this.assistant = Assistant;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
