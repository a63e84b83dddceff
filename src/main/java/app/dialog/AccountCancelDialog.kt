/*
 * Shows the outcome of an account cancellation with a single OK button. The success flag is kept
 * in the fragment's arguments, which the framework restores when the fragment is recreated, and is
 * read back from them on each use. initView picks the title and body texts from that flag.
 * onOkClick decides whether to leave for login before closing.
 */
package app.dialog

import android.os.Bundle
import android.view.View
import android.widget.TextView
import app.databinding.ImageTextBaseBinding
import app.store.LocalStore
import com.blankj.utilcode.util.ActivityUtils
import com.evsavex.gpt.R
import com.evsavex.gpt.base.BaseDialogFragment
import com.evsavex.gpt.ui.login.activity.LoginActivity

/**
 * After an account cancellation: success (the account is gone, so OK leaves for login) or the
 * backend's refusal (OK only closes).
 */
class AccountCancelDialog : BaseDialogFragment<ImageTextBaseBinding>() {

    companion object {
        fun newInstance(success: Boolean): AccountCancelDialog {
            val fragment = AccountCancelDialog()
            fragment.arguments = Bundle().apply { putBoolean("success", success) }
            return fragment
        }
    }

    /**
     * Uses requireArguments, so it throws if the fragment was built without newInstance.
     */
    private val success get() = requireArguments().getBoolean("success")

    private fun onOkClick(view: View) {
        if (success) {
            // Local data is wiped before login opens, since on success the account no longer
            // exists.
            LocalStore.clearAll()
            LoginActivity.start(ActivityUtils.getTopActivity())
        }
        // Runs in both cases. dismissAllowingStateLoss does not fail when the host's state is
        // already saved.
        dismissAllowingStateLoss()
    }

    override fun initView() {
        val title = binding.root.findViewById<TextView>(R.id.tv_dialog_title)
        title.visibility = View.VISIBLE
        title.setText(if (success) R.string.tv_dialog_cancellation_success else R.string.set_account_error)
        binding.root.findViewById<TextView>(R.id.tv_dialog_content).setText(
            if (success) R.string.tv_dialog_cancellation_content else R.string.set_account_error_content
        )
        binding.shapeButton.setText(R.string.tv_dialog_ok)
        binding.shapeButton.setOnClickListener(this::onOkClick)
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_account_cancellation
    }
}
