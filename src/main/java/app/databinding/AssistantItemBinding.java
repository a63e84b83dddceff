/*
 * Declares the view holder for an assistant row: four inflated views exposed as public final
 * fields, plus the AssistantBean they show. A subclass maps each view to its slot and implements
 * setAssistant, which records the bean so that a later binding pass can refresh the views from it.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evsavex.gpt.logic.model.AssistantBean;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class AssistantItemBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView avatarView;

  @NonNull
  public final TextView buttonNameView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView nameView;

  /**
   * Holds the bean last given to the setter; it may be null because the setter accepts null.
   */
  protected AssistantBean assistant;

  protected AssistantItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView avatarView, ImageView iconView, TextView buttonNameView, TextView nameView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarView = avatarView;
    this.buttonNameView = buttonNameView;
    this.iconView = iconView;
    this.nameView = nameView;
  }

  /**
   * Implementations store the bean in assistant and mark the row for rebinding; null is allowed.
   */
  public abstract void setAssistant(@Nullable AssistantBean assistant);
}
