/*
 * Shows a two-icon prompt that either sends the user to the purchase screen or closes the dialog.
 * The second icon opens BuyActivity on the activity currently on top. The first icon posts false
 * on the "event_pay_success" LiveEventBus channel before closing, so observers of that channel
 * also hear about a decline.
 */
package app.dialog

import android.os.Bundle
import android.view.View
import app.databinding.IconPairBinding
import com.blankj.utilcode.util.ActivityUtils
import com.evsavex.gpt.R
import com.evsavex.gpt.base.BaseDialogFragment
import com.evsavex.gpt.ui.mine.activity.BuyActivity
import com.jeremyliao.liveeventbus.LiveEventBus

class BuyPromptDialog : BaseDialogFragment<IconPairBinding>() {

    companion object {
        fun newInstance(): BuyPromptDialog {
            val args = Bundle()
            val fragment = BuyPromptDialog()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Starts BuyActivity from the top activity reported by ActivityUtils, not from this fragment's
     * host.
     */
    private fun onBuyClick(view: View) {
        val activity = ActivityUtils.getTopActivity()
        BuyActivity.start(activity)
        dismissAllowingStateLoss()
    }

    private fun onDismissClick(view: View) {
        LiveEventBus.get<Boolean>("event_pay_success").post(false)
        dismissAllowingStateLoss()
    }

    override fun initView() {
        binding.secondIcon.setOnClickListener(this::onBuyClick)
        binding.firstIcon.setOnClickListener(this::onDismissClick)
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_vip
    }
}
