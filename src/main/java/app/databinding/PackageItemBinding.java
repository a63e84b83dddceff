/*
 * Fills a price card from a PackageBean. setPackageBean stores the bean, sets dirty bit 0x1 and
 * schedules a rebind. executeBindings then snapshots and clears the flags under the lock, reads
 * the bean's price, original price, title, unit price and unit, formats them with string
 * resources, and writes five text views through BindingAdapters.setText. Construction sets bit
 * 0x2, so the first pass runs even before any bean is set, with every value null.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.BindingAdapters;

import com.evsavex.gpt.R;
import com.evsavex.gpt.logic.model.PackageBean;
import com.hjq.shape.view.ShapeTextView;

public class PackageItemBinding extends PackagePriceBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.cl_package_bg, 6);
    }
    // views
    private final ConstraintLayout rootLayout4;
    /**
     * Slot 3 has no counterpart in PackagePriceBinding, so this class keeps that view itself.
     */
    private final TextView priceLabel;

    public PackageItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, viewsWithIds));
    }
    private PackageItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 6 (cl_package_bg) becomes PackagePriceBinding's rootLayout. Slots 2, 4, 1 and 5
        // become nameText, priceText, unitText and actionButton.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[6]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[1]
            , (ShapeTextView) bindings[5]
            );
        this.rootLayout4 = (ConstraintLayout) bindings[0];
        this.rootLayout4.setTag(null);
        this.priceLabel = (TextView) bindings[3];
        // Views that carry binding expressions are located by view tag rather than id; each tag is
        // cleared once the view is held.
        this.priceLabel.setTag(null);
        this.nameText.setTag(null);
        this.priceText.setTag(null);
        this.unitText.setTag(null);
        this.actionButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public void setPackageBean(PackageBean packageBean) {
        this.mPackageBean = packageBean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Example: a bean set right after construction leaves 0x2 | 0x1 = 0x3. This step copies
        // 0x3 and resets the field to 0, so a setPackageBean arriving during this pass sets its
        // bit again and gets its own rebind.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String packageBeanPrice = null;
        java.lang.String packageBeanOriginal_price = null;
        java.lang.String packageBeanTitle = null;
        java.lang.String nameTextAndroidStringGlobalPackage = null;
        PackageBean packageBean = mPackageBean;
        java.lang.String packageBeanUint_price = null;
        java.lang.String actionButtonAndroidStringGlobalRightPay = null;
        java.lang.String packageBeanUnit = null;
        java.lang.String priceLabelAndroidStringGlobalRightPay = null;
        java.lang.String priceTextAndroidStringGlobalPayroll = null;

        // Both bits share one mask, so either a new bean or a full invalidation recomputes all
        // five texts.
        if ((dirtyFlags & 0x3L) != 0) {
                // For a null bean every value stays null. The formatting below still runs with
                // null arguments, and unitText receives null.
                if (packageBean != null) {
                    // read packageBean.price
                    packageBeanPrice = packageBean.getPrice();
                    // read packageBean.original_price
                    packageBeanOriginal_price = packageBean.getOriginal_price();
                    // read packageBean.title
                    packageBeanTitle = packageBean.getTitle();
                    // read packageBean.uint_price
                    packageBeanUint_price = packageBean.getUint_price();
                    // read packageBean.unit
                    packageBeanUnit = packageBean.getUnit();
                }

                nameTextAndroidStringGlobalPackage = nameText.getResources().getString(R.string.tv_package_price, packageBeanPrice);
                actionButtonAndroidStringGlobalRightPay = actionButton.getResources().getString(R.string.tv_package_unit, packageBeanUint_price, packageBeanUnit);
                // actionButton and priceLabel get the same tv_package_unit string, built from
                // uint_price and unit.
                priceLabelAndroidStringGlobalRightPay = priceLabel.getResources().getString(R.string.tv_package_unit, packageBeanUint_price, packageBeanUnit);
                priceTextAndroidStringGlobalPayroll = priceText.getResources().getString(R.string.tv_package_money, packageBeanOriginal_price);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.setText(this.actionButton, actionButtonAndroidStringGlobalRightPay);
            BindingAdapters.setText(this.nameText, nameTextAndroidStringGlobalPackage);
            BindingAdapters.setText(this.priceLabel, priceLabelAndroidStringGlobalRightPay);
            BindingAdapters.setText(this.priceText, priceTextAndroidStringGlobalPayroll);
            BindingAdapters.setText(this.unitText, packageBeanTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): packageBean
        flag 1 (0x2L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false even for the package bean, so the bean can only be supplied through
        // setPackageBean.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, so a change inside a PackageBean shows only after setPackageBean is called
        // again.
        return false;
    }
}
