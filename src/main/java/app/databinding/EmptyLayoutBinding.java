package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binds layout_record_empty, whose views no code reads through a binding.
 */
public class EmptyLayoutBinding extends RootLayoutBinding {
    public EmptyLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
