/*
 * Holds the ten views of the add-assistant dialog as public final fields that are set once in the
 * constructor. AddAssistantDialog reads the two inputs through them and hooks the close, cancel
 * and submit clicks on them. This class binds no variables. A subclass supplies views already
 * found in the inflated layout, together with its count of observed local fields.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.hjq.shape.view.ShapeTextView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Base of the add-assistant dialog: the avatar, name and description inputs with their labels,
 * and the two buttons.
 */
public abstract class ProfileBaseBinding extends ViewDataBinding {
    public final CircleImageView civDialogAvatar;
    public final EditText etDialogDesc;
    public final EditText etDialogName;
    public final ImageView ivDialogClose;
    public final ShapeTextView stvDialogCancel;
    public final ShapeTextView stvDialogSubmit;
    public final TextView tvDialogAvatar;
    public final TextView tvDialogDesc;
    public final TextView tvDialogName;
    public final TextView tvDialogTitle;

    /**
     * Passes the component, the root and the field count straight to ViewDataBinding, then stores
     * each view exactly as given. The fields are never reassigned afterwards.
     */
    protected ProfileBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CircleImageView civDialogAvatar, EditText etDialogDesc, EditText etDialogName
        , ImageView ivDialogClose, ShapeTextView stvDialogCancel, ShapeTextView stvDialogSubmit
        , TextView tvDialogAvatar, TextView tvDialogDesc, TextView tvDialogName
        , TextView tvDialogTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.civDialogAvatar = civDialogAvatar;
        this.etDialogDesc = etDialogDesc;
        this.etDialogName = etDialogName;
        this.ivDialogClose = ivDialogClose;
        this.stvDialogCancel = stvDialogCancel;
        this.stvDialogSubmit = stvDialogSubmit;
        this.tvDialogAvatar = tvDialogAvatar;
        this.tvDialogDesc = tvDialogDesc;
        this.tvDialogName = tvDialogName;
        this.tvDialogTitle = tvDialogTitle;
    }
}
