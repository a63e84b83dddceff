/*
 * Holds the main screen's view references as final fields, filled once by the constructor from
 * views a subclass has already located. It declares no variables, so nothing here writes to the
 * views.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Base of the main screen: the page pager, the four bottom tabs with their labels and the
 * bottom bar.
 */
public abstract class ActivityMainV2Binding extends ViewDataBinding {
    public final LinearLayout llMainBottom;
    public final LinearLayout tabAssistant;
    public final LinearLayout tabChat;
    public final LinearLayout tabMain;
    public final LinearLayout tabMe;
    public final TextView tvAssistant;
    public final TextView tvChat;
    public final TextView tvMain;
    public final TextView tvMe;
    public final ViewPager2 viewPager;

    /**
     * Arguments are positional, so a subclass must pass the four tab layouts and four labels in
     * exactly this order; swapping two of the same type compiles yet binds the wrong view.
     */
    protected ActivityMainV2Binding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout llMainBottom
        , LinearLayout tabAssistant
        , LinearLayout tabChat
        , LinearLayout tabMain
        , LinearLayout tabMe
        , TextView tvAssistant
        , TextView tvChat
        , TextView tvMain
        , TextView tvMe
        , ViewPager2 viewPager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llMainBottom = llMainBottom;
        this.tabAssistant = tabAssistant;
        this.tabChat = tabChat;
        this.tabMain = tabMain;
        this.tabMe = tabMe;
        this.tvAssistant = tvAssistant;
        this.tvChat = tvChat;
        this.tvMain = tvMain;
        this.tvMe = tvMe;
        this.viewPager = viewPager;
    }
}
