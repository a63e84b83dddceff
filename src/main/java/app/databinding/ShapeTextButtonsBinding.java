/*
 * Holds two shaped text buttons passed in by the subclass, and forwards the root and local field
 * count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ShapeTextButtonsBinding extends ViewDataBinding {
    public final com.hjq.shape.view.ShapeTextView firstButton;
    public final com.hjq.shape.view.ShapeTextView secondButton;
    protected ShapeTextButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.hjq.shape.view.ShapeTextView firstButton
        , com.hjq.shape.view.ShapeTextView secondButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
    }
}
