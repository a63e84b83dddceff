/*
 * Abstract base exposing an image and a recycler view as public final fields. ImageRecyclerBinding
 * fills imageView with iv_assistant_add and recyclerView with rv_assistant_info.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ImageListBinding extends ViewDataBinding {
    public final ImageView imageView;
    public final RecyclerView recyclerView;

    protected ImageListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imageView
        , RecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.recyclerView = recyclerView;
    }

}
