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
}
