/*
 * Declares the title bar holder: seven views exposed as public final fields, with no bound
 * variable and no setter, so owners set text, icons and click handling on the views directly.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * View holder for the title bar (layout_title). ListWithTitleBinding and StringItemBinding hold it as an
 * included layout rather than as a single view.
 */
public abstract class SettingItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clTitleLeft;

  @NonNull
  public final ConstraintLayout titleBar;

  @NonNull
  public final ImageView ivTitleBack;

  @NonNull
  public final ImageView ivTitleLeft;

  @NonNull
  public final ImageView ivTitleRight;

  @NonNull
  public final TextView tvTitleRight;

  /**
   * SettingItemBindingImpl fills this from slot 5, the tv_title_txt view.
   */
  @NonNull
  public final TextView tvTitle;

  /**
   * Subclasses pass views by position in exactly this parameter order; the base class only stores
   * them.
   */
  protected SettingItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clTitleLeft, ConstraintLayout titleBar, ImageView ivTitleBack,
      ImageView ivTitleLeft, ImageView ivTitleRight, TextView tvTitleRight, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clTitleLeft = clTitleLeft;
    this.titleBar = titleBar;
    this.ivTitleBack = ivTitleBack;
    this.ivTitleLeft = ivTitleLeft;
    this.ivTitleRight = ivTitleRight;
    this.tvTitleRight = tvTitleRight;
    this.tvTitle = tvTitle;
  }
}
