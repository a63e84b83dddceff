/*
 * Abstract holder of the public views of an input layout plus its title binding; EditFormBinding
 * fills them. In that mapping, rootLayout is the cl_main_et view rather than the layout root.
 * editText is et_chat_content, imageView is iv_chat_send, recyclerView is rv_mian_chat and
 * vDivider is v_main_top.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SearchBarBinding extends ViewDataBinding {
    public final ConstraintLayout rootLayout;
    public final EditText editText;
    public final ImageView imageView;
    public final RecyclerView recyclerView;
    public final View vDivider;
    public final SettingItemBinding titleInclude;

    protected SearchBarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout rootLayout
        , EditText editText
        , ImageView imageView
        , RecyclerView recyclerView
        , View vDivider
        , SettingItemBinding titleInclude
    ) {
        // EditFormBinding passes 1 as _localFieldCount.
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.editText = editText;
        this.imageView = imageView;
        this.recyclerView = recyclerView;
        this.vDivider = vDivider;
        this.titleInclude = titleInclude;
    }

}
