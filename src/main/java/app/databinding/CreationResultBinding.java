/*
 * Abstract binding that exposes eleven views of one layout, including a TagFlowLayout, a
 * RecyclerView and an EditText, as public final fields; it declares no layout variables. The
 * constructor only stores its arguments, whose order differs from the field order, so the Impl
 * subclass must pass views positionally.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selnenex.tagflowlayout.TagFlowLayout;

public abstract class CreationResultBinding extends ViewDataBinding {
    public final ImageView addIcon;
    public final ConstraintLayout rootLayout;
    public final TextView titleText;
    public final TextView subtitleText;
    public final ImageView removeIcon;
    public final TextView counterText;
    public final TagFlowLayout tagFlow;
    public final ConstraintLayout tagLayout;
    public final ConstraintLayout formLayout;
    public final RecyclerView itemList;
    public final EditText inputEdit;

    /**
     * rootLayout is simply the first ConstraintLayout argument; the Impl subclass passes a nested
     * layout here and keeps the layout's actual root in its own field.
     */
    protected CreationResultBinding(Object obj, View view,
                                    int localFieldCount,
                                    ConstraintLayout rootLayout,
                                    ConstraintLayout formLayout,
                                    ConstraintLayout tagLayout,
                                    EditText inputEdit,
                                    TagFlowLayout tagFlow,
                                    ImageView addIcon,
                                    ImageView removeIcon,
                                    RecyclerView itemList,
                                    TextView titleText,
                                    TextView subtitleText,
                                    TextView counterText) {
        super(obj, view, localFieldCount);
        this.rootLayout = rootLayout;
        this.formLayout = formLayout;
        this.tagLayout = tagLayout;
        this.inputEdit = inputEdit;
        this.tagFlow = tagFlow;
        this.addIcon = addIcon;
        this.removeIcon = removeIcon;
        this.itemList = itemList;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.counterText = counterText;
    }
}
