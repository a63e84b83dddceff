package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base of the creation list screen: the list and the included title binding. A subclass must
 * register vTitle as a child for it to rebind.
 */
public abstract class EditListBaseBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public final SettingItemBinding vTitle;

    protected EditListBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView
        , SettingItemBinding vTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.vTitle = vTitle;
    }
}
