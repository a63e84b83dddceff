/*
 * Stand-in for androidx.databinding.library.baseAdapters.DataBinderMapperImpl, the mapper the
 * data-binding compiler generates for the AndroidX data-binding adapters library
 * (databinding-adapters, not served by the Maven registry). That library has no layouts, so its
 * mapper binds none.
 */
package androidx.databinding.library.baseAdapters;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
            int layoutId) {
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
            int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        return 0;
    }
}
