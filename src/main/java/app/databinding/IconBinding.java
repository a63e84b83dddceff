/*
 * Holds a single image view passed in by a subclass, and forwards the root and local field count
 * to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class IconBinding extends ViewDataBinding {
    public final android.widget.ImageView iconImage;
    protected IconBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView iconImage
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = iconImage;
    }
}
