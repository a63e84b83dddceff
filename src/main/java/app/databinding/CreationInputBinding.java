/*
 * Abstract binding that exposes ten views of an input layout as public final fields, so callers
 * reach them directly without lookups; it declares no layout variables. The constructor only
 * stores each view, and the Impl subclass decides which mapped view goes into each argument.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

public abstract class CreationInputBinding extends ViewDataBinding {
    public final ImageView iconView;
    public final TextView leftLabel;
    public final LinearLayout leftContainer;
    public final TextView rightLabel;
    public final LinearLayout rightContainer;
    public final EditText subtitleInput;
    public final TextView footerLabel;
    public final EditText contentInput;
    public final EditText titleInput;
    public final Group inputGroup;

    /**
     * Argument order differs from field declaration order, so a subclass must pass views
     * positionally as listed here: title, subtitle and content inputs, the group, the icon, the
     * left and right containers, then the three labels.
     */
    protected CreationInputBinding(Object obj, View view,
                                   int localFieldCount,
                                   EditText titleInput,
                                   EditText subtitleInput,
                                   EditText contentInput,
                                   Group inputGroup,
                                   ImageView iconView,
                                   LinearLayout leftContainer,
                                   LinearLayout rightContainer,
                                   TextView leftLabel,
                                   TextView rightLabel,
                                   TextView footerLabel) {
        super(obj, view, localFieldCount);
        this.titleInput = titleInput;
        this.subtitleInput = subtitleInput;
        this.contentInput = contentInput;
        this.inputGroup = inputGroup;
        this.iconView = iconView;
        this.leftContainer = leftContainer;
        this.rightContainer = rightContainer;
        this.leftLabel = leftLabel;
        this.rightLabel = rightLabel;
        this.footerLabel = footerLabel;
    }
}
