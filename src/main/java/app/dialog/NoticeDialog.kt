/*
 * Builds a one-button notice from three string resource ids and a relogin flag, all kept in the
 * arguments bundle. The three public factories fix those four values, and initView reads them back
 * when the view is created. The layout's primary button is hidden, so the secondary one is the
 * only action.
 */
package app.dialog

import android.os.Bundle
import android.view.View
import app.databinding.ScrollFooterBinding
import app.store.LocalStore
import com.evsavex.gpt.R
import com.evsavex.gpt.base.BaseDialogFragment
import com.evsavex.gpt.ui.login.activity.LoginActivity

/**
 * A title, a message and one button: the dialogs the screens show when the backend answers -3.
 * With "relogin" the button clears the stored login and opens LoginActivity.
 */
class NoticeDialog : BaseDialogFragment<ScrollFooterBinding>() {

    companion object {
        /**
         * Private, so every instance comes from one of the three factories below. The values live
         * in arguments, so they survive the fragment being recreated.
         */
        private fun newInstance(title: Int, content: Int, button: Int, relogin: Boolean): NoticeDialog {
            val fragment = NoticeDialog()
            fragment.arguments = Bundle().apply {
                putInt("title", title)
                putInt("content", content)
                putInt("button", button)
                putBoolean("relogin", relogin)
            }
            return fragment
        }

        fun tokenExpired() = newInstance(
            R.string.dialog_token_expired_title, R.string.dialog_token_expired_content, R.string.dialog_login_again, true
        )

        fun refused() = newInstance(R.string.dialog_refused_title, R.string.dialog_refused_content, R.string.dialog_notice_ok, false)

        fun failure() = newInstance(R.string.dialog_failure_title, R.string.dialog_failure_content, R.string.dialog_notice_ok, false)
    }

    override fun getLayoutId(): Int = R.layout.dialog_agreement

    override fun initView() {
        val args = requireArguments()
        // Here footerTextSecond carries the title and footerTextFirst the message.
        binding.footerTextSecond.setText(args.getInt("title"))
        binding.footerTextFirst.setText(args.getInt("content"))
        binding.secondaryButton.setText(args.getInt("button"))
        binding.primaryButton.visibility = View.GONE
        binding.secondaryButton.setOnClickListener {
            // Only tokenExpired sets relogin. So only that notice clears LocalStore and opens
            // login before closing, while refused and failure just close.
            if (args.getBoolean("relogin")) {
                LocalStore.clearAll()
                LoginActivity.start(requireActivity())
            }
            dismissAllowingStateLoss()
        }
    }
}
