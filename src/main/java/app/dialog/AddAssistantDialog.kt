/*
 * Collects a name and a description for a new assistant, sends them through AppViewModel and
 * reacts to the result stream. initView wires the close, cancel and submit clicks and starts
 * collecting addAssistantResult. submit checks both fields and disables the submit button while
 * the request runs. onResult then either closes the dialog after posting the event or re-enables
 * the button and shows the error.
 */
package app.dialog

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.auth.AppViewModel
import app.databinding.ProfileBaseBinding
import app.store.LocalStore
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ToastUtils
import com.evsavex.gpt.R
import com.evsavex.gpt.base.BaseDialogFragment
import com.evsavex.gpt.logic.network.model.BaseResponse
import com.evsavex.gpt.logic.network.model.EmptyResponse
import com.evsavex.gpt.logic.network.model.FailureResponse
import com.evsavex.gpt.logic.network.model.SuccessResponse
import com.evsavex.gpt.ui.login.activity.LoginActivity
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.launch

/** Makes the user's own assistant (name and description); posts event_add_assistant once made. */
class AddAssistantDialog : BaseDialogFragment<ProfileBaseBinding>() {

    /**
     * Scoped to this fragment, so the request and the collector share one view model.
     */
    private val viewModel by viewModels<AppViewModel>()

    companion object {
        fun newInstance() = AddAssistantDialog().apply { arguments = Bundle() }
    }

    override fun initView() {
        binding.ivDialogClose.setOnClickListener { dismissAllowingStateLoss() }
        binding.stvDialogCancel.setOnClickListener { dismissAllowingStateLoss() }
        binding.stvDialogSubmit.setOnClickListener { submit() }
        // Collection runs in the fragment's lifecycleScope, so it is cancelled when the fragment
        // is destroyed.
        lifecycleScope.launch { viewModel.addAssistantResult.collect { onResult(it) } }
    }

    private fun submit() {
        val name = binding.etDialogName.text.toString().trim()
        val explain = binding.etDialogDesc.text.toString().trim()
        // The name is checked first, so with both fields empty only the name prompt appears.
        when {
            name.isEmpty() -> ToastUtils.showShort(R.string.tv_assistant_input_name)
            explain.isEmpty() -> ToastUtils.showShort(R.string.tv_assistant_input_desc)
            else -> {
                // Kept disabled until a result arrives, so repeated taps do not send duplicate
                // requests.
                binding.stvDialogSubmit.isEnabled = false
                viewModel.addAssistant("", name, explain)
            }
        }
    }

    private fun onResult(response: BaseResponse<Void>) {
        when (response) {
            is SuccessResponse, is EmptyResponse -> {
                LiveEventBus.get<Boolean>("event_add_assistant").post(true)
                dismissAllowingStateLoss()
            }
            is FailureResponse -> {
                // Re-enabled so the user can correct the input and submit again.
                binding.stvDialogSubmit.isEnabled = true
                ToastUtils.showShort(response.exception.errorMessage)
                // Code -2 additionally clears stored data and opens login after the toast.
                if (response.code == -2) {
                    LocalStore.clearAll()
                    LoginActivity.start(ActivityUtils.getTopActivity())
                }
            }
            else -> {}
        }
    }

    override fun getLayoutId() = R.layout.dialog_add_assistant
}
