/*
 * Stand-in for androidx.databinding.DataBinderMapper of the AndroidX data-binding runtime
 * (databinding-runtime, not served by the Maven registry): the base of each module's generated
 * mapper from layouts to binding classes (com.evsavex.gpt.DataBinderMapperImpl).
 */
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

public abstract class DataBinderMapper {
    /** The binding of a layout with one root view, or null when the layout is not this mapper's. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
            int layoutId);

    /** The binding of a layout with several root views (a merge), or null. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view,
            int layoutId);

    /** The layout id whose root view carries the tag "layout/<name>_0", or 0. */
    public abstract int getLayoutId(String tag);

    /** The mappers of the libraries this module's layouts come from. */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
