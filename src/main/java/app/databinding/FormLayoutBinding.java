/*
 * Abstract holder of the public view fields for a layout with a title include, a group and eight
 * text views. A concrete subclass such as OrderFormBinding maps the inflated views and passes them
 * in. In that subclass, rootLayout receives the cl_set_contact view rather than the layout root,
 * and group receives the g_set_contact group, so the field names do not tell which view is which.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

public abstract class FormLayoutBinding extends ViewDataBinding {
    public final ConstraintLayout rootLayout;
    public final Group group;
    public final TextView firstText;
    public final TextView secondText;
    public final TextView thirdText;
    public final TextView fourthText;
    public final TextView fifthText;
    public final TextView sixthText;
    public final TextView seventhText;
    public final TextView eighthText;
    public final SettingItemBinding titleInclude;

    protected FormLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout rootLayout
        , Group group
        , TextView firstText
        , TextView secondText
        , TextView thirdText
        , TextView fourthText
        , TextView fifthText
        , TextView sixthText
        , TextView seventhText
        , TextView eighthText
        , SettingItemBinding titleInclude
    ) {
        // _localFieldCount sizes the base class's table of observed fields; OrderFormBinding
        // passes 1.
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.group = group;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
        this.sixthText = sixthText;
        this.seventhText = seventhText;
        this.eighthText = eighthText;
        this.titleInclude = titleInclude;
    }

}
