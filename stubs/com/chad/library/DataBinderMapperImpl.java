/*
 * Stand-in for com.chad.library.DataBinderMapperImpl, the mapper the data-binding compiler
 * generates for BaseRecyclerViewAdapterHelper (built with data binding on; its AAR does not
 * carry the mapper, which the app build makes). That library has no binding layouts, so its
 * mapper binds none, like the adapters library's.
 */
package com.chad.library;

public class DataBinderMapperImpl
        extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {
}
