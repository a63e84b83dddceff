/*
 * Presents the user agreement and sets the texts of both buttons. The secondary button is the
 * agree path: it stores the agreement, posts true and closes. The primary button posts false,
 * closes and finishes the host activity.
 */
package app.dialog

import app.databinding.ScrollFooterBinding
import app.store.LocalStore
import com.evsavex.gpt.R
import com.evsavex.gpt.base.BaseDialogFragment
import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * The user agreement on first launch. Agreeing stores it and posts "event_app_agreement" = true,
 * which StartActivity waits for; declining closes the app.
 */
class AgreementDialog : BaseDialogFragment<ScrollFooterBinding>() {

    override fun getLayoutId(): Int = R.layout.dialog_agreement

    override fun initView() {
        binding.footerTextSecond.setText(R.string.tv_dialog_agreement_title)
        binding.footerTextFirst.setText(R.string.tv_dialog_agreement_content)
        binding.primaryButton.setText(R.string.tv_dialog_agreement)
        binding.secondaryButton.setText(R.string.tv_dialog_greement_go)
        binding.primaryButton.setOnClickListener {
            // False is posted before the activity finishes, so a listener still receives the
            // refusal.
            LiveEventBus.get<Boolean>("event_app_agreement").post(false)
            dismissAllowingStateLoss()
            requireActivity().finish()
        }
        binding.secondaryButton.setOnClickListener {
            // Stored before the event is posted, so a listener reacting to true already sees the
            // agreement saved.
            LocalStore.setAgreement(true)
            LiveEventBus.get<Boolean>("event_app_agreement").post(true)
            dismissAllowingStateLoss()
        }
    }
}
