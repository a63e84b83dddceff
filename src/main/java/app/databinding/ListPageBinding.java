/*
 * Holds an image view, a RecyclerView, a shaped container and a title text that a subclass finds
 * and passes in. The constructor stores them and forwards the root and local field count to
 * ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ListPageBinding extends ViewDataBinding {
    public final android.widget.ImageView iconImage;
    public final androidx.recyclerview.widget.RecyclerView listView;
    public final com.hjq.shape.layout.ShapeConstraintLayout containerLayout;
    public final android.widget.TextView titleText;
    protected ListPageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView iconImage
        , androidx.recyclerview.widget.RecyclerView listView
        , com.hjq.shape.layout.ShapeConstraintLayout containerLayout
        , android.widget.TextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = iconImage;
        this.listView = listView;
        this.containerLayout = containerLayout;
        this.titleText = titleText;
    }
}
