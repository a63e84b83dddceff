/*
 * Stand-in for com.chad.library.DataBinderMapperImpl, the mapper the data-binding compiler
 * generates for BaseRecyclerViewAdapterHelper (built with data binding on; its AAR does not
 * carry the mapper, which the app build makes). That library has no binding layouts, so its
 * mapper binds none.
 */
package com.chad.library;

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

    @Override
    public String convertBrIdToString(int id) {
        return null;
    }
}
