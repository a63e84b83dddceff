/*
 * Gives fragments a data-binding base: the Fragment constructor takes the layout, onViewCreated
 * binds that view to DB, starts showing messages from a shared toast flow, and then runs initView
 * followed by initData. Subclasses can also send event logs through a HomeViewModel scoped to this
 * fragment.
 */
package com.evsavex.gpt.base

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.blankj.utilcode.util.ToastUtils
import app.common.launchInFragmentScope
import dialog.LoadDialogBuilder
import app.store.LocalStore
import app.auth.HomeViewModel

abstract class BaseFragment<DB : ViewDataBinding>(@LayoutRes layoutId: Int=0) : Fragment(layoutId) {

    /**
     * Assigned only in onViewCreated, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: DB

    private val logViewModel by viewModels<HomeViewModel>()

    protected abstract fun initView()
    protected abstract fun initData()

    //Process event statistics
    fun eventLogReport(type: String, data: String) {
        // Reads the current user from LocalStore at each call and sends the id as text.
        logViewModel.submit(type, LocalStore.user.username, LocalStore.user.id.toString(), data)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The view must come from a data-binding layout, or bind returns null and !! throws.
        binding = DataBindingUtil.bind(view)!!
        initToastObserver()
        // Exceptions are printed and swallowed, so a failure in initView skips initData without
        // crashing the screen.
        try {
            initView()
            initData()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun initToastObserver() {
        launchInFragmentScope {
            APP.eventViewModel.toastFlow.collect {
                // Null or empty messages are skipped.
                it?.takeIf { it.isNotEmpty() }?.let {
                    ToastUtils.showShort(it)
                }
            }
        }
    }

    private var loadDialog: LoadDialogBuilder? = null

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
