/*
 * Confirms deletion of a record and announces only a confirmed delete. Both buttons share one
 * listener that branches on the clicked view's id. The submit id posts true on
 * "event_record_delete", while the cancel id only closes the dialog, so observers never receive
 * false from this dialog.
 */
package app.dialog

import android.os.Bundle
import android.view.View
import app.databinding.TwoButtonBinding
import com.evsavex.gpt.R
import com.evsavex.gpt.base.BaseDialogFragment
import com.jeremyliao.liveeventbus.LiveEventBus

class RecordDeleteDialog : BaseDialogFragment<TwoButtonBinding>() {

    companion object {
        fun newInstance(): RecordDeleteDialog {
            val args = Bundle()
            val fragment = RecordDeleteDialog()
            fragment.arguments = args
            return fragment
        }
    }

    private val clickListener = View.OnClickListener { this.onButtonClick(it) }
    private fun onButtonClick(view: View) {
        // Ids other than the two handled ones fall through, doing nothing and keeping the dialog
        // open.
        val id = view.id
        when (id) {
            R.id.stv_dialog_cancel -> {
                dismissAllowingStateLoss()
            }
            R.id.stv_dialog_submit -> {
                LiveEventBus.get<Boolean>("event_record_delete").post(true)
                dismissAllowingStateLoss()
            }
        }
    }

    override fun initView() {
        binding.leftButton.setOnClickListener(clickListener)
        binding.rightButton.setOnClickListener(clickListener)
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_record_delete
    }
}
