/*
 * Shows a paged list of purchase records with pull-to-refresh and load-more. The SpringView's
 * refresh and load-more listeners call AppViewModel.loadRecords, and ResponseCollector reacts to
 * each response from the view model's records flow. On a successful response it merges the
 * returned page into the shared records list and hands that list to the adapter. pageIndex is the
 * state the two sides share: a refresh resets it to 1, and each successful page sets it to the
 * returned page number plus one. Collection of the flow is started before the first load request
 * is issued.
 */
package com.evsavex.gpt.ui.mine.activity

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelLazy
import app.auth.AppViewModel
import app.common.launchInLifecycleScope
import app.databinding.RefreshListBinding
import app.store.LocalStore
import widget.RecordFooterView
import widget.RecordHeaderView
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.BarUtils
import com.evsavex.gpt.R
import com.evsavex.gpt.base.APP
import com.evsavex.gpt.base.BaseActivity
import com.evsavex.gpt.logic.model.BuyRecordBean
import com.evsavex.gpt.logic.model.RecordBean
import com.evsavex.gpt.logic.network.model.BaseResponse
import com.evsavex.gpt.logic.network.model.CompletionResponse
import com.evsavex.gpt.logic.network.model.EmptyResponse
import com.evsavex.gpt.logic.network.model.FailureResponse
import com.evsavex.gpt.logic.network.model.StartResponse
import com.evsavex.gpt.logic.network.model.SuccessResponse
import com.evsavex.gpt.ui.login.activity.LoginActivity
import com.evsavex.gpt.ui.mine.adapter.BuyRecordAdapter
import com.liaoinstan.springview.widget.SpringView
import app.dialog.AppDialogHelper
import kotlinx.coroutines.flow.FlowCollector

class BuyRecordActivity : BaseActivity<RefreshListBinding>(R.layout.activity_buy_record) {

    companion object Launcher {

        fun start(context: Context) {
            val starter = Intent(context, BuyRecordActivity::class.java)
            context.startActivity(starter)
        }
    }

    /**
     * Scoped to this activity's ViewModelStore, so the same instance is kept across configuration
     * changes.
     */
    private val recordViewModel: AppViewModel by ViewModelLazy(
        AppViewModel::class,
        {viewModelStore},
        {defaultViewModelProviderFactory}
    )

    /**
     * Backing list handed to the adapter on every success; it is cleared only when a successful
     * response arrives while pageIndex is 1.
     */
    private val records = mutableListOf<BuyRecordBean>();

    /**
     * Page to request next; set from the server's page number after each success rather than
     * incremented locally.
     */
    private var pageIndex = 1;

    private var pageSize = 10;

    /**
     * Built lazily, on first use in initData, and registers tv_record_go as the only clickable
     * child view.
     */
    private val recordAdapter by lazy {
        BuyRecordAdapter(records).apply {
            animationEnable = true
            addChildClickViewIds(R.id.tv_record_go)
        }
    }

    override fun initView() {
        // Moves the title bar down by the status bar height so it is not drawn under the status
        // bar.
        BarUtils.addMarginTopEqualStatusBarHeight(binding.titleInclude.titleBar)
        binding.titleInclude.tvTitle.text = getString(R.string.tv_buy_record_title)
        binding.titleInclude.ivTitleBack.apply {
            visibility = View.VISIBLE
            setOnClickListener {
                finishTransition()
            }
        }
    }

    override fun initData() {
        binding.recyclerView.adapter = recordAdapter

        recordAdapter.setEmptyView(R.layout.layout_record_empty)
        // Tapping tv_record_go on any row closes this screen, and the position is ignored.
        recordAdapter.setOnItemChildClickListener { adapter, view, position ->
            finishTransition()
        }

        binding.springView.apply {
            setType(SpringView.Type.FOLLOW)
            setListener(object : SpringView.OnFreshListener {

                override fun onRefresh() {
                    // Resetting to 1 makes the success handler clear the old rows before adding
                    // the fresh first page.
                    pageIndex = 1
                    recordViewModel.loadRecords(pageIndex, pageSize)
                }

                override fun onLoadmore() {
                    // Reuses the pageIndex left by the last success: after page 2 returns,
                    // pageIndex is 3, so this requests page 3.
                    recordViewModel.loadRecords(pageIndex, pageSize)
                }

            })
            setHeader(RecordHeaderView(this@BuyRecordActivity))
            setFooter(RecordFooterView(this@BuyRecordActivity))
        }

        collectRecords()

        recordViewModel.loadRecords(pageIndex, pageSize)
    }

    private fun collectRecords() {
        launchInLifecycleScope {
            recordViewModel.records.collect(
                ResponseCollector(
                    false,
                    "Loading...",
                    true,
                    this@BuyRecordActivity
                )
            )
        }
    }

    /**
     * Handles responses to a records request, whatever T is, by treating the success payload as a
     * RecordBean; loading controls the start and completion dialog, and showError controls the
     * failure toast.
     */
    private class ResponseCollector<T>(
        private val loading: Boolean,
        private val loadingMessage: String,
        private val showError: Boolean,
        private val activity: BuyRecordActivity
    ) : FlowCollector<BaseResponse<T>> {

        override suspend fun emit(value: BaseResponse<T>) {
            handleResponse(value)
        }
        
        suspend fun handleResponse(response: BaseResponse<T>) {
            when (response) {
                is StartResponse<T> -> {
                    if (loading) {
                        APP.eventViewModel.showLoading(loadingMessage)
                    }
                }
                is SuccessResponse<T> -> {
                    val recordPage: RecordBean = response.ret_data as RecordBean
                    // Example: after a refresh, page 1 returns 10 items, so the list is cleared,
                    // 10 rows are added and pageIndex becomes 2.
                    if (activity.pageIndex == 1) {
                        activity.records.clear()
                    }
                    activity.pageIndex = recordPage.page + 1
                    activity.records.addAll(recordPage.list)
                    // Passes the same list object each time, so the adapter always shows every
                    // page merged so far.
                    activity.recordAdapter.setList(activity.records)
                    activity.binding.springView.onFinishFreshAndLoad()
                }
                is EmptyResponse<T> -> {
                    // An empty response leaves both the list and pageIndex unchanged and only ends
                    // the refresh or load animation.
                    activity.binding.springView.onFinishFreshAndLoad()
                }
                is FailureResponse<T> -> {
                    // A message on the failure dismisses the loading dialog even when loading is
                    // false.
                    response.msg?.let {
                        APP.eventViewModel.dismissLoading(it)
                    }
                    if (showError) {
                        APP.eventViewModel.showToast(response.exception.errorMessage)
                    }
                    // Code -2 clears local storage and opens login from the current top activity;
                    // code -3 shows the refused dialog, which requires that top activity to be a
                    // FragmentActivity.
                    if (response.code == -2) {
                        //清除本地数据并重新登录
                        LocalStore.clearAll()
                        var topActivity = ActivityUtils.getTopActivity()
                        LoginActivity.start(topActivity)
                    } else if (response.code == -3) {
                        AppDialogHelper.showRefusedDialog(ActivityUtils.getTopActivity() as FragmentActivity);
                    }
                    // springView.onFinishFreshAndLoad() is called on success, empty and failure
                    // alike, so every request path ends with it.
                    activity.binding.springView.onFinishFreshAndLoad()
                }
                is CompletionResponse<T> -> {
                    // With loading false, as collectRecords passes it, both this branch and the
                    // start branch do nothing.
                    if (loading) {
                        APP.eventViewModel.dismissLoading(loadingMessage)
                    }
                }
            }
        }
    }
}
