package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binds fragment_home, whose views no code reads through a binding.
 */
public class ListLayoutBinding extends RootLayoutBinding {
    public ListLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
