/*
 * Declares the holder for the profile detail screen: thirteen views exposed as public final
 * fields, with no bound variable and no setter, so callers fill and drive the views directly. A
 * subclass supplies each view in constructor order. Which layout view each field holds is set only
 * by the slot the subclass passes in that position.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ProfileDetailBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final ConstraintLayout layoutFifth;

  @NonNull
  public final ConstraintLayout layoutFirst;

  @NonNull
  public final ConstraintLayout layoutFourth;

  @NonNull
  public final ConstraintLayout layoutSecond;

  @NonNull
  public final ConstraintLayout layoutThird;

  @NonNull
  public final ImageView nextFifth;

  @NonNull
  public final ImageView nextFirst;

  @NonNull
  public final ImageView nextSecond;

  @NonNull
  public final TextView tvFifth;

  @NonNull
  public final TextView tvFifthInfo;

  @NonNull
  public final TextView tvFirst;

  @NonNull
  public final TextView tvSecond;

  /**
   * Five ConstraintLayouts, three ImageViews and four TextViews follow the avatar, and each
   * parameter is stored in the field of the same name.
   */
  protected ProfileDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView avatar, ConstraintLayout layoutFifth, ConstraintLayout layoutFirst,
      ConstraintLayout layoutFourth, ConstraintLayout layoutSecond, ConstraintLayout layoutThird,
      ImageView nextFifth, ImageView nextFirst, ImageView nextSecond, TextView tvFifth,
      TextView tvFifthInfo, TextView tvFirst, TextView tvSecond) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.layoutFifth = layoutFifth;
    this.layoutFirst = layoutFirst;
    this.layoutFourth = layoutFourth;
    this.layoutSecond = layoutSecond;
    this.layoutThird = layoutThird;
    this.nextFifth = nextFifth;
    this.nextFirst = nextFirst;
    this.nextSecond = nextSecond;
    this.tvFifth = tvFifth;
    this.tvFifthInfo = tvFifthInfo;
    this.tvFirst = tvFirst;
    this.tvSecond = tvSecond;
  }
}
