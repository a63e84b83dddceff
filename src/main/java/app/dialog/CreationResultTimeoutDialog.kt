/*
 * Asks the user how to proceed after a creation result times out and reports the choice as a
 * Boolean on the "event_creation_result_timeout" channel. Both buttons share one listener that
 * branches on the clicked view's id. The cancel id posts false and the submit id posts true, and
 * either one then closes the dialog.
 */
package app.dialog

import android.os.Bundle
import android.view.View
import app.databinding.TwoButtonBinding
import com.evsavex.gpt.R
import com.evsavex.gpt.base.BaseDialogFragment
import com.jeremyliao.liveeventbus.LiveEventBus

class CreationResultTimeoutDialog : BaseDialogFragment<TwoButtonBinding>() {

    companion object {
        fun newInstance(): CreationResultTimeoutDialog {
            val args = Bundle()
            val fragment = CreationResultTimeoutDialog()
            fragment.arguments = args
            return fragment
        }
    }

    private val clickListener = View.OnClickListener { this.onButtonClick(it) }
    private fun onButtonClick(view: View) {
        val id = view.id
        // A view whose id matches neither case posts nothing and leaves the dialog open.
        when (id) {
            R.id.stv_dialog_cancel -> {
                LiveEventBus.get<Boolean>("event_creation_result_timeout").post(false)
                dismissAllowingStateLoss()
            }
            R.id.stv_dialog_submit -> {
                LiveEventBus.get<Boolean>("event_creation_result_timeout").post(true)
                dismissAllowingStateLoss()
            }
        }
    }

    override fun initView() {
        binding.leftButton.setOnClickListener(clickListener)
        binding.rightButton.setOnClickListener(clickListener)
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_two_button
    }
}
