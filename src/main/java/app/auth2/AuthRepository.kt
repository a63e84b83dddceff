/*
 * Singleton that forwards login, registration, verification-code, session, user-info and submit
 * calls to one AuthApi instance. Each suspend function wraps its call in the request block
 * inherited from BaseApi and passes its arguments on unchanged, apart from changePassword.
 */
package app.auth2

import app.base.BaseApi
import app.network.ServiceCreator

object AuthRepository : BaseApi() {

    /**
     * Created by ServiceCreator when the object is first used; every method below reuses this one
     * instance.
     */
    private val api = ServiceCreator.create(AuthApi::class.java)

    suspend fun logout() = request {
        api.logout()
    }

    suspend fun refreshToken() = request {
        api.refreshToken()
    }

    suspend fun loginWithPassword(email: String, code: String, password: String) = request {
        api.loginWithPassword(email, code, password)
    }

    suspend fun register(email: String, code: String, type: String, password: String) = request {
        api.register(email, code, type, password)
    }

    suspend fun loginWithCode(email: String, code: String, password: String) = request {
        api.loginWithCode(email, code, password)
    }

    suspend fun sendVerifyCode(email: String, type: String) = request {
        api.sendVerifyCode(email, type)
    }

    suspend fun getUserInfo() = request {
        api.getUserInfo()
    }

    /**
     * The same password goes into both of the last two arguments, so callers supply it only once.
     */
    suspend fun changePassword(email: String, code: String, password: String) = request {
        api.changePassword(email, code, password, password)
    }
    suspend fun renewSession() = request {
        api.renewSession()
    }

    suspend fun fetchInit() = request {
        api.fetchInit()
    }

    suspend fun checkApp() = request {
        api.checkApp()
    }

    suspend fun submit(type: String, username: String, uid: String, data: String) = request {
        api.submit(type, username, uid, data)
    }

}
