/*
 * Abstract base for a package card: a root container, four text views and the PackageBean they
 * show. Subclasses implement setPackageBean to store the bean and schedule a rebind.
 * getPackageBean returns the last bean set, or null until then.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.evsavex.gpt.logic.model.PackageBean;
import com.hjq.shape.view.ShapeTextView;

public abstract class PackagePriceBinding extends ViewDataBinding {
    public final ConstraintLayout rootLayout;
    public final TextView nameText;
    public final TextView priceText;
    public final TextView unitText;
    public final ShapeTextView actionButton;

    /**
     * Written by the subclass setter and read by its executeBindings.
     */
    protected PackageBean mPackageBean;

    protected PackagePriceBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout rootLayout
        , TextView nameText
        , TextView priceText
        , TextView unitText
        , ShapeTextView actionButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.nameText = nameText;
        this.priceText = priceText;
        this.unitText = unitText;
        this.actionButton = actionButton;
    }
    public PackageBean getPackageBean() { return mPackageBean; }
    public abstract void setPackageBean(PackageBean packageBean);

}
