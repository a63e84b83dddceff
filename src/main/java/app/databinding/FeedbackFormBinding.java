/*
 * Declares a binding with two input fields, three labels and the binding of an included layout.
 * The subclass finds these in the inflated tree and passes them in. Because the include is held as
 * its own binding, owners reach its views through settingsInclude.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FeedbackFormBinding extends ViewDataBinding {
    public final android.widget.EditText firstInput;
    public final android.widget.EditText secondInput;
    public final android.widget.TextView firstLabel;
    public final android.widget.TextView secondLabel;
    public final android.widget.TextView thirdLabel;
    /**
     * This is a child binding; the subclass registers it and runs its passes along with its own.
     */
    public final SettingItemBinding settingsInclude;
    protected FeedbackFormBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.EditText firstInput
        , android.widget.EditText secondInput
        , android.widget.TextView firstLabel
        , android.widget.TextView secondLabel
        , android.widget.TextView thirdLabel
        , SettingItemBinding settingsInclude
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
        this.settingsInclude = settingsInclude;
    }
}
