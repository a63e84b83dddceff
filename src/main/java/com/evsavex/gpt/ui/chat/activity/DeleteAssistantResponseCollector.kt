/*
 * Reacts to each state of the delete-assistant request that ChatActivity collects from
 * AppViewModel. A start state may show a loading message and a completion state hides it again. On
 * success it shows a toast, posts "event_delete_assistant_success" and finishes the chat screen.
 * On failure it shows the error and, for code -2, clears the local store and opens login, or, for
 * code -3, opens the pay dialog.
 */
package com.evsavex.gpt.ui.chat.activity

import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ToastUtils
import com.evsavex.gpt.R
import com.evsavex.gpt.base.APP
import com.evsavex.gpt.logic.network.model.BaseResponse
import com.evsavex.gpt.logic.network.model.CompletionResponse
import com.evsavex.gpt.logic.network.model.EmptyResponse
import com.evsavex.gpt.logic.network.model.FailureResponse
import com.evsavex.gpt.logic.network.model.StartResponse
import com.evsavex.gpt.logic.network.model.SuccessResponse
import com.evsavex.gpt.ui.login.activity.LoginActivity
import com.jeremyliao.liveeventbus.LiveEventBus
import app.dialog.AppDialogHelper
import kotlinx.coroutines.flow.FlowCollector
import app.store.LocalStore

class DeleteAssistantResponseCollector<T>(
    val showLoading: Boolean,
    val loadingText: String,
    private val showToast: Boolean,
    val activity: ChatActivity
) :
    FlowCollector<BaseResponse<T>> {
    /**
     * The type argument T is never read, since every branch uses only the response's class,
     * message or code.
     */
    override suspend fun emit(value: BaseResponse<T>) {
        when (value) {
            is StartResponse -> if (showLoading) APP.eventViewModel.showLoading(loadingText)
            // A call with no payload (Void) answers with EmptyResponse.
            is SuccessResponse, is EmptyResponse -> {
                ToastUtils.showShort(activity.getString(R.string.tv_chat_assistant_delete_success))
                LiveEventBus.get<Boolean>("event_delete_assistant_success").post(true)
                // The success branch does not dismiss the loading message; only a completion state
                // or a failure message does that.
                activity.finishTransition()
            }

            is FailureResponse -> {
                // Dismisses loading only when the failure carries a message, and passes that
                // message rather than loadingText.
                value.msg?.let { APP.eventViewModel.dismissLoading(it) }
                if (showToast) APP.eventViewModel.showToast(value.exception.errorMessage)
                when (value.code) {
                    -2 -> {
                        LocalStore.instance.clearAll()
                        LoginActivity.start(ActivityUtils.getTopActivity())
                    }

                    -3 -> AppDialogHelper.showPayDialog(ActivityUtils.getTopActivity() as FragmentActivity)
                }
            }

            is CompletionResponse -> {
                if (showLoading) APP.eventViewModel.dismissLoading(loadingText)
            }

        }
    }
}
