/*
 * Startup screen that runs a chain of requests and routes the user by how it ends. initData first
 * launches four collectors in the lifecycle scope, one each for app init, visitor login, token
 * refresh and user info. Only then does it start app init, either at once if the agreement is
 * stored as accepted, or after a true arrives on the agreement event bus. A successful init leads
 * to a token refresh when a session is stored, or to a visitor login when none is; either login
 * success loads the user info, and success there opens MainV2Activity. LocalStore is the shared
 * state: every step reads from it or writes to it.
 */
package com.evsavex.gpt.ui.start.activity

import androidx.activity.viewModels
import androidx.fragment.app.FragmentActivity
import app.auth.AuthViewModel
import app.auth.HomeViewModel
import app.common.launchInLifecycleScope
import app.databinding.SimpleBinding
import app.store.LocalStore
import com.blankj.utilcode.util.ActivityUtils
import com.evsavex.gpt.R
import com.evsavex.gpt.base.APP
import com.evsavex.gpt.base.BaseActivity
import com.evsavex.gpt.logic.model.InitBean
import com.evsavex.gpt.logic.model.LoginBean
import com.evsavex.gpt.logic.model.UserBean
import com.evsavex.gpt.logic.network.model.CompletionResponse
import com.evsavex.gpt.logic.network.model.EmptyResponse
import com.evsavex.gpt.logic.network.model.FailureResponse
import com.evsavex.gpt.logic.network.model.StartResponse
import com.evsavex.gpt.logic.network.model.SuccessResponse
import com.evsavex.gpt.ui.login.activity.LoginActivity
import com.evsavex.gpt.ui.main.activity.MainV2Activity
import com.jeremyliao.liveeventbus.LiveEventBus
import app.dialog.AppDialogHelper

/**
 * 启动页
 *
 */
class StartActivity : BaseActivity<SimpleBinding>(R.layout.activity_start) {

    /**
     * get() view model
     */
    private val startViewModel: HomeViewModel by viewModels()

    /**
     * get() view model
     */
    private val userViewModel: AuthViewModel by viewModels()


    /**
     * 请求app信息
     */
    private fun collectStartResults() {

        //launch 初始化
        launchInLifecycleScope {

            // 加载提示
            val loadingEnable: Boolean = false
            // With loadingEnable fixed at false, the Start and Completion branches below never
            // show or dismiss a loader; each collector keeps its own copy of these flags.
            val loadingMsg: String = "Loading..."
            val showErrorToast: Boolean = true

            // Each initFlow emission is matched on its response type, and only SuccessResponse
            // moves the chain forward; EmptyResponse is ignored, so an empty result leaves the
            // screen where it is.
            startViewModel.initFlow.collect {
                when (it) {

                    // 开始
                    is StartResponse -> {
                        if (loadingEnable) {
                            APP.eventViewModel.showLoading(loadingMsg)
                        }
                    }

                    // 成功
                    is SuccessResponse -> {
                        //保存app信息到本地内存
                        val bean = it.ret_data as InitBean
                        // The init data is saved before branching, so it is stored whichever login
                        // path follows.
                        LocalStore.saveAppInit(bean)
                        //自动登录
                        if (LocalStore.hasSession()) {
                            // A stored session leads to refreshToken, whose result reaches the
                            // refreshTokenResultFlow collector; with no session, loginAsVisitor
                            // reports through visitorLoginResultFlow instead.
                            userViewModel.refreshToken()
                        } else {
                            userViewModel.loginAsVisitor()
                        }
                    }

                    // 结束
                    is CompletionResponse -> {
                        if (loadingEnable) {
                            APP.eventViewModel.dismissLoading(loadingMsg)
                        }
                    }

                    // 空数据
                    is EmptyResponse -> {}

                    // 错误
                    is FailureResponse -> {

                        // When the failure carries a msg, that text is passed to dismissLoading
                        // whatever loadingEnable says.
                        it.msg?.also { msg -> APP.eventViewModel.dismissLoading(msg) }

                        //如果要显示错误
                        if (showErrorToast) {
                            APP.eventViewModel.showToast(it.exception.errorMessage)
                        }

                        // Code -2 wipes all of LocalStore and opens login over the current top
                        // activity. Code -3 shows the token-expired dialog, which needs the top
                        // activity to be a FragmentActivity. Any other code only gets the toast.
                        when (it.code) {
                            //退出登录
                            -2 -> {
                                LocalStore.clearAll()
                                LoginActivity.start(ActivityUtils.getTopActivity())
                            }
                            //token过期
                            -3 -> {
                                AppDialogHelper.showTokenExpiredDialog(ActivityUtils.getTopActivity() as FragmentActivity)
                            }
                        }

                        // Runs after the code-specific step for every failure code, so a failed
                        // init always ends by starting LoginActivity from this screen.
                        LoginActivity.start(this@StartActivity)
                    }
                }
            }
        }

        //launch 验证码登录
        launchInLifecycleScope {

            // 加载提示
            val loadingEnable: Boolean = false
            val loadingMsg: String = "Loading..."
            val showErrorToast: Boolean = true

            // Visitor-login results are handled in the same way as token-refresh results below; on
            // failure, both fall back to LoginActivity.
            userViewModel.visitorLoginResultFlow.collect {
                when (it) {


                    // 开始
                    is StartResponse -> {
                        if (loadingEnable) {
                            APP.eventViewModel.showLoading(loadingMsg)
                        }
                    }

                    // 成功
                    is SuccessResponse -> {
                        val loginBean = it.ret_data as LoginBean
                        // The token is saved as the session first, then the full login bean, and
                        // loadUserInfo is called; its result is handled by the userInfoResultFlow
                        // collector.
                        LocalStore.saveSession(loginBean.token)
                        LocalStore.saveLoginInfo(loginBean)
                        userViewModel.loadUserInfo()
                    }

                    // 结束
                    is CompletionResponse -> {
                        if (loadingEnable) {
                            APP.eventViewModel.dismissLoading(loadingMsg)
                        }
                    }

                    // 空数据
                    is EmptyResponse -> {}

                    // 错误
                    is FailureResponse -> {

                        it.msg?.also { msg -> APP.eventViewModel.dismissLoading(msg) }

                        //如果要显示错误
                        if (showErrorToast) {
                            APP.eventViewModel.showToast(it.exception.errorMessage)
                        }

                        when (it.code) {
                            //退出登录
                            -2 -> {
                                LocalStore.clearAll()
                                LoginActivity.start(ActivityUtils.getTopActivity())
                            }
                            //token过期
                            -3 -> {
                                AppDialogHelper.showTokenExpiredDialog(ActivityUtils.getTopActivity() as FragmentActivity)
                            }
                        }

                        LoginActivity.start(this@StartActivity)
                    }
                }
            }
        }

        //launch 密码登录
        launchInLifecycleScope {

            // 加载提示
            val loadingEnable: Boolean = false
            val loadingMsg: String = "Loading..."
            val showErrorToast: Boolean = true

            // Emits the outcome of the refreshToken call made when init succeeded with a stored
            // session.
            userViewModel.refreshTokenResultFlow.collect {
                when (it) {

                    // 开始
                    is StartResponse -> {
                        if (loadingEnable) {
                            APP.eventViewModel.showLoading(loadingMsg)
                        }
                    }

                    // 成功
                    is SuccessResponse -> {
                        val loginBean = it.ret_data as LoginBean
                        // The refreshed token replaces the stored session before the user info is
                        // requested, so that request runs after the new session is saved.
                        LocalStore.saveSession(loginBean.token)
                        LocalStore.saveLoginInfo(loginBean)
                        userViewModel.loadUserInfo()
                    }

                    // 结束
                    is CompletionResponse -> {
                        if (loadingEnable) {
                            APP.eventViewModel.dismissLoading(loadingMsg)
                        }
                    }

                    // 空数据
                    is EmptyResponse -> {}

                    // 错误
                    is FailureResponse -> {

                        it.msg?.also { msg -> APP.eventViewModel.dismissLoading(msg) }

                        //如果要显示错误
                        if (showErrorToast) {
                            APP.eventViewModel.showToast(it.exception.errorMessage)
                        }

                        when (it.code) {
                            //退出登录
                            -2 -> {
                                LocalStore.clearAll()
                                LoginActivity.start(ActivityUtils.getTopActivity())
                            }
                            //token过期
                            -3 -> {
                                AppDialogHelper.showTokenExpiredDialog(ActivityUtils.getTopActivity() as FragmentActivity)
                            }
                        }

                        LoginActivity.start(this@StartActivity)
                    }
                }
            }
        }

        //launch 获取用户信息
        launchInLifecycleScope {

            // 加载提示
            val loadingEnable: Boolean = false
            val loadingMsg: String = "Loading..."
            val showErrorToast: Boolean = true

            userViewModel.userInfoResultFlow.collect {
                when (it) {

                    // 开始
                    is StartResponse -> {
                        if (loadingEnable) {
                            APP.eventViewModel.showLoading(loadingMsg)
                        }
                    }

                    // 成功
                    is SuccessResponse -> {

                        // 保存用户信息到本地内存
                        val bean = it.ret_data as UserBean
                        // The user is saved before MainV2Activity starts; this is the only path in
                        // this screen that leads to the main screen.
                        LocalStore.saveUser(bean)

                        // 跳转到 Main Activity
                        MainV2Activity.start(this@StartActivity)
                    }

                    // 结束
                    is CompletionResponse -> {
                        if (loadingEnable) {
                            APP.eventViewModel.dismissLoading(loadingMsg)
                        }
                    }

                    // 空数据
                    is EmptyResponse -> {}

                    // 错误
                    is FailureResponse -> {
                        // Unlike the other three collectors, a failure here does not start
                        // LoginActivity for every code; only -2 leads to login, and the other
                        // codes leave the user on this screen after the toast.
                        it.msg?.also { msg -> APP.eventViewModel.dismissLoading(msg) }

                        //如果要显示错误
                        if (showErrorToast) {
                            APP.eventViewModel.showToast(it.exception.errorMessage)
                        }

                        when (it.code) {
                            //退出登录
                            -2 -> {
                                LocalStore.clearAll()
                                LoginActivity.start(ActivityUtils.getTopActivity())
                            }
                            //token过期
                            -3 -> {
                                AppDialogHelper.showTokenExpiredDialog(ActivityUtils.getTopActivity() as FragmentActivity)
                            }
                        }

                    }
                }
            }
        }
    }

    /**
     * The collectors are launched before any request is triggered, so every step of the chain
     * already has a handler when initialize runs.
     */
    override fun initData() {

        //监听请求结果
        collectStartResults()

        // If the agreement is already accepted, init starts at once. If not, the agreement dialog
        // is shown and init waits for the event observed in initView.
        if (LocalStore.isAgreement()) {
            startViewModel.initialize()
        } else {
            AppDialogHelper.showAgreementDialog(this)
        }
    }

    override fun initView() {

        // The observer is tied to this activity's lifecycle; a false value does nothing, and each
        // true delivered calls initialize again.
        LiveEventBus.get<Boolean>("event_app_agreement").observe(this) {

            if (it) {
                startViewModel.initialize()
            }
        }
    }
}
