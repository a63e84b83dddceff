/*
 * Declares the view holder for an app update item: nine views as public final fields, plus the
 * CheckAppBean that feeds them. A subclass assigns each field from its mapped slot and implements
 * setCheckApp. getCheckApp returns the field as it stands, which is null until a bean is stored.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.evsavex.gpt.logic.model.CheckAppBean;

public abstract class CheckAppItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout bgLayout;

  @NonNull
  public final Group progressGroup;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final ImageView iconSecond;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView progressText;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView updateView;

  @NonNull
  public final TextView updateTitleView;

  /**
   * Holds the bean last stored through setCheckApp; it is null before that.
   */
  protected CheckAppBean checkApp;

  /**
   * Each argument is stored by position, so a subclass must pass its slots in exactly this
   * parameter order, which is the same as the field order.
   */
  protected CheckAppItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout bgLayout, Group progressGroup, ImageView closeIcon, ImageView iconSecond,
      ProgressBar progressBar, TextView progressText, TextView titleView, TextView updateView,
      TextView updateTitleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgLayout = bgLayout;
    this.progressGroup = progressGroup;
    this.closeIcon = closeIcon;
    this.iconSecond = iconSecond;
    this.progressBar = progressBar;
    this.progressText = progressText;
    this.titleView = titleView;
    this.updateView = updateView;
    this.updateTitleView = updateTitleView;
  }

  public CheckAppBean getCheckApp() { return checkApp; }
  public abstract void setCheckApp(@Nullable CheckAppBean checkApp);
}
