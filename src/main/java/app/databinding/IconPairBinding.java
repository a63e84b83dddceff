/*
 * Abstract binding that holds only two ImageViews from one layout, set once by the constructor in
 * argument order; it declares no layout variables.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class IconPairBinding extends ViewDataBinding {
    public final ImageView firstIcon;
    public final ImageView secondIcon;

    protected IconPairBinding(Object obj, View view, int localFieldCount,
                              ImageView firstIcon,
                              ImageView secondIcon) {
        super(obj, view, localFieldCount);
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
    }
}
