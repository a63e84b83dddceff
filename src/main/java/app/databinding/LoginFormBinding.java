/*
 * Declares a form binding with two input fields, two icons, two row layouts and three labels. The
 * subclass locates each view and passes it in. The constructor only stores the references and
 * forwards the root and local field count to ViewDataBinding. No variables are declared, so owners
 * work with these fields directly.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class LoginFormBinding extends ViewDataBinding {
    public final android.widget.EditText firstInput;
    public final android.widget.EditText secondInput;
    public final android.widget.ImageView firstIcon;
    public final android.widget.ImageView secondIcon;
    public final android.widget.LinearLayout firstRow;
    public final android.widget.LinearLayout secondRow;
    public final android.widget.TextView firstLabel;
    public final android.widget.TextView secondLabel;
    public final android.widget.TextView thirdLabel;
    /**
     * The argument order fixes which found view becomes which field, so a subclass must pass the
     * views in this order.
     */
    protected LoginFormBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.EditText firstInput
        , android.widget.EditText secondInput
        , android.widget.ImageView firstIcon
        , android.widget.ImageView secondIcon
        , android.widget.LinearLayout firstRow
        , android.widget.LinearLayout secondRow
        , android.widget.TextView firstLabel
        , android.widget.TextView secondLabel
        , android.widget.TextView thirdLabel
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.firstRow = firstRow;
        this.secondRow = secondRow;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
    }
}
