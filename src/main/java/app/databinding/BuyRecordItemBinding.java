/*
 * Declares a binding for a record row with five text views and the bound record bean. The record
 * is read back through getBuyRecord, and setting it is left to the subclass so that it can mark
 * the binding dirty and schedule a rebind.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BuyRecordItemBinding extends ViewDataBinding {

    /**
     * Null is allowed here and is handled when the bindings run.
     */
    protected com.evsavex.gpt.logic.model.BuyRecordBean mBuyRecord;
    public final android.widget.TextView payMoneyText;
    public final android.widget.TextView nameText;
    public final android.widget.TextView payStatusText;
    public final android.widget.TextView payTimeText;
    public final android.widget.TextView typeText;
    protected BuyRecordItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView payMoneyText
        , android.widget.TextView nameText
        , android.widget.TextView payStatusText
        , android.widget.TextView payTimeText
        , android.widget.TextView typeText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.payMoneyText = payMoneyText;
        this.nameText = nameText;
        this.payStatusText = payStatusText;
        this.payTimeText = payTimeText;
        this.typeText = typeText;
    }
    public com.evsavex.gpt.logic.model.BuyRecordBean getBuyRecord() { return mBuyRecord; }
    public abstract void setBuyRecord(com.evsavex.gpt.logic.model.BuyRecordBean BuyRecord);
}
