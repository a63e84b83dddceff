/*
 * Abstract binding with no view fields that carries a PayRollBean. getPayRollBean returns the
 * stored bean, or null until a subclass's setPayRollBean writes it.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.evsavex.gpt.logic.model.PayRollBean;

public abstract class PayRollBinding extends ViewDataBinding {
    protected PayRollBean mPayRollBean;

    protected PayRollBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public PayRollBean getPayRollBean() { return mPayRollBean; }
    public abstract void setPayRollBean(PayRollBean payRollBean);

}
