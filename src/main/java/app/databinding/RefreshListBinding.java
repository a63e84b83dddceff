/*
 * Abstract holder for a recycler view, a SpringView container and an included title binding, all
 * public and final. A subclass maps the inflated views and passes them to the constructor.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.liaoinstan.springview.widget.SpringView;

public abstract class RefreshListBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public final SpringView springView;
    public final SettingItemBinding titleInclude;

    protected RefreshListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView
        , SpringView springView
        , SettingItemBinding titleInclude
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.springView = springView;
        this.titleInclude = titleInclude;
    }

}
