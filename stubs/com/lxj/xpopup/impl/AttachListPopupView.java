// Stand-in for XPopup's com.lxj.xpopup.impl.AttachListPopupView (the library isn't served by the
// Maven registry): a list of texts laid over the activity's window just below the view it is
// attached to. A tap on an item selects it and closes the popup; a tap outside only closes it.
package com.lxj.xpopup.impl;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.interfaces.OnSelectListener;

public class AttachListPopupView extends FrameLayout {
    private final View atView;

    public AttachListPopupView(Context context, View atView, boolean hasShadowBg, String[] data,
                               OnSelectListener listener) {
        super(context);
        this.atView = atView;
        setBackgroundColor(hasShadowBg ? 0x66000000 : Color.TRANSPARENT);
        setOnClickListener(v -> dismiss());
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundColor(Color.WHITE);
        list.setElevation(dp(4));
        for (int i = 0; i < data.length; i++) {
            final int position = i;
            final String text = data[i];
            TextView item = new TextView(context);
            item.setText(text);
            item.setTextColor(0xFF222222);
            item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            item.setPadding(dp(16), dp(12), dp(16), dp(12));
            item.setOnClickListener(v -> {
                dismiss();
                if (listener != null) listener.onSelect(position, text);
            });
            list.addView(item);
        }
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END);
        if (atView != null) {
            int[] location = new int[2];
            atView.getLocationInWindow(location);
            // The list always opens below atView, with its right side at the end of the window.
            // XPopup's attach popup follows atView's horizontal position and opens above it when
            // there is too little room below.
            params.topMargin = location[1] + atView.getHeight();
        }
        addView(list, params);
    }

    public AttachListPopupView show() {
        Activity activity = activity(atView != null ? atView.getContext() : getContext());
        if (activity != null && getParent() == null) {
            ((ViewGroup) activity.getWindow().getDecorView()).addView(this,
                    new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        return this;
    }

    /**
     * This stub removes the popup at once, whereas XPopup plays a dismiss animation first.
     */
    public void dismiss() {
        if (getParent() != null) ((ViewGroup) getParent()).removeView(this);
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    private static Activity activity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
