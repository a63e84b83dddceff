/*
 * Shows the account cancellation screen and sends the cancel request only after the agreement
 * label is selected. initData turns the agreement text in two labels into clickable spans, starts
 * collecting AuthViewModel's cancellation result and selects the agreement by default. initView
 * connects the title bar and buttons to one shared click listener. ResponseCollector turns each
 * phase of the request into loading, a success dialog, a toast or session handling.
 * AgreementClickableSpan opens the user protocol page when its text is tapped.
 */
package com.evsavex.gpt.ui.mine.activity

import android.content.Context
import android.content.Intent
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ToastUtils
import com.evsavex.gpt.R
import com.evsavex.gpt.base.APP
import com.evsavex.gpt.base.BaseActivity
import com.evsavex.gpt.logic.model.WebBean
import com.evsavex.gpt.logic.network.model.BaseResponse
import com.evsavex.gpt.logic.network.model.CompletionResponse
import com.evsavex.gpt.logic.network.model.EmptyResponse
import com.evsavex.gpt.logic.network.model.FailureResponse
import com.evsavex.gpt.logic.network.model.StartResponse
import com.evsavex.gpt.logic.network.model.SuccessResponse
import com.evsavex.gpt.ui.login.activity.LoginActivity
import app.auth.AuthViewModel
import app.common.launchInLifecycleScope
import app.databinding.TitledFormBinding
import app.dialog.AppDialogHelper
import app.store.LocalStore
import kotlinx.coroutines.flow.FlowCollector

/**
 * 注销账户
 */
class AccountCancellationActivity : BaseActivity<TitledFormBinding>(R.layout.activity_account_cancellation) {

    /**
     * viewModels gives this activity one AuthViewModel, so cancelAccount() and the collected
     * cancelAccountResultFlow belong to the same instance.
     */
    private val viewModel by viewModels<AuthViewModel>()
    // 需要高亮的可点击文本
    private val selectedTags = ArrayList<String>()
    /**
     * One listener handles every clickable view by its id. The selected state of captionLabel
     * stands for whether the user agreed.
     */
    private val clickListener = View.OnClickListener { view ->
        when (view.id) {
            // Toggles the agreement: if it is selected, 0 clears it, and if not, 1 selects it.
            R.id.tv_account_agreement  -> setAgreeChecked(if (binding.captionLabel.isSelected) 0 else 1)
            R.id.stv_account_cancel -> {
                // Without agreement, only a toast is shown and no cancel request is sent.
                if (!binding.captionLabel.isSelected) {
                    ToastUtils.showShort(getString(R.string.tv_cancellation_agreement_tip))
                    return@OnClickListener
                }
                viewModel.cancelAccount()
            }
            R.id.iv_title_back,
            R.id.stv_account_cancellation -> finishTransition()
        }
    }

    override fun initData() {
        val msg = binding.hintLabel.text.toString()
        val sub = binding.captionLabel.text.toString()
        // Both "-" and the agreement string are matched in the labels, and each match gets its own
        // clickable span.
        selectedTags.add("-")
        selectedTags.add(getString(R.string.tv_cancellation_agreement))
        binding.hintLabel.text = highlightTags(msg, selectedTags)
        // LinkMovementMethod is what passes taps to ClickableSpan. Without it the spans would be
        // drawn but would not respond.
        binding.hintLabel.movementMethod = LinkMovementMethod.getInstance()
        binding.captionLabel.text = highlightTags(sub, selectedTags)
        binding.captionLabel.movementMethod = LinkMovementMethod.getInstance()

        collectCancellationResult()

        // The agreement starts selected, so cancel works without first tapping the agreement
        // label.
        setAgreeChecked(1)
    }

    override fun initView() {
        BarUtils.addMarginTopEqualStatusBarHeight(binding.titleInclude.titleBar)
        binding.titleInclude.ivTitleBack.apply {
            visibility = View.VISIBLE
            setOnClickListener(clickListener)
        }
        binding.titleInclude.tvTitle.text = getString(R.string.tv_set_account_cancellation)

        binding.captionLabel.setOnClickListener(clickListener)
        binding.primaryButton.setOnClickListener(clickListener)
        binding.secondaryButton.setOnClickListener(clickListener)
    }

    /**
     * 高亮可点击的协议文本
     * @param content 内容
     * @param tag     需要高亮的文本
     */
    private fun highlightTags(content: String, tag: ArrayList<String>): CharSequence {
        val spannable = SpannableStringBuilder(content)
        // INCLUSIVE_INCLUSIVE lets a span grow when text is inserted at either of its edges.
        val spanFlag = Spanned.SPAN_INCLUSIVE_INCLUSIVE
        for (text in tag) {
            // Every start index is tried, and regionMatches succeeds only where the whole tag fits
            // there. For example, "-" in "a-b-c" gets spans at 1..2 and 3..4.
            for (i in content.indices) {
                if (content.regionMatches(i, text, 0, text.length)) {
                    spannable.setSpan(AgreementClickableSpan(text, this), i, i + text.length, spanFlag) // 设置点击事件
                }
            }
        }
        return spannable
    }

    /**
     * 监听注销结果
     */
    private fun collectCancellationResult() {
        launchInLifecycleScope {
            viewModel.cancelAccountResultFlow.collect(ResponseCollector(true, "Loading...", true, this@AccountCancellationActivity))
        }
    }

    private fun setAgreeChecked(type: Int) {
        // Only 1 selects the label, and any other value clears it.
        binding.captionLabel.isSelected = type == 1
    }

    /**
     * 网络请求 Flow 分发回调器
     */
    class ResponseCollector<T>(private val showLoading: Boolean, private val message: String, private val showToast: Boolean, private val activity: AccountCancellationActivity) : FlowCollector<BaseResponse<T>> {
        /**
         * Each value emitted by the flow is handled here in turn. The success and empty results
         * both show the same cancel-success dialog.
         */
        override suspend fun emit(value: BaseResponse<T>) {
            when (value) {
                is StartResponse   -> if (showLoading) APP.eventViewModel.showLoading(message)
                is SuccessResponse, is EmptyResponse -> AppDialogHelper.showCancelSuccess(activity)
                is FailureResponse -> {
                    // The loading is dismissed only when the failure carries msg. Code -2 clears
                    // stored data and opens login, code -3 shows the account error dialog, and
                    // other codes stop after the optional toast.
                    value.msg?.let { APP.eventViewModel.dismissLoading(it) }
                    if (showToast) APP.eventViewModel.showToast(value.exception.message)
                    if (value.code == -2) {
                        LocalStore.clearAll()
                        LoginActivity.start(ActivityUtils.getTopActivity())
                    } else if (value.code == -3) {
                        AppDialogHelper.showAccountError(ActivityUtils.getTopActivity() as FragmentActivity)
                    }
                }
                is CompletionResponse -> if (showLoading) APP.eventViewModel.dismissLoading(message)
            }
        }
    }

    /**
     * 协议文本 —— 点击事件
     */
    class AgreementClickableSpan(val tag: String, private val activity: AccountCancellationActivity) : ClickableSpan() {

        override fun onClick(widget: View) {
            // Only a span whose text contains the agreement string opens a page when tapped.
            if (tag.contains(activity.getString(R.string.tv_cancellation_agreement))) {
                val topActivity = ActivityUtils.getTopActivity()
                val title = activity.getString(R.string.tv_cancellation_agreement)
                // The page URL comes from the stored app init data, and its title is the agreement
                // string.
                val userProtocol = LocalStore.appInit.user_protocol
                AppDialogHelper.openWeb(topActivity, WebBean(title, userProtocol))
            }
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            // The span is colored with R.color.weChat from the application context. The underline
            // is turned off after the default link styling from super.
            ds.color = ContextCompat.getColor(APP.context, R.color.weChat)
            ds.isUnderlineText = false // 去掉下划线
        }
    }

    companion object {

        /**
         * Starts the screen with a plain intent that carries no extras.
         */
        fun start(context: Context) {
            val intent = Intent(context, AccountCancellationActivity::class.java)
            context.startActivity(intent)
        }
    }
}
