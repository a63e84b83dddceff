// Stand-in for XPopup's com.lxj.xpopup.XPopup (the library isn't served by the Maven registry):
// its Builder, with the members the app calls, making an attached list popup.
package com.lxj.xpopup;

import android.content.Context;
import android.view.View;

import com.lxj.xpopup.impl.AttachListPopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;

public class XPopup {
    public static class Builder {
        private final Context context;
        private View atView;
        private boolean hasShadowBg = true;

        public Builder(Context context) {
            this.context = context;
        }

        /** The view the popup opens below. */
        public Builder atView(View view) {
            atView = view;
            return this;
        }

        /** Whether the screen behind the popup is dimmed. */
        public Builder hasShadowBg(boolean hasShadowBg) {
            this.hasShadowBg = hasShadowBg;
            return this;
        }

        /** A list of [data] (icons are not drawn); a tap on one calls [listener] and closes it. */
        public AttachListPopupView asAttachList(String[] data, int[] iconIds, OnSelectListener listener) {
            return new AttachListPopupView(context, atView, hasShadowBg, data, listener);
        }
    }
}
