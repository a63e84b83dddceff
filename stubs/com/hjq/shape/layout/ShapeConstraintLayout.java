// Stand-in for ShapeView's com.hjq.shape.layout.ShapeConstraintLayout (the library isn't served
// by the Maven registry). The app uses it as a plain ConstraintLayout; no shape attributes are read.
package com.hjq.shape.layout;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

public class ShapeConstraintLayout extends ConstraintLayout {

    public ShapeConstraintLayout(Context context) {
        super(context);
    }

    public ShapeConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShapeConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
