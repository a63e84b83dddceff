/*
 * Abstract binding holding a container, two ShapeTextView buttons, two labels and the nested
 * SettingItemBinding of an included title layout; the constructor stores them in argument order
 * and declares no layout variables.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.hjq.shape.view.ShapeTextView;

public abstract class TitledFormBinding extends ViewDataBinding {
    public final LinearLayout container;
    public final TextView hintLabel;
    public final SettingItemBinding titleInclude;
    public final ShapeTextView secondaryButton;
    public final ShapeTextView primaryButton;
    public final TextView captionLabel;

    /**
     * Argument order puts primaryButton before secondaryButton and captionLabel before hintLabel,
     * the order TitledFormBindingImpl relies on.
     */
    protected TitledFormBinding(Object obj, View view, int localFieldCount,
                                LinearLayout container,
                                ShapeTextView primaryButton,
                                ShapeTextView secondaryButton,
                                TextView captionLabel,
                                TextView hintLabel,
                                SettingItemBinding titleInclude) {
        super(obj, view, localFieldCount);
        this.container = container;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.captionLabel = captionLabel;
        this.hintLabel = hintLabel;
        this.titleInclude = titleInclude;
    }
}
