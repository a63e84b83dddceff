/*
 * Declares the holder for a layout that combines an included title bar with icons, a text view and
 * an action button, bound to a String title through an abstract setter. Subclasses supply every
 * view in the constructor's parameter order and implement setTitle.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.view.ShapeTextView;

public abstract class StringItemBinding extends ViewDataBinding {
  @NonNull
  public final ShapeTextView actionButton;

  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final ImageView iconFirst;

  @NonNull
  public final ImageView iconSecond;

  @NonNull
  public final SettingItemBinding itemLayout;

  @NonNull
  public final ConstraintLayout clCreationPraise;

  @NonNull
  public final TextView textView;

  /**
   * This is the bound value set through setTitle. There is no getter, so subclasses read the field
   * directly.
   */
  protected String title;

  /**
   * Parameter order differs from field order: clCreationPraise is first and actionButton is near
   * the end. Subclasses must follow the parameters.
   */
  protected StringItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clCreationPraise, ImageView iconFirst, ImageView iconSecond,
      LinearLayout containerLayout, TextView textView, ShapeTextView actionButton,
      SettingItemBinding itemLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clCreationPraise = clCreationPraise;
    this.iconFirst = iconFirst;
    this.iconSecond = iconSecond;
    this.containerLayout = containerLayout;
    this.textView = textView;
    this.actionButton = actionButton;
    this.itemLayout = itemLayout;
  }

  /**
   * Implementations store the title; null is allowed, as the annotation states.
   */
  public abstract void setTitle(@Nullable String title);
}
