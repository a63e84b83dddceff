/*
 * Runs a password-reset screen where the user requests an emailed verification code, then submits
 * the email, a new password typed twice, and the code. Button taps are validated in the click
 * listener and passed to the shared AuthViewModel. initData collects four of its result flows,
 * which form a chain: a successful reset triggers a login with the same email and new password, a
 * successful login saves the session and loads user info, and loaded user info is saved before the
 * main screen opens. A successful code request starts a 60-second countdown on the fetch-code
 * label. Every flow handles failures the same way: code -2 clears local storage and returns to
 * login, and code -3 shows the refused dialog.
 */
package com.evsavex.gpt.ui.login.activity

import android.content.Context
import android.content.Intent
import android.os.CountDownTimer
import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.FragmentActivity
import app.auth.AuthViewModel
import app.common.launchInLifecycleScope
import app.databinding.SettingsFormBinding
import app.store.LocalStore
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.ToastUtils
import com.evsavex.gpt.R
import com.evsavex.gpt.base.APP
import com.evsavex.gpt.base.BaseActivity
import com.evsavex.gpt.logic.model.LoginBean
import com.evsavex.gpt.logic.model.UserBean
import com.evsavex.gpt.logic.network.model.CompletionResponse
import com.evsavex.gpt.logic.network.model.EmptyResponse
import com.evsavex.gpt.logic.network.model.FailureResponse
import com.evsavex.gpt.logic.network.model.StartResponse
import com.evsavex.gpt.logic.network.model.SuccessResponse
import com.evsavex.gpt.ui.main.activity.MainV2Activity
import app.dialog.AppDialogHelper

/**
 * Binds the activity_forget_password layout through SettingsFormBinding, so views are reached by
 * generic names such as firstInput and firstLabel rather than by their layout ids.
 */
class ForgetPasswordActivity : BaseActivity<SettingsFormBinding>(R.layout.activity_forget_password) {
    companion object {
        /**
         * Sends a plain intent with no extras, because the screen gets all of its input from the
         * user.
         */
        fun start(context: Context) {
            val intent = Intent(context, ForgetPasswordActivity::class.java)
            context.startActivity(intent)
        }
    }


    /**
     * Kept as a field so onDestroy can cancel a countdown that is still running; each call to
     * startCountdown assigns a new timer to it.
     */
    private var countDownTimer: CountDownTimer? = null

    /**
     * The flows exposed by this view model are collected in initData, and the click listener
     * drives its requests.
     */
    val viewModel by viewModels<AuthViewModel>()

    /**
     * One listener serves all four clickable views and picks the action from the id of the tapped
     * view.
     */
    private val clickListener = View.OnClickListener {
        when (it.id) {
            R.id.ll_et_again_password -> {
                // The first row toggles the confirm-password field; the second row toggles the
                // main password field.
                togglePasswordVisibility(binding.firstInput, binding.firstIcon)
            }
            R.id.ll_et_password -> {
                togglePasswordVisibility(binding.fourthInput, binding.secondIcon)
            }
            R.id.tv_forget_code -> {
                // Only emptiness is checked here, so an email in a bad format still goes to
                // sendCode; the "forget_pass" argument is passed through as given.
                val email = binding.thirdInput.text.toString()
                if (ObjectUtils.isEmpty(email)) {
                    ToastUtils.showLong(getString(R.string.email_is_empty_tips))
                    return@OnClickListener
                }
                //发送邮箱验证码
                viewModel.sendCode(email, "forget_pass")
            }
            // The checks run in a fixed order: email, password, password match, then code. The
            // first one that fails shows a toast and stops, so an empty email and an empty code
            // only report the email.
            R.id.tv_forget_submit -> {
                //重置密码
                val email = binding.thirdInput.text.toString()
                if (ObjectUtils.isEmpty(email)) {
                    ToastUtils.showLong(getString(R.string.email_is_empty_tips))
                    return@OnClickListener
                }
                val password = binding.fourthInput.text.toString()
                if (ObjectUtils.isEmpty(password)) {
                    ToastUtils.showLong(getString(R.string.confirm_password_is_empty_tips))
                    return@OnClickListener
                }
                val confirmPassword = binding.firstInput.text.toString()
                // This runs after the non-empty check on password, so a filled password with an
                // empty confirmation field reports a mismatch rather than an empty field.
                if (password != confirmPassword) {
                    ToastUtils.showShort(getString(R.string.tv_password_inconsistency))
                    return@OnClickListener
                }
                val code = binding.secondInput.text.toString()
                if (ObjectUtils.isEmpty(code)) {
                    ToastUtils.showShort(getString(R.string.verify_code_is_empty_tips))
                    return@OnClickListener
                }
                // The outcome comes back through resetPasswordResultFlow, not as a return value.
                viewModel.resetPassword(email, code, password)
            }
        }
    }

    private fun startCountdown() {
        // The timer lasts 60000 ms and ticks every 1000 ms. Integer division truncates the
        // seconds, so 45800 ms left shows "45s".
        countDownTimer = object : CountDownTimer(60000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                binding.firstLabel.text = String.format("%ds", millisUntilFinished / 1000)
                // Disabling the label during the countdown stops another code request until
                // onFinish enables it again.
                binding.firstLabel.isEnabled = false
                binding.firstLabel.isSelected = true
            }

            override fun onFinish() {
                // Puts back the normal fetch-code text and enabled state, so the user can request
                // a new code.
                binding.firstLabel.text = getString(R.string.tv_account_fetch_code)
                binding.firstLabel.isEnabled = true
                binding.firstLabel.isSelected = false
                countDownTimer!!.cancel()
            }
        }
        countDownTimer?.start()
    }

    /**
     * Cancelling stops onTick or onFinish from writing to the binding after the activity is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        countDownTimer?.cancel()
    }


    override fun initView() {
        // All four views share clickListener, which tells them apart by view id.
        binding.firstLabel.setOnClickListener(clickListener)
        binding.secondLabel.setOnClickListener(clickListener)
        binding.secondRow.setOnClickListener(clickListener)
        binding.firstRow.setOnClickListener(clickListener)
        // The account code row is hidden only in the google channel
        binding.contentGroup.visibility = if ("website" == "google") View.GONE else View.VISIBLE
    }

    override fun initData() {
        // Each collector runs in its own coroutine, so all four flows are watched at the same time
        // for as long as the lifecycle scope lives.
        launchInLifecycleScope {
            viewModel.resetPasswordResultFlow.collect { response ->
                when (response) {
                    is StartResponse -> APP.eventViewModel.showLoading("Loading...")
                    is EmptyResponse -> {
                        // EmptyResponse counts as a successful reset. The email and password
                        // fields are read again at this point, and those values are used to log in
                        // straight away.
                        ToastUtils.showShort(this@ForgetPasswordActivity.getString(R.string.tv_forget_password_modify_successful))
                        viewModel.login(binding.thirdInput.text.toString(), "", "2",
                            binding.fourthInput.text.toString())
                    }
                    is FailureResponse -> {
                        val msg = response.msg
                        if (msg != null) {
                            APP.eventViewModel.dismissLoading(msg)
                        }
                        APP.eventViewModel.showToast(response.exception.errorMessage)
                        // -2 clears everything in LocalStore and opens the login screen from
                        // whatever activity is on top. -3 casts that top activity to
                        // FragmentActivity to show the refused dialog.
                        if (response.code == -2) {
                            LocalStore.clearAll()
                            LoginActivity.start(ActivityUtils.getTopActivity())
                        } else if (response.code == -3) {
                            AppDialogHelper.showRefusedDialog(ActivityUtils.getTopActivity() as FragmentActivity)
                        }
                    }
                    is CompletionResponse -> APP.eventViewModel.dismissLoading("Loading...")
                    else -> {}
                }
            }
        }
        launchInLifecycleScope {
            viewModel.loginResultFlow.collect { response ->
                when (response) {
                    is StartResponse -> APP.eventViewModel.showLoading("Loading...")
                    is SuccessResponse -> {
                        // The cast assumes the login payload is a LoginBean; any other type throws
                        // ClassCastException.
                        val data = response.ret_data as LoginBean
                        // The token and login info are stored before loadUserInfo is called, so
                        // they are already saved when the user-info request starts.
                        LocalStore.saveSession(data.token)
                        LocalStore.saveLoginInfo(data)
                        viewModel.loadUserInfo()
                    }
                    is FailureResponse -> {
                        val msg = response.msg
                        if (msg != null) {
                            APP.eventViewModel.dismissLoading(msg)
                        }
                        APP.eventViewModel.showToast(response.exception.errorMessage)
                        if (response.code == -2) {
                            LocalStore.clearAll()
                            LoginActivity.start(ActivityUtils.getTopActivity())
                        } else if (response.code == -3) {
                            AppDialogHelper.showRefusedDialog(ActivityUtils.getTopActivity() as FragmentActivity)
                        }
                    }
                    is CompletionResponse -> APP.eventViewModel.dismissLoading("Loading...")
                    else -> {}
                }
            }
        }
        launchInLifecycleScope {
            viewModel.sendCodeResultFlow.collect { response ->
                when (response) {
                    is StartResponse -> APP.eventViewModel.showLoading("Loading...")
                    is SuccessResponse -> {
                        // SuccessResponse and EmptyResponse both count as a sent code and are
                        // handled the same way.
                        ToastUtils.showShort(this@ForgetPasswordActivity.getString(R.string.reset_password_success_tips))
                        startCountdown()
                    }
                    is EmptyResponse -> {
                        ToastUtils.showShort(this@ForgetPasswordActivity.getString(R.string.reset_password_success_tips))
                        startCountdown()
                    }
                    is FailureResponse -> {
                        val msg = response.msg
                        if (msg != null) {
                            APP.eventViewModel.dismissLoading(msg)
                        }
                        APP.eventViewModel.showToast(response.exception.errorMessage)
                        if (response.code == -2) {
                            LocalStore.clearAll()
                            LoginActivity.start(ActivityUtils.getTopActivity())
                        } else if (response.code == -3) {
                            AppDialogHelper.showRefusedDialog(ActivityUtils.getTopActivity() as FragmentActivity)
                        }
                    }
                    is CompletionResponse -> APP.eventViewModel.dismissLoading("Loading...")
                    else -> {}
                }
            }
        }
        launchInLifecycleScope {
            // This flow has no StartResponse or CompletionResponse branch, so the user-info
            // request never shows or dismisses a loading indicator.
            viewModel.userInfoResultFlow.collect { response ->
                when (response) {
                    is SuccessResponse -> {
                        val data = response.ret_data as UserBean
                        LocalStore.saveUser(data)
                        // Opens the main screen after the user is saved; this activity is not
                        // finished here.
                        MainV2Activity.start(this@ForgetPasswordActivity)
                    }
                    is FailureResponse -> {
                        val msg = response.msg
                        if (msg != null) {
                            APP.eventViewModel.dismissLoading(msg)
                        }
                        APP.eventViewModel.showToast(response.exception.errorMessage)
                        if (response.code == -2) {
                            LocalStore.clearAll()
                            LoginActivity.start(ActivityUtils.getTopActivity())
                        } else if (response.code == -3) {
                            AppDialogHelper.showRefusedDialog(ActivityUtils.getTopActivity() as FragmentActivity)
                        }
                    }
                    else -> {}
                }
            }
        }
    }
}
