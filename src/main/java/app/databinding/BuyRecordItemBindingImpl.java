/*
 * Fills five text views from a record bean. setBuyRecord stores the bean, raises bit 0x1 and
 * schedules a rebind, and invalidateAll raises bit 0x2. executeBindings takes a copy of the flags
 * and clears them under the lock. Whenever either bit is set, it reads every value from the bean
 * and writes all five views. hasPendingBindings reports any nonzero flag word.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.evsavex.gpt.R;

public class BuyRecordItemBindingImpl extends BuyRecordItemBinding   {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Both tables are null because the layout has no include and no id-mapped views. The five
        // text views are found by their binding tags instead, which gives six slots with the root
        // at 0.
        sViewsWithIds = null;
    }
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public BuyRecordItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private BuyRecordItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Each view's lookup tag is cleared once its reference is held in a field.
        this.payMoneyText.setTag(null);
        this.nameText.setTag(null);
        this.payStatusText.setTag(null);
        this.payTimeText.setTag(null);
        this.typeText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full refresh and falls inside the 0x3 mask that executeBindings
                // tests.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setBuyRecord(com.evsavex.gpt.logic.model.BuyRecordBean BuyRecord) {
        this.mBuyRecord = BuyRecord;
        synchronized(this) {
            // The bit is raised under the same lock that executeBindings uses to copy and clear
            // the flags. A set that lands after the copy is therefore kept for the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Worked example: a fresh binding holds 0x2 after the constructor, and setBuyRecord
            // makes it 0x3. Since 0x3 & 0x3 is nonzero, the blocks below run once and the flags go
            // back to 0.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String payTime = null;
        java.lang.String payStatus = null;
        java.lang.String payMoney = null;
        java.lang.String recordName = null;
        java.lang.String recordType = null;
        java.lang.String payMoneyString = null;
        com.evsavex.gpt.logic.model.BuyRecordBean BuyRecord = mBuyRecord;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null record all five strings stay null, but the amount is still formatted
                // below with a null argument.
                if (BuyRecord != null) {
                    payTime = BuyRecord.payTime();
                    payStatus = BuyRecord.payStatusText();
                    payMoney = BuyRecord.getPay_money();
                    recordName = BuyRecord.getName();
                    recordType = BuyRecord.payActionText();
                }
                // the pay amount is shown through a formatted string resource
                payMoneyString = this.payMoneyText.getResources().getString(R.string.tv_package_money, payMoney);
        }
        // This block tests the same mask as the one above, so reading and writing always happen
        // together. Any set bit rewrites all five views, even when only one value changed.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.typeText, recordType);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.payMoneyText, payMoneyString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, recordName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.payStatusText, payStatus);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.payTimeText, payTime);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): BuyRecord
        flag 1 (0x2L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The generic variable path accepts no id, so the record must be supplied through
        // setBuyRecord.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Every field change returns false, so no observed field triggers a rebind here.
        return false;
    }
}
