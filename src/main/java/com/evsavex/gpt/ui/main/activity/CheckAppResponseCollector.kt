/*
 * Turns each stage of the app-check response flow into UI events on APP.eventViewModel, and hands
 * the success payload to a delayed UpdateCheckTask bound to the given MainV2Activity. Loading is
 * shown on Start and dismissed on Completion only when showLoading is set. Failures share one
 * path: dismiss with the failure message, an optional toast, then extra handling keyed on the
 * response code.
 */
package com.evsavex.gpt.ui.main.activity

import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ViewUtils
import com.evsavex.gpt.base.APP
import com.evsavex.gpt.logic.model.CheckAppBean
import com.evsavex.gpt.logic.network.model.BaseResponse
import com.evsavex.gpt.logic.network.model.CompletionResponse
import com.evsavex.gpt.logic.network.model.EmptyResponse
import com.evsavex.gpt.logic.network.model.FailureResponse
import com.evsavex.gpt.logic.network.model.StartResponse
import com.evsavex.gpt.logic.network.model.SuccessResponse
import com.evsavex.gpt.ui.login.activity.LoginActivity
import app.store.LocalStore
import app.dialog.AppDialogHelper
import kotlinx.coroutines.flow.FlowCollector

/**
 * Matches UserInfoResponseCollector except on success, which schedules an update check against the
 * given activity.
 */
class CheckAppResponseCollector<T>(
    private val showLoading: Boolean,
    private val loadingText: String,
    private val showErrorToast: Boolean,
    private val activity: MainV2Activity
) : FlowCollector<BaseResponse<T>> {
    override suspend fun emit(value: BaseResponse<T>) {
        when (value) {
            is StartResponse -> {
                if (showLoading) {
                    APP.eventViewModel.showLoading(loadingText)
                }
            }
            is SuccessResponse -> {
                // The flow must carry a CheckAppBean payload here, because T is not checked and
                // the cast throws otherwise.
                val checkAppBean = value.ret_data as CheckAppBean
                // The task is posted to the UI thread and runs 1500 ms later. It captures the bean
                // and activity now and decides then whether the result warrants an update dialog.
                ViewUtils.runOnUiThreadDelayed(
                    UpdateCheckTask(checkAppBean, activity),
                    1500
                )
            }
            is EmptyResponse -> {
            }
            is FailureResponse -> {
                // Loading is dismissed only when the failure carries a non-null message, and that
                // message is passed instead of loadingText.
                value.msg?.let { msg ->
                    APP.eventViewModel.dismissLoading(msg)
                }
                if (showErrorToast) {
                    APP.eventViewModel.showToast(value.exception.errorMessage)
                }
                // Code -2 wipes LocalStore and then opens login, while -3 shows the failure
                // dialog. Any other code gets no handling beyond the dismiss and toast above.
                when (value.code) {
                    -2 -> {
                        LocalStore.clearAll()
                        val topActivity = ActivityUtils.getTopActivity()
                        LoginActivity.start(topActivity)
                    }

                    -3 -> {
                        // The cast requires whatever activity is on top at this moment to be a
                        // FragmentActivity; it is not necessarily the stored activity.
                        val topActivity = ActivityUtils.getTopActivity() as FragmentActivity
                        AppDialogHelper.showFailureDialog(topActivity)
                    }
                }
            }
            is CompletionResponse -> {
                if (showLoading) {
                    APP.eventViewModel.dismissLoading(loadingText)
                }
            }
        }
    }
}
