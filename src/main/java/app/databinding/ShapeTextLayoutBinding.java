package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binds layout_creation_footer, whose views no code reads through a binding.
 */
public class ShapeTextLayoutBinding extends RootLayoutBinding {
    public ShapeTextLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
