/*
 * Holds references to an image view and a text view that a subclass finds in the inflated layout
 * and passes in. The constructor stores them and forwards the root and local field count to
 * ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class AvatarItemBinding extends ViewDataBinding {
    public final com.google.android.material.imageview.ShapeableImageView avatarImage;
    public final android.widget.TextView nameText;
    protected AvatarItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.imageview.ShapeableImageView avatarImage
        , android.widget.TextView nameText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarImage = avatarImage;
        this.nameText = nameText;
    }
}
