/*
 * Declares the holder for a dialog with a scrollable body and two footer buttons: six views as
 * public final fields, with no bound variable.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;

public abstract class ScrollFooterBinding extends ViewDataBinding {
  @NonNull
  public final TextView footerTextFirst;

  @NonNull
  public final TextView footerTextSecond;

  @NonNull
  public final ShapeTextView primaryButton;

  @NonNull
  public final ShapeTextView secondaryButton;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ShapeConstraintLayout shapeLayout;

  /**
   * The parameter order differs from the field order: the scroll view and the shaped layout come
   * first and the two text views come last. Subclasses must pass their slots in parameter order.
   */
  protected ScrollFooterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NestedScrollView scrollView, ShapeConstraintLayout shapeLayout,
      ShapeTextView primaryButton, ShapeTextView secondaryButton, TextView footerTextFirst,
      TextView footerTextSecond) {
    super(_bindingComponent, _root, _localFieldCount);
    this.footerTextFirst = footerTextFirst;
    this.footerTextSecond = footerTextSecond;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.scrollView = scrollView;
    this.shapeLayout = shapeLayout;
  }
}
