// Stand-in for ShapeView's com.hjq.shape.view.ShapeTextView (the library isn't served by the
// Maven registry). The app uses it as a plain TextView; no shape attributes are read.
package com.hjq.shape.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class ShapeTextView extends TextView {

    public ShapeTextView(Context context) {
        super(context);
    }

    public ShapeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShapeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
