/*
 * Shows the creation templates supplied by AppViewModel and opens the commit screen for a tapped
 * template. initData binds the adapter, starts collecting viewModel.creations in the lifecycle
 * scope and then triggers the search. Each emitted result either drives the shared loading
 * indicator, refills the list or runs error handling. The activity-owned creations list backs the
 * adapter and is replaced in place on every success, while the title bar leads back or to the
 * record screen.
 */
package com.evsavex.gpt.ui.mine.activity

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.FragmentActivity
import app.auth.AppViewModel
import app.common.launchInLifecycleScope
import app.databinding.EditListBaseBinding
import app.store.LocalStore
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.BarUtils
import com.evsavex.gpt.R
import com.evsavex.gpt.base.APP
import com.evsavex.gpt.base.BaseActivity
import com.evsavex.gpt.logic.model.CreationBean
import com.evsavex.gpt.logic.network.model.CompletionResponse
import com.evsavex.gpt.logic.network.model.EmptyResponse
import com.evsavex.gpt.logic.network.model.FailureResponse
import com.evsavex.gpt.logic.network.model.StartResponse
import com.evsavex.gpt.logic.network.model.SuccessResponse
import com.evsavex.gpt.ui.login.activity.LoginActivity
import com.evsavex.gpt.ui.mine.adapter.CreationAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import app.dialog.AppDialogHelper

class CreationActivity : BaseActivity<EditListBaseBinding>(R.layout.activity_creation) {

    private val viewModel: AppViewModel by viewModels()

    private val creations = mutableListOf<CreationBean>()

    /**
     * Wraps the same creations list instance that collectCreations refills, so the adapter and the
     * field always refer to one list.
     */
    private val adapter by lazy { CreationAdapter(creations).apply { animationEnable = true } }

    override fun initData() {
        binding.recyclerView.adapter = adapter
        adapter.setOnItemClickListener { adapter, view, position -> onItemClick(adapter, view, position) }

        // The collector is started before the search is called.
        collectCreations()

        // All templates: the same search as the creation home with no keyword and no class.
        viewModel.searchCreations("", "")
    }

    override fun initView() {
        BarUtils.addMarginTopEqualStatusBarHeight(binding.vTitle.titleBar)
        binding.vTitle.ivTitleBack.setOnClickListener(clickListener)
        binding.vTitle.ivTitleBack.visibility = View.VISIBLE
        binding.vTitle.tvTitle.text = getString(R.string.tv_creation_title)
        binding.vTitle.tvTitleRight.text = getString(R.string.tv_creation_record)
        binding.vTitle.tvTitleRight.visibility = View.VISIBLE
        binding.vTitle.tvTitleRight.setOnClickListener(clickListener)
    }

    /**
     * Reads the item through the activity's own adapter field rather than the wildcard-typed
     * parameter, and passes the template's id, name and component plus the literal "generate".
     */
    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val creation = this.adapter.getItem(position)
        CreationCommitActivity.start(this, creation.id, creation.name, creation.component, "generate")
    }

    /**
     * One listener serves both the back icon and the right title text, and onViewClick dispatches
     * on the clicked view's id.
     */
    private val clickListener = View.OnClickListener { v ->
        onViewClick(v)
    }

    private fun onViewClick(v: View) {
        when (v.id) {
            R.id.iv_title_back -> finishTransition()
            R.id.tv_title_right -> CreationRecordActivity.start(this)
        }
    }

    private fun collectCreations() {
        launchInLifecycleScope {
            viewModel.creations.collect { result ->
                when (result) {
                    is StartResponse -> {
                        APP.eventViewModel.showLoading("Loading...")
                    }

                    is SuccessResponse<*> -> {

                        // The local name shadows the field, which is why the field is reached
                        // below with the this@CreationActivity qualifier.
                        val creations = result.ret_data as List<CreationBean>
                        this@CreationActivity.creations.clear()
                        this@CreationActivity.creations.addAll(creations)
                        // Clear-then-addAll keeps the list instance unchanged, and setList hands
                        // the adapter that same instance.
                        adapter.setList(this@CreationActivity.creations)
                    }

                    is EmptyResponse -> {

                    }

                    is FailureResponse -> {
                        // The loading indicator is dismissed with the server message only when one
                        // is present, but the toast with the exception's message is shown in every
                        // failure.
                        val message = result.msg
                        if (message != null) {
                            APP.eventViewModel.dismissLoading(message)
                        }
                        APP.eventViewModel.showToast(result.exception.errorMessage)
                        // Code -2: clear local data and open the login screen
                        if (result.code == -2) {
                            LocalStore.clearAll()
                            LoginActivity.start(ActivityUtils.getTopActivity())
                        } else if (result.code == -3) {
                            // Code -3 shows an error dialog on whatever activity is on top, which
                            // the cast requires to be a FragmentActivity.
                            val activity = ActivityUtils.getTopActivity()
                            AppDialogHelper.showErrorDialog(activity as FragmentActivity)
                        }
                    }

                    is CompletionResponse -> {

                        // Completion dismisses the indicator with the same text that StartResponse
                        // showed.
                        APP.eventViewModel.dismissLoading("Loading...")
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Needs only a Context and passes no extras.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, CreationActivity::class.java))
        }
    }
}
