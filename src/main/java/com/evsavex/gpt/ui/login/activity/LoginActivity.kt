/*
 * Runs the login screen: form clicks go to AuthViewModel, and three of its response flows are
 * collected while the activity's lifecycle scope is alive. Account login and visitor login both
 * store the token and login info, then call loadUserInfo. Its result stores the user and opens
 * MainV2Activity. collectResponse turns each response state into loading, toast and dialog calls
 * on the shared APP.eventViewModel, and it sends certain failure codes back to this screen.
 */
package com.evsavex.gpt.ui.login.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.ToastUtils
import com.evsavex.gpt.R
import com.evsavex.gpt.base.APP
import com.evsavex.gpt.base.BaseActivity
import com.evsavex.gpt.logic.network.model.BaseResponse
import com.evsavex.gpt.logic.network.model.CompletionResponse
import com.evsavex.gpt.logic.network.model.EmptyResponse
import com.evsavex.gpt.logic.network.model.FailureResponse
import com.evsavex.gpt.logic.network.model.StartResponse
import com.evsavex.gpt.logic.network.model.SuccessResponse
import com.evsavex.gpt.ui.main.activity.MainV2Activity
import app.auth.AuthViewModel
import app.common.launchInLifecycleScope
import app.databinding.LoginFormBinding
import app.dialog.AppDialogHelper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.store.LocalStore

class LoginActivity:BaseActivity<LoginFormBinding>(R.layout.activity_login) {


    val viewModel: AuthViewModel by viewModels()

    companion object Starter{
        fun start(activity: Activity){
            val intent=Intent(activity,LoginActivity::class.java)
            // NEW_TASK with CLEAR_TASK drops every activity in the task, so Back cannot return to
            // a screen that belonged to the old session.
            intent.flags=Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            activity.startActivity(intent)

        }
    }

    override fun initData() {
        launchInLifecycleScope{
            viewModel.loginResultFlow.collectResponse(
                showLoading = true,
                loadingMessage = "Loading...",
                showErrorToast = true
            ) { result->
                LocalStore.saveSession(result.token)
                LocalStore.saveLoginInfo(result)
                // The login result itself does not open the main screen; it only starts the
                // user-info request, whose result is collected below.
                viewModel.loadUserInfo()
            }
        }
        launchInLifecycleScope{
            viewModel.visitorLoginResultFlow.collectResponse(
                showLoading = true,
                loadingMessage = "Loading...",
                showErrorToast = true
            ) { result->
                LocalStore.saveSession(result.token)
                LocalStore.saveLoginInfo(result)
                viewModel.loadUserInfo()
            }
        }

        launchInLifecycleScope{
            // The loading indicator is not shown again here, because the login flows above already
            // show their own.
            viewModel.userInfoResultFlow.collectResponse(
                showLoading = false,
                loadingMessage = "Loading...",
                showErrorToast = true
            ) { result->
                LocalStore.saveUser(result)
                // The user record is saved before navigating, so the main screen starts with it in
                // LocalStore.
                MainV2Activity.start(this@LoginActivity)
            }
        }

    }

    /**
     * Collects a response flow: shows and dismisses loading, reports failures,
     * and hands the data of a successful response to [onSuccess].
     */
    private suspend inline fun <T> Flow<BaseResponse<T>>.collectResponse(
        showLoading: Boolean,
        loadingMessage: String,
        showErrorToast: Boolean,
        crossinline onSuccess: (T) -> Unit
    ) {
        // An explicit FlowCollector wraps the inline crossinline onSuccess, so the lambda can run
        // inside the collector's suspend emit.
        collect(object : FlowCollector<BaseResponse<T>> {
            override suspend fun emit(value: BaseResponse<T>) {
                // A Start shows loading and a Completion dismisses it, both only when showLoading
                // is set. Empty and unknown states are ignored.
                when (value) {
                    is StartResponse -> if (showLoading) APP.eventViewModel.showLoading(loadingMessage)
                    is SuccessResponse -> onSuccess(value.ret_data!!)
                    is EmptyResponse -> Unit
                    is FailureResponse -> {
                        // A failure dismisses loading using its own msg when it has one, whatever
                        // showLoading says.
                        value.msg?.let { APP.eventViewModel.dismissLoading(it) }
                        if (showErrorToast) APP.eventViewModel.showToast(value.exception.errorMessage)
                        // Code -2 wipes all stored data and restarts this activity as a new task.
                        // Code -3 shows the refused dialog instead. Other codes only get the
                        // optional toast.
                        if (value.code == -2) {
                            // clear the stored login and return to the login screen
                            LocalStore.clearAll()
                            // The top activity is used rather than this one, so the restart comes
                            // from whichever screen is in front.
                            LoginActivity.start(ActivityUtils.getTopActivity())
                        } else if (value.code == -3) {
                            // The cast assumes the top activity is a FragmentActivity, since the
                            // dialog helper needs one.
                            AppDialogHelper.showRefusedDialog(ActivityUtils.getTopActivity() as FragmentActivity)
                        }
                    }
                    is CompletionResponse -> if (showLoading) APP.eventViewModel.dismissLoading(loadingMessage)
                    else -> Unit
                }
            }
        })
    }

    /**
     * One listener serves the five views registered in initView and picks its action by view id.
     */
    private val clickListener = View.OnClickListener { v ->
        when(v.id) {
            R.id.iv_login_visitor ->togglePasswordVisibility(binding.secondInput, binding.firstIcon)
            R.id.ll_login_register -> ForgetPasswordActivity.start(this)
            R.id.tv_login_forget_password -> {
                val account = binding.firstInput.text.toString()
                val password = binding.secondInput.text.toString()
                // Both fields must be filled in before login is called. The account is checked
                // first, so only the first missing field is reported.
                if (ObjectUtils.isEmpty(account)) {
                    ToastUtils.showLong(getString(R.string.please_input_account))
                    return@OnClickListener
                }
                if (ObjectUtils.isEmpty(password)) {
                    ToastUtils.showLong(getString(R.string.please_input_code))
                    return@OnClickListener
                }

                // The outcome arrives on loginResultFlow, collected in initData.
                viewModel.login(account,"","2",password)
            }
            R.id.tv_login_submit -> NameRegisterActivity.start(this)
            // The outcome arrives on visitorLoginResultFlow and then follows the same
            // save-and-load path as an account login.
            R.id.ll_et_password -> viewModel.loginAsVisitor()


        }
    }

    override fun initView() {
        binding.secondRow.setOnClickListener(clickListener)
        binding.thirdLabel.setOnClickListener(clickListener)
        binding.firstRow.setOnClickListener(clickListener)
        binding.secondLabel.setOnClickListener(clickListener)
        binding.secondIcon.setOnClickListener(clickListener)
        setupFocusListeners()
    }
    /**
     * Each input's selected state follows its focus, so views styled by selected state change as
     * focus moves.
     */
    private fun setupFocusListeners() {
        binding.firstInput.setOnFocusChangeListener { v, hasFocus -> onAccountFocusChanged(v, hasFocus)};
        binding.secondInput.setOnFocusChangeListener { v, hasFocus -> onPasswordFocusChanged(v, hasFocus)};
    }
    private fun onAccountFocusChanged(v: View,hasFocus:Boolean){
        binding.firstInput.setSelected(hasFocus);
    }
    private fun onPasswordFocusChanged(v: View,hasFocus:Boolean){
        binding.secondInput.setSelected(hasFocus);
    }



}
