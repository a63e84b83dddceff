package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base of the assistant chat screen: the message list, the input with its send icon and the
 * included title binding. A subclass must register vTitle as a child for it to rebind.
 */
public abstract class SearchBaseBinding extends ViewDataBinding {
    public final EditText searchEdit;
    public final ImageView clearIcon;
    public final RecyclerView listView;
    public final SettingItemBinding vTitle;

    protected SearchBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EditText searchEdit
        , ImageView clearIcon
        , RecyclerView listView
        , SettingItemBinding vTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.searchEdit = searchEdit;
        this.clearIcon = clearIcon;
        this.listView = listView;
        this.vTitle = vTitle;
    }
}
