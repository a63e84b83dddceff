/*
 * Holds references to a container layout and two shaped text buttons that a subclass finds in the
 * inflated tree and passes in. The constructor stores them and forwards the root and local field
 * count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class DialogButtonsBinding extends ViewDataBinding {
    public final com.hjq.shape.layout.ShapeConstraintLayout containerLayout;
    public final com.hjq.shape.view.ShapeTextView firstButton;
    public final com.hjq.shape.view.ShapeTextView secondButton;
    protected DialogButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.hjq.shape.layout.ShapeConstraintLayout containerLayout
        , com.hjq.shape.view.ShapeTextView firstButton
        , com.hjq.shape.view.ShapeTextView secondButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.containerLayout = containerLayout;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
    }
}
