/*
 * Shows a two-button confirmation with an empty arguments bundle. The first button only closes it.
 * The second also posts true on event_delete_assistant for whichever screen observes that key.
 */
package app.dialog

import android.os.Bundle
import app.databinding.DialogButtonsBinding
import com.evsavex.gpt.R
import com.evsavex.gpt.base.BaseDialogFragment
import com.jeremyliao.liveeventbus.LiveEventBus

/** Asks before a user-made assistant is deleted; confirming posts event_delete_assistant. */
class DeleteAssistantDialog : BaseDialogFragment<DialogButtonsBinding>() {

    companion object {
        fun newInstance() = DeleteAssistantDialog().apply { arguments = Bundle() }
    }

    override fun initView() {
        // dismissAllowingStateLoss lets the dialog close even after the host has saved its state,
        // where dismiss() would throw.
        binding.firstButton.setOnClickListener { dismissAllowingStateLoss() }
        binding.secondButton.setOnClickListener {
            LiveEventBus.get<Boolean>("event_delete_assistant").post(true)
            dismissAllowingStateLoss()
        }
    }

    override fun getLayoutId() = R.layout.dialog_delete_assistant
}
