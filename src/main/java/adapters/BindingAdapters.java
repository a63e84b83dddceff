package adapters;

import android.widget.TextView;

/**
 * Static binding adapters the generated binding classes call to put a bound string into a text
 * view.
 */
public class BindingAdapters {

    public static void setText(TextView view, String text) {
        view.setText(text);
    }

    /** The condition of a CreationConditionBean, shown as it is. */
    public static void setConditionText(TextView view, String text) {
        setText(view, text);
    }
}
