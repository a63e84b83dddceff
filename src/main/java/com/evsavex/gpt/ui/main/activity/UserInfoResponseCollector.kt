/*
 * Maps each stage of the user-info response flow onto APP.eventViewModel and LocalStore. A success
 * payload is saved as the current user. Failures dismiss loading with their message and may show a
 * toast, then code -2 clears storage and opens login, while -3 shows a failure dialog on the top
 * activity.
 */
package com.evsavex.gpt.ui.main.activity

import androidx.fragment.app.FragmentActivity
import com.evsavex.gpt.base.APP
import com.evsavex.gpt.logic.model.UserBean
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

class UserInfoResponseCollector<T>(
    private val showLoading: Boolean,
    private val loadingText: String,
    private val showErrorToast: Boolean
) : FlowCollector<BaseResponse<T>> {
    override suspend fun emit(value: BaseResponse<T>) {
        when (value) {
            is StartResponse -> {
                if (showLoading) {
                    APP.eventViewModel.showLoading(loadingText)
                }
            }
            is SuccessResponse -> {
                // The payload must be a UserBean, because T is not checked and the cast throws
                // otherwise.
                val userBean = value.ret_data as UserBean
                LocalStore.saveUser(userBean)
            }
            is EmptyResponse -> {
            }
            is FailureResponse -> {
                // Loading is dismissed only when msg is non-null, using that message rather than
                // loadingText.
                value.msg?.let { msg ->
                    APP.eventViewModel.dismissLoading(msg)
                }
                if (showErrorToast) {
                    APP.eventViewModel.showToast(value.exception.errorMessage)
                }
                // Codes other than -2 and -3 get only the handling above.
                when (value.code) {
                    -2 -> {
                        LocalStore.clearAll()
                        // Login is started from whichever activity is currently on top, not from a
                        // stored reference.
                        val activity = com.blankj.utilcode.util.ActivityUtils.getTopActivity()
                        LoginActivity.start(activity)
                    }
                    -3 -> {
                        val activity = com.blankj.utilcode.util.ActivityUtils.getTopActivity() as FragmentActivity
                        AppDialogHelper.showFailureDialog(activity)
                    }
                }
            }
            is CompletionResponse -> {
                // The same loadingText passed to showLoading is used here to dismiss it.
                if (showLoading) {
                    APP.eventViewModel.dismissLoading(loadingText)
                }
            }
        }
    }
}
