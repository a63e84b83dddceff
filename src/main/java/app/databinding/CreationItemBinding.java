/*
 * Declares the row's five views and the CreationBean it displays. The subclass supplies the views
 * through the constructor and implements setCreationBean, while getCreationBean reads back the
 * stored field.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.evsavex.gpt.logic.model.CreationBean;

/**
 * Row that shows one CreationBean: its image, name, sentence, use count and grade.
 */
public abstract class CreationItemBinding extends ViewDataBinding {
    public final ImageView ivCreationImg;
    public final TextView tvCreationGrade;
    public final TextView tvCreationName;
    public final TextView tvCreationPeople;
    public final TextView tvCreationTip;

    /**
     * Null until a subclass stores a bean in it, so getCreationBean returns null before then.
     */
    protected CreationBean mCreationBean;

    protected CreationItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivCreationImg
        , TextView tvCreationGrade
        , TextView tvCreationName
        , TextView tvCreationPeople
        , TextView tvCreationTip
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCreationImg = ivCreationImg;
        this.tvCreationGrade = tvCreationGrade;
        this.tvCreationName = tvCreationName;
        this.tvCreationPeople = tvCreationPeople;
        this.tvCreationTip = tvCreationTip;
    }

    public CreationBean getCreationBean() {
        return mCreationBean;
    }

    /**
     * Abstract: the subclass decides how the bean's values reach the five views and when they are
     * rebound.
     */
    public abstract void setCreationBean(CreationBean creationBean);
}
