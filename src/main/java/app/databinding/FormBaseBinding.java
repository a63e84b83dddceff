/*
 * Holds the creation form's view references as final fields, all filled once by the constructor
 * from views a subclass located. It also holds the binding of the included title layout.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the creation form: four inputs, eleven labels, six groups, the commit button and the
 * included title binding. A subclass must register titleInclude as a child for it to rebind.
 */
public abstract class FormBaseBinding extends ViewDataBinding {
    public final EditText nameEdit;
    public final EditText phoneEdit;
    public final EditText codeEdit;
    public final EditText addressEdit;
    /**
     * Each ConstraintLayout Group sets the visibility of every view it references in one call, so
     * code can show or hide a whole block of the form by toggling the group.
     */
    public final Group group1;
    public final Group group2;
    public final Group group3;
    public final Group group4;
    public final Group group5;
    public final Group group6;
    public final NestedScrollView scrollView;
    public final TextView label1;
    public final TextView label2;
    public final TextView label3;
    public final TextView label4;
    public final TextView label5;
    public final TextView label6;
    public final TextView label7;
    public final TextView label8;
    public final TextView label9;
    public final TextView label10;
    public final TextView label11;
    public final TextView tvCommit;
    /**
     * Holds a child binding, not a view; the title's own views are reached through it.
     */
    public final SettingItemBinding titleInclude;

    /**
     * The constructor takes twenty-three views and one binding by position. A subclass that swaps
     * two arguments of one type, such as two labels, still compiles but binds the wrong view.
     */
    protected FormBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EditText nameEdit, EditText phoneEdit, EditText codeEdit, EditText addressEdit
        , Group group1, Group group2, Group group3, Group group4, Group group5, Group group6
        , NestedScrollView scrollView
        , TextView label1, TextView label2, TextView label3, TextView label4, TextView label5
        , TextView label6, TextView label7, TextView label8, TextView label9, TextView label10
        , TextView label11, TextView tvCommit
        , SettingItemBinding titleInclude
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nameEdit = nameEdit;
        this.phoneEdit = phoneEdit;
        this.codeEdit = codeEdit;
        this.addressEdit = addressEdit;
        this.group1 = group1;
        this.group2 = group2;
        this.group3 = group3;
        this.group4 = group4;
        this.group5 = group5;
        this.group6 = group6;
        this.scrollView = scrollView;
        this.label1 = label1;
        this.label2 = label2;
        this.label3 = label3;
        this.label4 = label4;
        this.label5 = label5;
        this.label6 = label6;
        this.label7 = label7;
        this.label8 = label8;
        this.label9 = label9;
        this.label10 = label10;
        this.label11 = label11;
        this.tvCommit = tvCommit;
        this.titleInclude = titleInclude;
    }
}
