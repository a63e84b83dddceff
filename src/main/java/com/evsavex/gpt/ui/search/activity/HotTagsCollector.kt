/*
 * Applies each state of the hot-tag request, delivered as a BaseResponse through Flow collection,
 * to the SearchActivity passed in. Start and completion states show or hide loading only when
 * showLoading is set. A success replaces the activity's classes and builds a fresh TagAdapter over
 * them, while an empty state changes nothing. A failure may toast and, for codes -2 and -3, leads
 * to login or a refused dialog. emit only forwards to handleResponse.
 */
package com.evsavex.gpt.ui.search.activity

import androidx.fragment.app.FragmentActivity
import app.dialog.AppDialogHelper
import app.store.LocalStore
import com.blankj.utilcode.util.ActivityUtils
import com.evsavex.gpt.base.APP
import com.evsavex.gpt.logic.model.CreationClassBean
import com.evsavex.gpt.logic.network.model.BaseResponse
import com.evsavex.gpt.logic.network.model.CompletionResponse
import com.evsavex.gpt.logic.network.model.EmptyResponse
import com.evsavex.gpt.logic.network.model.FailureResponse
import com.evsavex.gpt.logic.network.model.StartResponse
import com.evsavex.gpt.logic.network.model.SuccessResponse
import com.evsavex.gpt.ui.login.activity.LoginActivity
import com.selnenex.tagflowlayout.TagAdapter
import kotlinx.coroutines.flow.FlowCollector

/**
 * 推荐标签内容
 */
class HotTagsCollector<T>(
        private val showLoading: Boolean,
        private val loadingMessage: String,
        private val showToast: Boolean,
        private val activity: SearchActivity
) : FlowCollector<BaseResponse<T>> {
    override suspend fun emit(response: BaseResponse<T>) {
        handleResponse(response)
    }

    suspend fun handleResponse(response: BaseResponse<T>) {
        when (response) {
            is StartResponse -> {
                if (showLoading) {
                    APP.eventViewModel.showLoading(loadingMessage)
                }
            }
            is SuccessResponse -> {
                val data = response.ret_data as MutableList<CreationClassBean>
                activity.classes.clear()
                // The activity's classes now refers to the response list itself, the same list the
                // adapter below reads, so tag-click positions in SearchActivity index the tags
                // shown.
                activity.classes = data
                // A new adapter is made on every success; TagFlowConfigurer installs the view
                // factory that turns each class into a tag view.
                val tagAdapter = TagAdapter.create(activity.classes, TagFlowConfigurer(activity))
                activity.binding.tagFlow.adapter = tagAdapter
                tagAdapter.notifyDataChanged()
            }

            is EmptyResponse -> {

            }

            is FailureResponse -> {
                response.msg?.let { APP.eventViewModel.dismissLoading(it) }
                if (showToast) {
                    APP.eventViewModel.showToast(response.exception.message)
                }

                // Code -2 wipes LocalStore before opening login from whatever activity is on top;
                // code -3 instead shows the refused dialog, which needs that top activity to be a
                // FragmentActivity.
                if (response.code == -2) {
                    LocalStore.clearAll()
                    LoginActivity.start(ActivityUtils.getTopActivity())
                } else if (response.code == -3) {
                    AppDialogHelper.showRefusedDialog(ActivityUtils.getTopActivity() as FragmentActivity)
                }
            }

            is CompletionResponse -> {
                if (showLoading) {
                    APP.eventViewModel.dismissLoading(loadingMessage)
                }
            }
            else -> {}
        }
    }
}
