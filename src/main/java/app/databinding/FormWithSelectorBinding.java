/*
 * Abstract binding that exposes three labelled text inputs, a group, an icon, a container and a
 * nested title binding as public final fields. The constructor just copies each argument into its
 * field, so a subclass decides which mapped view lands where.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

/**
 * titleInclude is the nested binding of an included layout. The other fields are plain views.
 */
public abstract class FormWithSelectorBinding extends ViewDataBinding {
    public final EditText secondInput;
    public final EditText thirdInput;
    public final LinearLayout container;
    public final ImageView iconView;
    public final TextView secondLabel;
    public final Group inputGroup;
    public final TextView thirdLabel;
    public final EditText firstInput;
    public final TextView firstLabel;
    public final SettingItemBinding titleInclude;

    /**
     * Parameter order is the first, second and third inputs, then group, icon, container, the
     * three labels, and the nested binding last; the argument named firstSecondInput is stored in
     * secondInput, so it must be passed the second input.
     */
    protected FormWithSelectorBinding(Object obj, View view,
                                      int localFieldCount,
                                      EditText firstInput,
                                      EditText firstSecondInput,
                                      EditText thirdInput,
                                      Group inputGroup,
                                      ImageView iconView,
                                      LinearLayout container,
                                      TextView firstLabel,
                                      TextView secondLabel,
                                      TextView thirdLabel,
                                      SettingItemBinding titleInclude) {
        super(obj, view, localFieldCount);
        this.firstInput = firstInput;
        this.secondInput = firstSecondInput;
        this.thirdInput = thirdInput;
        this.inputGroup = inputGroup;
        this.iconView = iconView;
        this.container = container;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
        this.titleInclude = titleInclude;
    }
}
