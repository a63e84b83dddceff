/*
 * Abstract base holding the public view fields of the dashboard layout and its included title
 * binding; DashboardBinding fills them from its mapped slots. The names here are positional.
 * rootLayout receives the cl_buy_pay view rather than the layout root, secondaryLayout gets
 * cl_buy_record, shapeRoot gets scl_buy_bg, gridRecycler gets rv_buy_package and listRecycler gets
 * rv_buy_evaluation. The fields are final and set once in the constructor, so a subclass must
 * supply every view at construction time.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evsavex.gpt.view.AutoPollRecyclerView;
import com.hjq.shape.layout.ShapeConstraintLayout;

public abstract class MainContentBinding extends ViewDataBinding {
    public final AutoPollRecyclerView autoPollRecyclerView;
    public final ConstraintLayout rootLayout;
    public final ConstraintLayout secondaryLayout;
    public final Group group;
    /**
     * In DashboardBinding the three images are iv_buy_des, iv_buy_evaluation and iv_buy_tip, in
     * that order.
     */
    public final ImageView firstImage;
    public final ImageView secondImage;
    public final ImageView thirdImage;
    public final LinearLayout contentLayout;
    public final RecyclerView listRecycler;
    public final RecyclerView gridRecycler;
    public final ShapeConstraintLayout shapeRoot;
    /**
     * Labels run in constructor order. In DashboardBinding, firstLabel is tv_buy_agreement,
     * secondLabel tv_buy_app, fifthLabel tv_buy_money and seventhLabel tv_buy_pay.
     */
    public final TextView firstLabel;
    public final TextView secondLabel;
    public final TextView thirdLabel;
    public final TextView fourthLabel;
    public final TextView fifthLabel;
    public final TextView sixthLabel;
    public final TextView seventhLabel;
    /**
     * Binding of the included layout_title; DashboardBinding registers and drives it.
     */
    public final SettingItemBinding titleInclude;

    protected MainContentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AutoPollRecyclerView autoPollRecyclerView
        , ConstraintLayout rootLayout
        , ConstraintLayout secondaryLayout
        , Group group
        , ImageView firstImage
        , ImageView secondImage
        , ImageView thirdImage
        , LinearLayout contentLayout
        , RecyclerView listRecycler
        , RecyclerView gridRecycler
        , ShapeConstraintLayout shapeRoot
        , TextView firstLabel
        , TextView secondLabel
        , TextView thirdLabel
        , TextView fourthLabel
        , TextView fifthLabel
        , TextView sixthLabel
        , TextView seventhLabel
        , SettingItemBinding titleInclude
    ) {
        // _localFieldCount sizes the base class's table of observed fields; DashboardBinding
        // passes 1.
        super(_bindingComponent, _root, _localFieldCount);
        this.autoPollRecyclerView = autoPollRecyclerView;
        this.rootLayout = rootLayout;
        this.secondaryLayout = secondaryLayout;
        this.group = group;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.contentLayout = contentLayout;
        this.listRecycler = listRecycler;
        this.gridRecycler = gridRecycler;
        this.shapeRoot = shapeRoot;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
        this.fourthLabel = fourthLabel;
        this.fifthLabel = fifthLabel;
        this.sixthLabel = sixthLabel;
        this.seventhLabel = seventhLabel;
        this.titleInclude = titleInclude;
    }

}
