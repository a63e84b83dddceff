/*
 * Declares a form binding with four input fields, a ConstraintLayout Group, two icons, two row
 * layouts and three labels, all passed in by the subclass. Setting a Group's visibility applies it
 * to every view the Group references, so that set can be shown or hidden through contentGroup
 * alone. The constructor stores the references and forwards the root and local field count to
 * ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SettingsFormBinding extends ViewDataBinding {
    public final android.widget.EditText firstInput;
    public final android.widget.EditText secondInput;
    public final android.widget.EditText thirdInput;
    public final android.widget.EditText fourthInput;
    public final androidx.constraintlayout.widget.Group contentGroup;
    public final android.widget.ImageView firstIcon;
    public final android.widget.ImageView secondIcon;
    public final android.widget.LinearLayout firstRow;
    public final android.widget.LinearLayout secondRow;
    public final android.widget.TextView firstLabel;
    public final android.widget.TextView secondLabel;
    public final android.widget.TextView thirdLabel;
    /**
     * Arguments come in this fixed order, which the subclass must follow when it casts the found
     * views.
     */
    protected SettingsFormBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.EditText firstInput
        , android.widget.EditText secondInput
        , android.widget.EditText thirdInput
        , android.widget.EditText fourthInput
        , androidx.constraintlayout.widget.Group contentGroup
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
        this.thirdInput = thirdInput;
        this.fourthInput = fourthInput;
        this.contentGroup = contentGroup;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.firstRow = firstRow;
        this.secondRow = secondRow;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
    }
}
