package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base of a dialog with an image, a text and one button.
 */
public abstract class ImageTextBaseBinding extends ViewDataBinding {
    public final TextView shapeButton;

    protected ImageTextBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView shapeButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.shapeButton = shapeButton;
    }
}
