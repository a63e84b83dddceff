/*
 * Collects a feedback text and a contact email, checks that neither is empty, and passes both to
 * the activity's AppViewModel through submitFeedback. The result comes back through
 * viewModel.feedbackResult, which collectFeedbackResult starts observing from initData. A start
 * state shows the shared loading indicator and a completion state hides it. Success or an empty
 * response shows a toast and closes the screen. A failure shows the error and, for some codes,
 * resets the session or opens a dialog.
 */
package com.evsavex.gpt.ui.mine.activity

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.FragmentActivity
import app.auth.AppViewModel
import app.common.launchInLifecycleScope
import app.databinding.FeedbackFormBinding
import app.store.LocalStore
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.ToastUtils
import com.evsavex.gpt.R
import com.evsavex.gpt.base.APP
import com.evsavex.gpt.base.BaseActivity
import com.evsavex.gpt.logic.network.model.CompletionResponse
import com.evsavex.gpt.logic.network.model.EmptyResponse
import com.evsavex.gpt.logic.network.model.FailureResponse
import com.evsavex.gpt.logic.network.model.StartResponse
import com.evsavex.gpt.logic.network.model.SuccessResponse
import com.evsavex.gpt.ui.login.activity.LoginActivity
import app.dialog.AppDialogHelper

class FaceBackActivity : BaseActivity<FeedbackFormBinding>(R.layout.activity_faceback) {


    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, FaceBackActivity::class.java))
        }
    }

    override fun initData() {
        eventLogReport("click_feedback","")

        collectFeedbackResult()

    }

    /**
     * viewModels() scopes this view model to the activity, so the flow collected in
     * collectFeedbackResult belongs to the same instance that submitFeedback is called on.
     */
    private val viewModel:AppViewModel by viewModels()

    /**
     * One listener is shared by the clickable views, and onClick dispatches on the view id.
     */
    private val clickListener = View.OnClickListener(){
        onClick(it)
    }

    private fun onClick(view: View) {
        when (view.id) {
            R.id.iv_title_back ->finishTransition()
            // Feedback is checked before email, so when both are empty only the feedback prompt
            // appears. ObjectUtils.isEmpty is true only for a zero-length string, so a
            // whitespace-only entry such as " " passes and is submitted.
            R.id.tv_feedback_commit->{
                val feedback = binding.secondInput.text.toString()
                if (!ObjectUtils.isEmpty(feedback)) {
                    val email = binding.firstInput.text.toString()
                    if (!ObjectUtils.isEmpty(email)) {
                        // The analytics event is sent only after both fields pass, right before
                        // the request.
                        eventLogReport("click_feedback_commit","")

                        viewModel.submitFeedback(
                            feedback,
                            email,
                        )
                    }else{
                        ToastUtils.showShort(getString(R.string.str_email_input))
                    }
                } else {
                    ToastUtils.showShort(getString(R.string.str_feedback_input))
                }
            }
        }
    }

    override fun initView() {
        // Adds a top margin equal to the status-bar height, so the title bar sits below the status
        // bar.
        BarUtils.addMarginTopEqualStatusBarHeight(binding.settingsInclude.root)

        binding.settingsInclude.tvTitle.text = getString(R.string.tv_feedback_title)

        binding.settingsInclude.ivTitleBack.visibility = View.VISIBLE

        binding.settingsInclude.ivTitleBack.setOnClickListener(clickListener)

        binding.firstLabel.setOnClickListener(clickListener)
    }

    private fun collectFeedbackResult() {
        launchInLifecycleScope {
            viewModel.feedbackResult.collect {
                when(it) {
                    is StartResponse -> {
                        APP.eventViewModel.showLoading("Loading...")
                    }
                    is SuccessResponse, is EmptyResponse -> {
                        // An empty body counts as success: toast, then close the screen.
                        ToastUtils.showShort(getString(R.string.str_submit_success))
                        finishTransition()
                    }
                    is FailureResponse -> {
                        // The loading indicator is dismissed here only when msg is non-null. With
                        // a null msg this branch leaves the indicator as it is.
                        it.msg?.let { msg ->
                            APP.eventViewModel.dismissLoading(msg)
                        }
                        // This toast is shown for every failure, whatever its code.
                        APP.eventViewModel.showToast(it.exception.errorMessage)
                        // -2: clear the stored user and sign in again
                        if (it.code == -2) {
                            LocalStore.clearAll()
                            LoginActivity.start(ActivityUtils.getTopActivity())
                        } else if (it.code == -3) {
                            AppDialogHelper.showFailureDialog(ActivityUtils.getTopActivity() as FragmentActivity)
                        }
                    }
                    is CompletionResponse -> {
                        // Hides the loading indicator that the StartResponse branch showed.
                        APP.eventViewModel.dismissLoading("Loading...")
                    }
                }
            }
        }
    }
}
