/*
 * Holds the creation home page's view references as final fields, set once by the constructor from
 * views a subclass located. Screen code reads and drives these views directly, and no bound
 * variables are declared.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.liaoinstan.springview.widget.SpringView;
import com.youth.banner.Banner;
import com.youth.banner.indicator.RoundLinesIndicator;

/**
 * Base of the creation home page: the top bar, the two banners with their indicators, the
 * creation list in its SpringView and the scroll view around them.
 */
public abstract class HomeBaseBinding extends ViewDataBinding {
    public final Banner bannerBottom;
    public final Banner bannerTop;
    public final ImageView imageBottom;
    public final ImageView imageLeft;
    public final ImageView imageRight;
    public final RoundLinesIndicator indicatorBottom;
    public final RoundLinesIndicator indicatorTop;
    public final ConstraintLayout layoutTop;
    public final RecyclerView recyclerView;
    public final NestedScrollView scrollContent;
    public final SpringView springView;
    public final TextView titleText;

    /**
     * Takes twelve arguments in a fixed order. The two Banners, the three ImageViews and the two
     * indicators share types, so a subclass passing them out of order still compiles but wires the
     * wrong view.
     */
    protected HomeBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Banner bannerBottom
        , Banner bannerTop
        , ImageView imageBottom
        , ImageView imageLeft
        , ImageView imageRight
        , RoundLinesIndicator indicatorBottom
        , RoundLinesIndicator indicatorTop
        , ConstraintLayout layoutTop
        , RecyclerView recyclerView
        , NestedScrollView scrollContent
        , SpringView springView
        , TextView titleText
    ) {
        // localFieldCount tells the base class how many observable fields the subclass will track.
        super(_bindingComponent, _root, _localFieldCount);
        this.bannerBottom = bannerBottom;
        this.bannerTop = bannerTop;
        this.imageBottom = imageBottom;
        this.imageLeft = imageLeft;
        this.imageRight = imageRight;
        this.indicatorBottom = indicatorBottom;
        this.indicatorTop = indicatorTop;
        this.layoutTop = layoutTop;
        this.recyclerView = recyclerView;
        this.scrollContent = scrollContent;
        this.springView = springView;
        this.titleText = titleText;
    }
}
