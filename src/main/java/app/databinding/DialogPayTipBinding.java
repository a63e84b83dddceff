package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binds dialog_pay_tip, whose views no code reads through a binding.
 */
public class DialogPayTipBinding extends RootLayoutBinding {
    public DialogPayTipBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
