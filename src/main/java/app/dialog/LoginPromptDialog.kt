/*
 * Offers a single button that sends the user to the login screen. On click it first clears
 * everything in LocalStore, then starts LoginActivity from the current top activity and closes
 * itself.
 */
package app.dialog

import android.os.Bundle
import android.view.View
import app.databinding.ImageTextBaseBinding
import app.store.LocalStore
import com.blankj.utilcode.util.ActivityUtils
import com.evsavex.gpt.R
import com.evsavex.gpt.base.BaseDialogFragment
import com.evsavex.gpt.ui.login.activity.LoginActivity

class LoginPromptDialog : BaseDialogFragment<ImageTextBaseBinding>() {

    companion object {
        fun newInstance(): LoginPromptDialog {
            val args = Bundle()
            val fragment = LoginPromptDialog()
            fragment.arguments = args
            return fragment
        }
    }

    private fun onLoginClick(view: View) {
        // Runs before LoginActivity.start, so the clear has finished by the time the new activity
        // is launched.
        LocalStore.instance.clearAll()
        val activity = ActivityUtils.getTopActivity()
        LoginActivity.start(activity)
        dismissAllowingStateLoss()
    }

    override fun initView() {
        binding.shapeButton.setOnClickListener(this::onLoginClick)
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_account_cancellation
    }
}
