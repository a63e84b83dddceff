/*
 * Abstract binding for a layout with one CreationConditionBean variable; getBean reads the stored
 * bean, and each concrete subclass's setBean must store it and schedule a rebind.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.evsavex.gpt.logic.model.CreationConditionBean;

public abstract class ConditionBinding extends ViewDataBinding {
    protected CreationConditionBean bean;

    protected ConditionBinding(Object obj, View view, int localFieldCount) {
        super(obj, view, localFieldCount);
    }

    public CreationConditionBean getBean() { return bean; }
    public abstract void setBean(CreationConditionBean creationConditionBean);
}
