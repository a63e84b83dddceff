package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.evsavex.gpt.logic.model.CreationResultBean;

/**
 * result is the layout variable, set through setResult. The three text views are assigned in
 * argument order t1 to t3.
 */
public abstract class ResultBinding extends ViewDataBinding {
    protected CreationResultBean result;
    public final TextView firstText;
    public final TextView secondText;
    public final TextView thirdText;

    protected ResultBinding(Object obj, View view, int localFieldCount,
                            TextView t1, TextView t2, TextView t3) {
        super(obj, view, localFieldCount);
        this.firstText = t1;
        this.secondText = t2;
        this.thirdText = t3;
    }

    public CreationResultBean getResult() { return result; }
    public abstract void setResult(CreationResultBean creationResultBean);
}
