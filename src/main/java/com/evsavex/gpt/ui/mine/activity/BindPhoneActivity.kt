/*
 * Binding screen: three text fields are checked, and AuthViewModel is asked either to send a
 * verification code or to bind email, code and password. The click listener only validates input
 * and calls the view model. Results come back through sendCodeResultFlow and bindEmailResultFlow,
 * and initData hands each flow to its own collector. When the server accepts a code request, a
 * 60-second countdown runs on firstLabel. A successful bind posts a bus event and closes the
 * screen, and onDestroy cancels the timer the activity holds.
 */
package com.evsavex.gpt.ui.mine.activity

import android.content.Context
import android.content.Intent
import android.os.CountDownTimer
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelLazy
import app.auth.AuthViewModel
import app.common.launchInLifecycleScope
import app.databinding.FormWithSelectorBinding
import app.store.LocalStore
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.ToastUtils
import com.evsavex.gpt.R
import com.evsavex.gpt.base.APP
import com.evsavex.gpt.base.BaseActivity
import com.evsavex.gpt.logic.model.LoginBean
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

class BindPhoneActivity : BaseActivity<FormWithSelectorBinding>(R.layout.activity_bind_phone) {

    /**
     * Scoped to this activity's own ViewModelStore, so the calls made in clickListener and the
     * flows collected in initData go through the same view model instance.
     */
    val viewModel by ViewModelLazy(AuthViewModel::class, { viewModelStore }, { defaultViewModelProviderFactory })
    /**
     * Stays null until the first successful code request creates a timer, which onDestroy may then
     * cancel.
     */
    private var countDownTimer :CountDownTimer? = null

    /**
     * One listener serves every wired view and dispatches on the view id. An id that matches no
     * branch does nothing.
     */
    private val clickListener = View.OnClickListener { v ->
        when (v.id) {
            R.id.iv_title_back -> {
                finishTransition()
            }
            R.id.ll_et_password -> togglePasswordVisibility(binding.thirdInput, binding.iconView)
            // A code request needs only the address in secondInput. An empty field shows a toast
            // and returns before any request. The fixed second argument is passed through to
            // sendCode unchanged.
            R.id.tv_bind_code -> {
                val email = binding.secondInput.text.toString()
                if (ObjectUtils.isEmpty(email)) {
                    ToastUtils.showLong(getString(R.string.hint_input_account))
                    return@OnClickListener
                }
                viewModel.sendCode(email, "bind_phone")
            }
            // Fields are checked in the order email, password, code. The first empty one stops the
            // click with its own toast, so bindEmail runs only when all three hold text.
            R.id.tv_bind_submit->{
                val email = binding.secondInput.text.toString()
                if (ObjectUtils.isEmpty(email)) {
                    ToastUtils.showLong(getString(R.string.hint_input_account))
                    return@OnClickListener
                }
                val pwd = binding.thirdInput.text.toString()
                if (ObjectUtils.isEmpty(pwd)) {
                    ToastUtils.showLong(getString(R.string.hint_input_pwd))
                    return@OnClickListener
                }
                // The code read from firstInput goes in as the second argument and the
                // etBindPassword text as the third, so the order of bindEmail's parameters
                // decides which field is which.
                val regCode = binding.firstInput.text.toString()
                if (ObjectUtils.isEmpty(regCode)) {
                    ToastUtils.showShort(getString(R.string.hint_code))
                    return@OnClickListener
                }
                viewModel.bindEmail(email, regCode, pwd)
            }
        }
    }

    /**
     * Runs for 60 seconds in 1-second ticks, writing the remaining whole seconds to firstLabel.
     * For example, 42000 ms left shows "42s". While it runs, the label is disabled and selected so
     * it cannot be tapped again, and onFinish restores the resend text and enables it.
     */
    private fun startCountdown() {
        countDownTimer = object : CountDownTimer(60 * 1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                binding.firstLabel.text = String.format("%ds", millisUntilFinished / 1000)
                binding.firstLabel.isEnabled = false
                binding.firstLabel.isSelected = true
            }

            override fun onFinish() {
                binding.firstLabel.text = getString(R.string.label_resend)
                binding.firstLabel.isEnabled = true
                binding.firstLabel.isSelected = false
                countDownTimer!!.cancel()
            }
        }
        countDownTimer!!.start()
    }

    /**
     * Cancelling here stops later ticks or onFinish from writing to the binding after the activity
     * is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        countDownTimer?.cancel()
    }

    /**
     * Pushes the title bar below the status bar, shows the back icon, and attaches the shared
     * listener to the clickable views.
     */
    override fun initView() {
        BarUtils.addMarginTopEqualStatusBarHeight(binding.titleInclude.titleBar)
        binding.titleInclude.ivTitleBack.visibility = View.VISIBLE
        binding.titleInclude.ivTitleBack.setOnClickListener(clickListener)
        binding.firstLabel.setOnClickListener(clickListener)
        binding.secondLabel.setOnClickListener(clickListener)
        binding.container.setOnClickListener(clickListener)
    }

    override fun initData() {
        // Collect suspends for as long as its flow runs, so each flow is collected in a separate
        // launch. Otherwise the second flow would never be reached.
        launchInLifecycleScope {
            viewModel.bindEmailResultFlow.collect(
                BindResponseCollector<LoginBean>(
                    showDialog = true,
                    dialogMessage = "Loading...",
                    showToastOnFailure = true,
                    this@BindPhoneActivity
                )
            )
        }
        launchInLifecycleScope {
            viewModel.sendCodeResultFlow.collect(
                SendCodeResponseCollector<Void>(
                    showDialog = true,
                    dialogMessage = "Loading...",
                    showToastOnFailure = true,
                    this@BindPhoneActivity
                )
            )
        }
    }
    /**
     * Turns each stage of a bind request into UI. A start shows loading and a completion hides it.
     * Success toasts, posts true on the "event_user_bind" channel and closes the screen. It is a
     * nested, not inner, class, so it reaches the activity only through the passed reference.
     */
    private class BindResponseCollector<T>(
        private val showDialog: Boolean,
        private val dialogMessage: String,
        private val showToastOnFailure: Boolean,
        private val activity: BindPhoneActivity
    ) : FlowCollector<BaseResponse<T>> {

        override suspend fun emit(value: BaseResponse<T>) {
            handleResponse(value)
        }

        suspend fun handleResponse(response: BaseResponse<T>) {
            when (response) {
                is StartResponse -> {
                    if (showDialog) {
                        APP.eventViewModel.showLoading(dialogMessage)
                    }
                }
                is SuccessResponse, is EmptyResponse -> {
                    ToastUtils.showShort(activity.getString(R.string.tv_bind_success))
                    LiveEventBus.get<Boolean>("event_user_bind").post(true)
                    activity.finishTransition()
                }
                is FailureResponse -> {
                    // When the failure carries a message, loading is dismissed with that message.
                    // A null msg skips this step.
                    response.msg?.let { APP.eventViewModel.dismissLoading(it) }

                    if (showToastOnFailure) {
                        APP.eventViewModel.showToast(response.exception.errorMessage)
                    }
                    // Code -2 clears LocalStore and opens the login screen from whichever activity
                    // is on top. Code -3 shows the refused dialog there. Any other code gets only
                    // the toast above.
                    when (response.code) {
                        -2 -> {
                            LocalStore.clearAll();
                            LoginActivity.Starter.start(ActivityUtils.getTopActivity())
                        }
                        -3 -> {
                            // The cast throws if the top activity is not a FragmentActivity.
                            val topActivity = ActivityUtils.getTopActivity() as FragmentActivity;
                            AppDialogHelper.showRefusedDialog(topActivity)
                        }
                    }
                }
                is CompletionResponse -> {
                    // Dismisses with the same message that the StartResponse branch passed to
                    // showLoading.
                    if (showDialog) {
                        APP.eventViewModel.dismissLoading(dialogMessage)
                    }
                }
            }
        }
    }

    /**
     * Handles each stage of the code request. A success or an empty response both start the resend
     * countdown.
     */
    private class SendCodeResponseCollector<T>(
        private val showDialog: Boolean,
        private val dialogMessage: String,
        private val showToastOnFailure: Boolean,
        private val activity: BindPhoneActivity
    ) : FlowCollector<BaseResponse<T>> {

        override suspend fun emit(value: BaseResponse<T>) {
            handleResponse(value)
        }

        suspend fun handleResponse(response: BaseResponse<T>) {
            when (response) {
                is StartResponse -> {
                    if (showDialog) {
                        APP.eventViewModel.showLoading(dialogMessage)
                    }
                }
                is SuccessResponse, is EmptyResponse -> {
                    ToastUtils.showShort(activity.getString(R.string.tv_phone_code_success))
                    // The countdown starts here rather than on click, so the resend label locks
                    // only after the code request has succeeded.
                    activity.startCountdown()
                }
                is FailureResponse -> {
                    response.msg?.let { APP.eventViewModel.dismissLoading(it) }

                    if (showToastOnFailure) {
                        APP.eventViewModel.showToast(response.exception.errorMessage)
                    }
                    // Handles the -2 and -3 codes the same way as the bind collector.
                    when (response.code) {
                        -2 -> {
                            LocalStore.clearAll();
                            LoginActivity.Starter.start(ActivityUtils.getTopActivity())
                        }
                        -3 -> {
                            val topActivity = ActivityUtils.getTopActivity() as FragmentActivity;
                            AppDialogHelper.showRefusedDialog(topActivity)
                        }
                    }
                }
                is CompletionResponse -> {
                    if (showDialog) {
                        APP.eventViewModel.dismissLoading(dialogMessage)
                    }
                }
            }
        }
    }

    companion object {
        /**
         * No extras are passed, so the screen always opens with empty fields and no countdown.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, BindPhoneActivity::class.java))
        }
    }
}
