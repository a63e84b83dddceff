/*
 * Stand-in for androidx.databinding.DataBindingUtil of the AndroidX data-binding runtime
 * (databinding-runtime, not served by the Maven registry). It reaches the app's mapper
 * com.evsavex.gpt.DataBinderMapperImpl and the mappers that one depends on, as the mapper the
 * data-binding compiler generates in an app (androidx.databinding.DataBinderMapperImpl) does.
 * Only bind and inflate, which the base screens and BaseDataBindingHolder call, and the bind of
 * an included layout that ViewDataBinding.mapBindings uses.
 */
package androidx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class DataBindingUtil {
    private static final List<DataBinderMapper> sMappers = new ArrayList<>();

    static {
        addMapper(new com.evsavex.gpt.DataBinderMapperImpl());
    }

    private static void addMapper(DataBinderMapper mapper) {
        for (DataBinderMapper known : sMappers) {
            if (known.getClass() == mapper.getClass()) {
                return;
            }
        }
        sMappers.add(mapper);
        for (DataBinderMapper dependency : mapper.collectDependencies()) {
            addMapper(dependency);
        }
    }

    private DataBindingUtil() {
    }

    /**
     * Inflates a binding layout (the app's have one root each) and returns its binding. With
     * attachToParent the root is added to parent and bound from there.
     */
    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId,
            ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(layoutId, parent, attachToParent);
        if (parent != null && attachToParent) {
            view = parent.getChildAt(parent.getChildCount() - 1);
        }
        return bind(null, view, layoutId);
    }

    /**
     * The binding of an inflated binding layout, found by its root's tag "layout/<name>_0". A view
     * bound before gets its binding back.
     *
     * @throws IllegalArgumentException if the view is not the root of a binding layout
     */
    public static <T extends ViewDataBinding> T bind(View root) {
        ViewDataBinding binding = ViewDataBinding.getBinding(root);
        if (binding != null) {
            return (T) binding;
        }
        Object tag = root.getTag();
        if (!(tag instanceof String)) {
            throw new IllegalArgumentException("View is not a binding layout");
        }
        for (DataBinderMapper mapper : sMappers) {
            int layoutId = mapper.getLayoutId((String) tag);
            if (layoutId != 0) {
                return bind(null, root, layoutId);
            }
        }
        throw new IllegalArgumentException("View is not a binding layout. Tag: " + tag);
    }

    /** The binding of the layout layoutId whose root is root, from the first mapper that knows it. */
    static <T extends ViewDataBinding> T bind(DataBindingComponent bindingComponent, View root,
            int layoutId) {
        for (DataBinderMapper mapper : sMappers) {
            ViewDataBinding binding = mapper.getDataBinder(bindingComponent, root, layoutId);
            if (binding != null) {
                return (T) binding;
            }
        }
        return null;
    }
}
