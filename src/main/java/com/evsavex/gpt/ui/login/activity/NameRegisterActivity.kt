/*
 * Drives a registration screen in which the shared click listener checks the account, password and
 * code fields before asking AuthViewModel to send a code or register. initData starts three
 * collectors on the view model's result flows, and each maps Start, Success, Failure and
 * Completion responses to loading, toast and navigation effects. A successful register stores the
 * token and login info, then calls loadUserInfo, whose result on the user-info flow saves the user
 * and opens MainV2Activity, so that chain needs both collectors running. A successful code request
 * starts a 60-second countdown on the send-code label, which onDestroy cancels.
 */
package com.evsavex.gpt.ui.login.activity

import android.app.Activity
import android.content.Intent
import android.os.CountDownTimer
import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.FragmentActivity
import app.auth.AuthViewModel
import app.common.launchInLifecycleScope
import app.databinding.CreationInputBinding
import app.dialog.AppDialogHelper
import app.store.LocalStore
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.ToastUtils
import com.evsavex.gpt.R
import com.evsavex.gpt.base.APP
import com.evsavex.gpt.base.BaseActivity
import com.evsavex.gpt.logic.model.LoginBean
import com.evsavex.gpt.logic.model.UserBean
import com.evsavex.gpt.logic.network.model.BaseResponse
import com.evsavex.gpt.logic.network.model.CompletionResponse
import com.evsavex.gpt.logic.network.model.EmptyResponse
import com.evsavex.gpt.logic.network.model.FailureResponse
import com.evsavex.gpt.logic.network.model.StartResponse
import com.evsavex.gpt.logic.network.model.SuccessResponse
import com.evsavex.gpt.ui.main.activity.MainV2Activity
import kotlinx.coroutines.flow.FlowCollector

class NameRegisterActivity : BaseActivity<CreationInputBinding>(R.layout.activity_name_register) {

    val viewModel: AuthViewModel by viewModels()
    /**
     * Holds the running countdown so onDestroy can cancel it; stays null until a code request
     * first succeeds.
     */
    private var timer: CountDownTimer? = null

    /**
     * One listener is shared by the four views wired in initView and dispatches on view id; a
     * click whose id matches no branch does nothing.
     */
    private val clickListener = View.OnClickListener { v ->
        when (v.id) {
            R.id.tv_register_submit -> {
                val account = binding.subtitleInput.text.toString()
                val pwd = binding.contentInput.text.toString()
                if (ObjectUtils.isEmpty(account)) {
                    ToastUtils.showLong(getString(R.string.input_account_hint))
                } else if (ObjectUtils.isEmpty(pwd)) {
                    ToastUtils.showLong(getString(R.string.input_pwd_hint))
                } else {
                    // The verify code is checked only after account and password, so at most one
                    // hint toast appears per click.
                    val code = binding.titleInput.text.toString()
                    if (ObjectUtils.isEmpty(code)) {
                        ToastUtils.showShort(getString(R.string.set_username))
                    } else {
                        // The view model receives the arguments as account, code, pwd, which is
                        // not the order the fields are read in; the result arrives on
                        // registerResultFlow.
                        viewModel.register(account, code, pwd)
                    }
                }
            }

            R.id.ll_register_login -> {
                // Goes back to the previous screen instead of starting a new login screen.
                onBackPressed()
            }

            R.id.ll_et_password -> {
                // Passes the password field and its icon view, so the toggle can change both
                // together.
                togglePasswordVisibility(binding.contentInput, binding.iconView)
            }

            R.id.tv_register_code -> {
                val account = binding.subtitleInput.text.toString()
                if (ObjectUtils.isEmpty(account)) {
                    ToastUtils.showLong(getString(R.string.input_account_hint))
                } else {
                    // Only the account is needed to request a code; the result is handled by
                    // RegisterFlowCollector, which starts the countdown on success.
                    viewModel.sendCode(account, "reg")
                }
            }
        }
    }

    /**
     * collect suspends until its flow completes, so each flow gets its own launch; in one shared
     * launch, a later collector would wait on an earlier one.
     */
    override fun initData() {
        launchInLifecycleScope {
            viewModel.registerResultFlow.collect(LoginFlowCollector(true, "Loading...", true))
        }
        launchInLifecycleScope {
            viewModel.sendCodeResultFlow.collect(
                RegisterFlowCollector(
                    true,
                    "Loading...",
                    true
                )
            )
        }
        launchInLifecycleScope {
            // showLoading is false, so the user-info stage neither shows nor dismisses the
            // "Loading..." overlay on Start or Completion.
            viewModel.userInfoResultFlow.collect(UserFlowCollector(false, "Loading...", true))
        }
    }

    override fun initView() {
        binding.footerLabel.setOnClickListener(clickListener)
        binding.rightContainer.setOnClickListener(clickListener)
        binding.leftContainer.setOnClickListener(clickListener)
        binding.rightLabel.setOnClickListener(clickListener)
        binding.inputGroup.visibility = if ("website" == "google") View.GONE else View.VISIBLE

        setFocusListeners()
    }

    private fun setFocusListeners() {
        // Focus is mirrored into isSelected on each field, so state-based drawables can reflect
        // which input is active.
        binding.subtitleInput.onFocusChangeListener =
            View.OnFocusChangeListener { view: View?, isFocused: Boolean ->
                onAccountFocusChanged(view, isFocused)
            }

        binding.contentInput.onFocusChangeListener =
            View.OnFocusChangeListener { view: View?, isFocused: Boolean ->
                onPasswordFocusChanged(
                    view,
                    isFocused
                )
            }
    }

    private fun onAccountFocusChanged(view: View?, isFocused: Boolean) {
        binding.subtitleInput.isSelected = isFocused
    }

    private fun onPasswordFocusChanged(view: View?, isFocused: Boolean) {
        binding.contentInput.isSelected = isFocused
    }

    /**
     * Collects the register result. T is unchecked, but the success branch casts ret_data to
     * LoginBean.
     */
    inner class LoginFlowCollector<T>(
        private val showLoading: Boolean,
        private val loadingMsg: String,
        private val showToast: Boolean
    ) :
        FlowCollector<BaseResponse<T>> {

        override suspend fun emit(response: BaseResponse<T>) {
            handleResponse(response)
        }

        private suspend fun handleResponse(response: BaseResponse<T>) {
            when (response) {
                is StartResponse -> {
                    if (showLoading) {
                        APP.eventViewModel.showLoading(loadingMsg)
                    }
                }

                is SuccessResponse -> {
                    // The cast throws if ret_data is not a LoginBean.
                    val loginBean = response.ret_data as LoginBean
                    // The session token and login info are stored before loadUserInfo is called,
                    // and that call's result is handled by UserFlowCollector.
                    LocalStore.instance.saveSession(loginBean.token)
                    LocalStore.instance.saveLoginInfo(loginBean)
                    viewModel.loadUserInfo()
                }

                is FailureResponse -> {
                    // A failure dismisses the overlay with the response's own msg, and only when
                    // msg is non-null, while Completion dismisses with loadingMsg.
                    response.msg?.let {
                        APP.eventViewModel.dismissLoading(it)
                    }
                    if (showToast) {
                        APP.eventViewModel.showToast(response.exception.message)
                    }
                    // Code -2 wipes all local store data and opens LoginActivity from whichever
                    // activity is on top. Code -3 shows the refused dialog. Any other code gets
                    // only the toast.
                    if (response.code != null && response.code == -2) {
                        LocalStore.instance.clearAll()
                        LoginActivity.start(ActivityUtils.getTopActivity())
                    } else if (response.code != null && response.code == -3) {
                        // Requires the top activity to be a FragmentActivity, otherwise the cast
                        // throws.
                        AppDialogHelper.showRefusedDialog(ActivityUtils.getTopActivity() as FragmentActivity)
                    }
                }

                is CompletionResponse -> {
                    if (showLoading) {
                        APP.eventViewModel.dismissLoading(loadingMsg)
                    }
                }

                is EmptyResponse -> {}
            }
        }
    }

    /**
     * Handles the send-code result, and both SuccessResponse and EmptyResponse count as a sent
     * code.
     */
    inner class RegisterFlowCollector<T>(
        private val showLoading: Boolean,
        private val loadingMsg: String,
        private val showToast: Boolean
    ) :
        FlowCollector<BaseResponse<T>> {

        override suspend fun emit(response: BaseResponse<T>) {
            handleResponse(response)
        }

        private suspend fun handleResponse(response: BaseResponse<T>) {
            when (response) {
                is StartResponse -> {
                    if (showLoading) {
                        APP.eventViewModel.showLoading(loadingMsg)
                    }
                }

                is SuccessResponse -> {
                    ToastUtils.showShort(getString(R.string.wait_hint))
                    startCountdown()
                }

                is FailureResponse -> {
                    response.msg?.let {
                        APP.eventViewModel.dismissLoading(it)
                    }
                    if (showToast) {
                        APP.eventViewModel.showToast(response.exception.message)
                    }
                    if (response.code != null && response.code == -2) {
                        LocalStore.instance.clearAll()
                        LoginActivity.start(ActivityUtils.getTopActivity())
                    } else if (response.code != null && response.code == -3) {
                        AppDialogHelper.showRefusedDialog(ActivityUtils.getTopActivity() as FragmentActivity)
                    }
                }

                is CompletionResponse -> {
                    if (showLoading) {
                        APP.eventViewModel.dismissLoading(loadingMsg)
                    }
                }

                is EmptyResponse -> {
                    // An empty response gets the same hint toast and countdown as a success.
                    ToastUtils.showShort(getString(R.string.wait_hint))
                    startCountdown()
                }
            }
        }
    }

    /**
     * Collects the user-info result that loadUserInfo produces after a successful register;
     * success casts ret_data to UserBean.
     */
    inner class UserFlowCollector<T>(
        private val showLoading: Boolean,
        private val loadingMsg: String,
        private val showToast: Boolean
    ) :
        FlowCollector<BaseResponse<T>> {

        override suspend fun emit(response: BaseResponse<T>) {
            handleResponse(response)
        }

        private suspend fun handleResponse(response: BaseResponse<T>) {
            when (response) {
                is StartResponse -> {
                    if (showLoading) {
                        APP.eventViewModel.showLoading(loadingMsg)
                    }
                }

                is SuccessResponse -> {
                    val userBean = response.ret_data as UserBean
                    LocalStore.instance.saveUser(userBean)
                    // Uses the outer activity as context and does not finish this screen.
                    MainV2Activity.start(this@NameRegisterActivity)
                }

                is FailureResponse -> {
                    response.msg?.let {
                        APP.eventViewModel.dismissLoading(it)
                    }
                    if (showToast) {
                        APP.eventViewModel.showToast(response.exception.message)
                    }
                    if (response.code != null && response.code == -2) {
                        LocalStore.instance.clearAll()
                        LoginActivity.start(ActivityUtils.getTopActivity())
                    } else if (response.code != null && response.code == -3) {
                        AppDialogHelper.showRefusedDialog(ActivityUtils.getTopActivity() as FragmentActivity)
                    }
                }

                is CompletionResponse -> {
                    if (showLoading) {
                        APP.eventViewModel.dismissLoading(loadingMsg)
                    }
                }

                is EmptyResponse -> {}
            }
        }
    }

    private fun startCountdown() {
        // Counts 60,000 ms in 1,000 ms steps, so the label updates about once a second for a
        // minute.
        timer = object : CountDownTimer(60000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Integer division drops the remainder, so 42,500 ms left shows "42s".
                binding.rightLabel.text = java.lang.String.format("%ds", millisUntilFinished / 1000)
                // Disabling the label while counting blocks another code request until onFinish
                // runs.
                binding.rightLabel.isEnabled = false
                binding.rightLabel.isSelected = true
            }

            override fun onFinish() {
                // Restores the label text, enabled state and selection so a new code can be
                // requested.
                binding.rightLabel.text = getString(R.string.tv_account_fetch_code)
                binding.rightLabel.isEnabled = true
                binding.rightLabel.isSelected = false
                timer!!.cancel()
            }
        }
        timer?.start()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the timer so no tick or finish callback writes to views after the activity is
        // gone.
        timer?.cancel()
    }

    companion object {
        /**
         * Starts this screen from the given activity with no extras or flags.
         */
        fun start(activity: Activity) {
            val intent = Intent(activity, NameRegisterActivity::class.java)
            activity.startActivity(intent)
        }
    }
}
