/*
 * Abstract binding exposing two ShapeTextView buttons as public final fields, stored in argument
 * order by the constructor, with no layout variables.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.hjq.shape.view.ShapeTextView;

public abstract class TwoButtonBinding extends ViewDataBinding {
    public final ShapeTextView leftButton;
    public final ShapeTextView rightButton;

    protected TwoButtonBinding(Object obj, View view, int localFieldCount,
                               ShapeTextView leftButton,
                               ShapeTextView rightButton) {
        super(obj, view, localFieldCount);
        this.leftButton = leftButton;
        this.rightButton = rightButton;
    }
}
