package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * View holder for one setting row. ListWithTitleBinding and StringItemBinding hold it as an
 * included layout rather than as a single view.
 */
public abstract class SettingItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout layoutContainer;

  @NonNull
  public final ConstraintLayout layoutFirst;

  @NonNull
  public final ImageView nextImg;

  @NonNull
  public final ImageView imgSecond;

  @NonNull
  public final ImageView imgThird;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvTitle;

  /**
   * Three ImageViews and two TextViews sit side by side in this list, so a swapped pair is not
   * caught at compile time.
   */
  protected SettingItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout layoutContainer, ConstraintLayout layoutFirst, ImageView nextImg,
      ImageView imgSecond, ImageView imgThird, TextView tvAll, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutContainer = layoutContainer;
    this.layoutFirst = layoutFirst;
    this.nextImg = nextImg;
    this.imgSecond = imgSecond;
    this.imgThird = imgThird;
    this.tvAll = tvAll;
    this.tvTitle = tvTitle;
  }

  // The names that the screens read these views by.
  public ConstraintLayout getTitleBar() { return layoutFirst; }
  public ConstraintLayout getLayoutTitle() { return layoutFirst; }
  public ConstraintLayout getTitleLayout() { return layoutFirst; }
  public ImageView getIvTitleBack() { return nextImg; }
  public ImageView getBackButton() { return nextImg; }
  public ImageView getIvTitleRight() { return imgThird; }
  public TextView getTitleText() { return tvTitle; }
  public TextView getTextTitle() { return tvTitle; }
  public TextView getTitle() { return tvTitle; }
  public TextView getTvTitleRight() { return tvAll; }
  public View getRootView() { return getRoot(); }
}
