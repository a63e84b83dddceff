/*
 * Declares the evaluation row holder, which a subclass fills with its avatar and username views
 * and binds to an EvaluationBean.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evsavex.gpt.logic.model.EvaluationBean;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds the avatar and username views of an evaluation row plus the bound EvaluationBean.
 * setEvaluation accepts null.
 */
public abstract class EvaluationItemBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView avatarView;

  @NonNull
  public final TextView usernameView;

  protected EvaluationBean evaluation;

  /**
   * Stores the two views by position and passes _localFieldCount to ViewDataBinding unchanged.
   */
  protected EvaluationItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView avatarView, TextView usernameView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarView = avatarView;
    this.usernameView = usernameView;
  }

  /**
   * Returns the evaluation field as it stands, which is null until a subclass assigns it.
   */
  public EvaluationBean getEvaluation() { return evaluation; }
  public abstract void setEvaluation(@Nullable EvaluationBean evaluation);
}
