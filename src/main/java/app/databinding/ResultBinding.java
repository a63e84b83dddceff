/*
 * Abstract binding pairing a CreationResultBean layout variable with three TextViews; getResult
 * returns whatever the subclass's setResult last stored in the field, which starts null.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.evsavex.gpt.logic.model.CreationResultBean;

/**
 * result is the layout variable, set through setResult. The three text views are assigned in
 * argument order.
 */
public abstract class ResultBinding extends ViewDataBinding {
    /**
     * Protected so a subclass's setter can write it; getResult only reads it.
     */
    protected CreationResultBean result;
    public final TextView contentText;
    public final TextView timeText;
    public final TextView titleText;

    protected ResultBinding(Object obj, View view, int localFieldCount,
                            TextView contentText, TextView timeText, TextView titleText) {
        super(obj, view, localFieldCount);
        this.contentText = contentText;
        this.timeText = timeText;
        this.titleText = titleText;
    }

    public CreationResultBean getResult() { return result; }
    public abstract void setResult(CreationResultBean creationResultBean);
}
