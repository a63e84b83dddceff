/*
 * Runs each authentication request against AuthRepository in the view model's coroutine scope and
 * republishes every response on a shared flow of its own, so the UI observes results instead of
 * calling the repository directly. Each public method starts one collection. The visitor,
 * token-refresh and email-binding paths also write the visitor-login flag in LocalStore before
 * emitting. Every flow keeps its latest response for subscribers that arrive later.
 */
package app.auth

import androidx.lifecycle.ViewModel
import app.auth2.AuthRepository
import app.common.launchInViewModelScope
import app.store.LocalStore
import com.evsavex.gpt.logic.model.LoginBean
import com.evsavex.gpt.logic.model.UserBean
import com.evsavex.gpt.logic.network.model.BaseResponse
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

class AuthViewModel : ViewModel() {
    /**
     * With replay = 1 the last response is kept, so a collector that subscribes after the request
     * finished, such as a recreated screen, still receives it. It also means a fresh subscription
     * replays an old result.
     */
    private val loginResult = MutableSharedFlow<BaseResponse<LoginBean>>(replay = 1)
    /**
     * Exposed as a read-only SharedFlow so that only this class can emit.
     */
    val loginResultFlow: SharedFlow<BaseResponse<LoginBean>> = loginResult

    private val refreshTokenResult = MutableSharedFlow<BaseResponse<LoginBean>>(replay = 1)
    val refreshTokenResultFlow: SharedFlow<BaseResponse<LoginBean>> =
        refreshTokenResult

    private val visitorLoginResult = MutableSharedFlow<BaseResponse<LoginBean>>(replay = 1)
    val visitorLoginResultFlow: SharedFlow<BaseResponse<LoginBean>> =
        visitorLoginResult

    private val bindEmailResult = MutableSharedFlow<BaseResponse<LoginBean>>(replay = 1)
    val bindEmailResultFlow: SharedFlow<BaseResponse<LoginBean>> =
        bindEmailResult

    private val registerResult = MutableSharedFlow<BaseResponse<LoginBean>>(replay = 1)
    val registerResultFlow: SharedFlow<BaseResponse<LoginBean>> =
        registerResult
    private val resetPasswordResult = MutableSharedFlow<BaseResponse<Void>>(replay = 1)
    val resetPasswordResultFlow: SharedFlow<BaseResponse<Void>> = resetPasswordResult

    private val sendCodeResult = MutableSharedFlow<BaseResponse<Void>>(replay = 1)
    val sendCodeResultFlow: SharedFlow<BaseResponse<Void>> = sendCodeResult

    private val userInfoResult = MutableSharedFlow<BaseResponse<UserBean>>(replay = 1)
    val userInfoResultFlow: SharedFlow<BaseResponse<UserBean>> = userInfoResult

    private val cancelAccountResult = MutableSharedFlow<BaseResponse<Void>>(replay = 1)
    val cancelAccountResultFlow: SharedFlow<BaseResponse<Void>> = cancelAccountResult

    /**
     * Sets the flag to true for every response that renewSession yields, without looking at the
     * response content, before the UI sees it.
     */
    fun loginAsVisitor() {
        launchInViewModelScope {
            AuthRepository.renewSession()
                .collect {
                    LocalStore.setVisitorLogin(true)
                    // emit waits for a slow collector, so no response is dropped on the way.
                    visitorLoginResult.emit(it)
                }
        }
    }

    /**
     * Emits whatever logout returns, and LocalStore is not touched on this path.
     */
    fun cancelAccount() {
        launchInViewModelScope {
            AuthRepository.logout()
                .collect {
                    cancelAccountResult.emit(it)
                }
        }
    }

    fun refreshToken() {
        launchInViewModelScope {
            AuthRepository.refreshToken()
                .collect {
                    // Same order as the visitor login, but the flag is cleared here.
                    LocalStore.setVisitorLogin(false)
                    refreshTokenResult.emit(it)
                }
        }
    }

    /**
     * Collects loginWithPassword and marks the session as non-visitor before publishing, so
     * readers of LocalStore see the updated flag by the time the result arrives.
     */
    fun bindEmail(email: String, code: String, password: String) {
        launchInViewModelScope {
            AuthRepository.loginWithPassword(email, code, password)
                .collect {
                    LocalStore.setVisitorLogin(false)
                    bindEmailResult.emit(it)
                }
        }
    }

    /**
     * Forwards the response of AuthRepository.register onto loginResult, passing type through
     * unchanged.
     */
    fun login(email: String, code: String, type: String, password: String) {
        launchInViewModelScope {
            AuthRepository.register(email, code, type, password)
                .collect {
                    loginResult.emit(it)
                }
        }
    }

    /**
     * Publishes the response of AuthRepository.loginWithCode onto registerResult.
     */
    fun register(email: String, code: String, password: String) {
        launchInViewModelScope {
            AuthRepository.loginWithCode(email, code, password)
                .collect {
                    registerResult.emit(it)
                }
        }
    }

    /**
     * type is passed unchanged to sendVerifyCode, and the Void response only signals the outcome.
     */
    fun sendCode(email: String, type: String) {
        launchInViewModelScope {
            AuthRepository.sendVerifyCode(email, type)
                .collect {
                    sendCodeResult.emit(it)
                }
        }
    }

    /**
     * Each call starts a new collection, so repeated calls emit more responses into the same flow,
     * and the latest one replaces the replayed value.
     */
    fun loadUserInfo() {
        launchInViewModelScope {
            AuthRepository.getUserInfo()
                .collect {
                    userInfoResult.emit(it)
                }
        }
    }

    /**
     * Publishes the response of changePassword on resetPasswordResult.
     */
    fun resetPassword(email: String, code: String, password: String) {
        launchInViewModelScope {
            AuthRepository.changePassword(email, code, password)
                .collect {
                    resetPasswordResult.emit(it)
                }
        }
    }
}
