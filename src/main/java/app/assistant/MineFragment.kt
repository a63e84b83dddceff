package app.assistant

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import com.evsavex.gpt.R
import app.auth.AuthViewModel
import app.common.launchInFragmentScope
import app.databinding.ProfileDetailBinding
import app.dialog.AppDialogHelper
import app.store.LocalStore
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.TimeUtils
import com.evsavex.gpt.base.APP
import com.evsavex.gpt.base.BaseFragment
import com.evsavex.gpt.logic.model.UserBean
import com.evsavex.gpt.logic.network.model.CompletionResponse
import com.evsavex.gpt.logic.network.model.EmptyResponse
import com.evsavex.gpt.logic.network.model.FailureResponse
import com.evsavex.gpt.logic.network.model.StartResponse
import com.evsavex.gpt.logic.network.model.SuccessResponse
import com.evsavex.gpt.ui.login.activity.LoginActivity
import com.evsavex.gpt.ui.mine.activity.BuyActivity
import com.evsavex.gpt.ui.mine.activity.CreationActivity
import com.evsavex.gpt.ui.mine.activity.CreationRecordActivity
import com.evsavex.gpt.ui.mine.activity.SetActivity
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Profile screen that shows the stored user name and membership state, refreshes the user from the
 * network when it opens and after a payment, and routes taps to other screens.
 */
class MineFragment : BaseFragment<ProfileDetailBinding>(R.layout.fragment_mine) {

    /**
     * Scoped to this fragment, so the request and its result flow belong to this screen only.
     */
    private val viewModel by viewModels<AuthViewModel>()

    override fun initData() {
        binding.tvFifthInfo.text = LocalStore.getLoginInfo().username
        // Collected before the request, so its result can't come before the collector.
        requestData()
        // Starts the request whose results reach the collector started by requestData, which
        // updates the stored user and the membership views.
        viewModel.loadUserInfo()
        // Observed with this fragment as lifecycle owner; only a true payload reloads the user,
        // and the result goes through the same collector.
        LiveEventBus.get<Boolean>("event_pay_success").observe(this) {
            if (it) {
                viewModel.loadUserInfo()
            }
        }
    }

    /**
     * All four views share one listener that dispatches on the tapped view's id; an id with no
     * matching branch does nothing.
     */
    override fun initView() {
        binding.tvFifth.setOnClickListener(clickListener)
        binding.layoutFirst.setOnClickListener(clickListener)
        binding.layoutSecond.setOnClickListener(clickListener)
        binding.layoutThird.setOnClickListener(clickListener)
        binding.layoutFourth.setOnClickListener(clickListener)
    }

    override fun onResume() {
        super.onResume()
        // Applied on every resume, so the light status bar text is set again each time this screen
        // returns to the front.
        ImmersionBar.with(this).statusBarDarkFont(false, 0.2f).init()
    }

    companion object Factory {
        /**
         * Takes no parameters; the bundle is empty and only gives the fragment a non-null
         * arguments object.
         */
        fun newInstance(): MineFragment {
            val bundle = Bundle()
            val fragment = MineFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    private val clickListener = View.OnClickListener { view ->
        when (view.id) {
            R.id.cl_mine_record -> {
                // The destinations are started from the current top activity rather than from this
                // fragment's host.
                CreationRecordActivity.start(ActivityUtils.getTopActivity())
            }

            R.id.cl_mine_creation -> {
                CreationActivity.start(ActivityUtils.getTopActivity())
            }


            R.id.tv_mine_buy -> {
                // The tap is logged before the purchase screen opens.
                eventLogReport("click_mine_buy", "")
                BuyActivity.start(ActivityUtils.getTopActivity())
            }


            R.id.cl_mine_set -> {
                SetActivity.start(ActivityUtils.getTopActivity())
            }
        }
    }

    /**
     * Reads the stored user fresh for each view, so it must run after LocalStore holds the latest
     * user. A positive pkg_expire_time means an active membership; zero or less shows the default
     * texts and hides nextFirst.
     */
    private fun updateVipInfo() {
        binding.tvFirst.text = if (LocalStore.getUser().pkg_expire_time > 0) {
            // pkg_expire_time is in seconds and is multiplied by 1000 for milliseconds, e.g.
            // 1700000000 becomes 1700000000000, then printed as yyyy/MM/dd in the device locale.
            getString(
                R.string.mine_expiry_desc,
                TimeUtils.millis2String(
                    LocalStore.getUser().pkg_expire_time * 1000, SimpleDateFormat(
                        "yyyy/MM/dd", Locale.getDefault()
                    )
                )
            )
        } else {
            getString(R.string.mine_expiry_default)
        }

        binding.tvFifth.text = if (LocalStore.getUser().pkg_expire_time > 0) {
            getString(R.string.mine_button_desc)
        } else {
            getString(R.string.mine_button_default)
        }

        binding.tvSecond.text = if (LocalStore.getUser().pkg_expire_time > 0) {
            getString(R.string.mine_vip_desc)
        } else {
            getString(R.string.mine_vip_default)
        }

        binding.nextFirst.visibility = if (LocalStore.getUser().pkg_expire_time > 0) View.VISIBLE else View.GONE
    }

    private fun requestData() {
        launchInFragmentScope {
            // Fixed locally: with showLoading false, the start and completion branches never show
            // or hide the loading view, while error toasts are always shown.
            val showLoading = false
            val loadingText = "Loading..."
            val showErrorToast = true
            viewModel.userInfoResultFlow.collect { response ->
                when (response) {
                    is StartResponse -> {
                        if (showLoading) {
                            APP.eventViewModel.showLoading(loadingText)
                        }
                    }

                    is SuccessResponse -> {
                        // The as-cast throws if ret_data is not a UserBean.
                        val user = response.ret_data as UserBean
                        // Stored first: the view is refreshed from the user held in LocalStore.
                        LocalStore.saveUser(user)
                        updateVipInfo()
                    }

                    is EmptyResponse -> {
                    }

                    is FailureResponse -> {
                        // Any loading view tied to the failure message is dismissed before the
                        // toast.
                        response.msg?.let { APP.eventViewModel.dismissLoading(it) }
                        if (showErrorToast) {
                            APP.eventViewModel.showToast(response.exception.errorMessage)
                        }
                        // Code -2 sends the user back to login, -3 shows a dialog
                        if (response.code == -2) {
                            // Stored login and user data are wiped before the login screen opens.
                            LocalStore.clearAll()
                            LoginActivity.start(ActivityUtils.getTopActivity())
                        } else if (response.code == -3) {
                            // The dialog helper needs a FragmentActivity, so the top activity must
                            // be one or this cast throws.
                            AppDialogHelper.showRefusedDialog(ActivityUtils.getTopActivity() as FragmentActivity)
                        }
                    }

                    is CompletionResponse -> {
                        if (showLoading) {
                            APP.eventViewModel.dismissLoading(loadingText)
                        }
                    }
                }
            }
        }
    }
}
