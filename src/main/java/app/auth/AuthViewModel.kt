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
     * Every result flow keeps its last value (replay = 1), so a collector that subscribes late,
     * such as a recreated screen, still gets the latest response. It also gets that value again on
     * each new subscription.
     */
    private val loginResult = MutableSharedFlow<BaseResponse<LoginBean>>(replay = 1)
    /**
     * Exposed as a read-only SharedFlow so that only this ViewModel can emit into it.
     */
    @JvmField val loginResultFlow: SharedFlow<BaseResponse<LoginBean>> = loginResult

    private val passwordLoginResult = MutableSharedFlow<BaseResponse<LoginBean>>(replay = 1)
    @JvmField val passwordLoginResultFlow: SharedFlow<BaseResponse<LoginBean>> =
        passwordLoginResult

    private val codeLoginResult = MutableSharedFlow<BaseResponse<LoginBean>>(replay = 1)
    @JvmField val codeLoginResultFlow: SharedFlow<BaseResponse<LoginBean>> =
        codeLoginResult

    private val emailLoginResult = MutableSharedFlow<BaseResponse<LoginBean>>(replay = 1)
    @JvmField val emailLoginResultFlow: SharedFlow<BaseResponse<LoginBean>> =
        emailLoginResult

    private val tokenLoginResult = MutableSharedFlow<BaseResponse<LoginBean>>(replay = 1)
    @JvmField val tokenLoginResultFlow: SharedFlow<BaseResponse<LoginBean>> =
        tokenLoginResult
    private val sendCodeResult = MutableSharedFlow<BaseResponse<Void>>(replay = 1)
    @JvmField val sendCodeResultFlow: SharedFlow<BaseResponse<Void>> = sendCodeResult

    private val registerResult = MutableSharedFlow<BaseResponse<Void>>(replay = 1)
    @JvmField val registerResultFlow: SharedFlow<BaseResponse<Void>> = registerResult

    private val userInfoResult = MutableSharedFlow<BaseResponse<UserBean>>(replay = 1)
    @JvmField val userInfoResultFlow: SharedFlow<BaseResponse<UserBean>> = userInfoResult

    private val resetResult = MutableSharedFlow<BaseResponse<Void>>(replay = 1)
    @JvmField val resetResultFlow: SharedFlow<BaseResponse<Void>> = resetResult

    fun loginWithToken() {
        launchInViewModelScope {
            AuthRepository.renewSession()
                .collect {
                    // The visitor flag is stored before the result is emitted, so a collector
                    // reacting to the result already reads the new flag.
                    LocalStore.setVisitorLogin(true)
                    // emit waits for a slow collector, so no response is dropped on the way.
                    codeLoginResult.emit(it)
                }
        }
    }

    fun resetPassword() {
        launchInViewModelScope {
            AuthRepository.logout()
                .collect {
                    resetResult.emit(it)
                }
        }
    }

    fun loginWithPassword() {
        launchInViewModelScope {
            AuthRepository.refreshToken()
                .collect {
                    // Same order as the token path, but the flag is cleared here.
                    LocalStore.setVisitorLogin(false)
                    passwordLoginResult.emit(it)
                }
        }
    }

    fun loginWithEmail(email: String, code: String, password: String) {
        launchInViewModelScope {
            AuthRepository.loginWithPassword(email, code, password)
                .collect {
                    LocalStore.setVisitorLogin(false)
                    emailLoginResult.emit(it)
                }
        }
    }

    fun register(email: String, code: String, type: String, password: String) {
        launchInViewModelScope {
            AuthRepository.register(email, code, type, password)
                .collect {
                    loginResult.emit(it)
                }
        }
    }

    fun loginWithCode(email: String, code: String, password: String) {
        launchInViewModelScope {
            AuthRepository.loginWithCode(email, code, password)
                .collect {
                    tokenLoginResult.emit(it)
                }
        }
    }

    fun sendCode(email: String, type: String) {
        launchInViewModelScope {
            AuthRepository.sendVerifyCode(email, type)
                .collect {
                    registerResult.emit(it)
                }
        }
    }

    fun loadUserInfo() {
        launchInViewModelScope {
            AuthRepository.getUserInfo()
                .collect {
                    userInfoResult.emit(it)
                }
        }
    }

    fun updatePassword(email: String, code: String, password: String) {
        launchInViewModelScope {
            AuthRepository.changePassword(email, code, password)
                .collect {
                    sendCodeResult.emit(it)
                }
        }
    }

    /**
     * Getters hand out only the read-only views, so callers can collect but not emit.
     */
    fun getResetResultFlow(): SharedFlow<BaseResponse<Void>> {
        return resetResultFlow
    }

    fun getPasswordLoginResultFlow(): SharedFlow<BaseResponse<LoginBean>> {
        return passwordLoginResultFlow
    }

    fun getEmailLoginResultFlow(): SharedFlow<BaseResponse<LoginBean>> {
        return emailLoginResultFlow
    }

    fun getLoginResultFlow(): SharedFlow<BaseResponse<LoginBean>> {
        return loginResultFlow
    }

    fun getTokenLoginResultFlow(): SharedFlow<BaseResponse<LoginBean>> {
        return tokenLoginResultFlow
    }

    fun getSendCodeResultFlow(): SharedFlow<BaseResponse<Void>> {
        return sendCodeResultFlow
    }

    fun getRegisterResultFlow(): SharedFlow<BaseResponse<Void>> {
        return registerResultFlow
    }

    fun getUserInfoResultFlow(): SharedFlow<BaseResponse<UserBean>> {
        return userInfoResultFlow
    }
    val getUserInfoResultFlow get() = userInfoResultFlow
    fun getCodeLoginResultFlow(): SharedFlow<BaseResponse<LoginBean>> {
        return codeLoginResultFlow
    }
}
