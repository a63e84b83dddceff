package app.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.ViewDataBinding;

/**
 * Base of the web page screen: the WebView and the included title binding. A subclass must
 * register webViewTitle as a child for it to rebind.
 */
public abstract class WebBaseBinding extends ViewDataBinding {
    public final WebView webHtmlNotice;
    public final SettingItemBinding webViewTitle;

    protected WebBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , WebView webHtmlNotice
        , SettingItemBinding webViewTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.webHtmlNotice = webHtmlNotice;
        this.webViewTitle = webViewTitle;
    }
}
