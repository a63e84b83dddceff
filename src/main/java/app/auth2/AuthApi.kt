/*
 * Declares the account and session endpoints as Retrofit suspend functions. Each one resolves to
 * the ApiResponse envelope that BaseApi.request inspects for code and ret_data. Endpoints typed
 * ApiResponse<Void> carry no payload, so on code 1 that flow emits EmptyResponse rather than
 * SuccessResponse.
 */
package app.auth2

import com.evsavex.gpt.logic.model.CheckAppBean
import com.evsavex.gpt.logic.model.InitBean
import com.evsavex.gpt.logic.model.LoginBean
import com.evsavex.gpt.logic.model.UserBean
import com.evsavex.gpt.logic.network.model.ApiResponse
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * Every call is POST api/<method name>; fields are form-encoded under the parameter names, and
 * the session token goes in header "token" (ServiceCreator).
 */
interface AuthApi {
    @POST("api/logout")
    suspend fun logout(): ApiResponse<Void>

    @POST("api/refreshToken")
    suspend fun refreshToken(): ApiResponse<LoginBean>

    @FormUrlEncoded
    @POST("api/loginWithPassword")
    suspend fun loginWithPassword(
        @Field("email") email: String,
        @Field("code") code: String,
        @Field("password") password: String
    ): ApiResponse<LoginBean>

    @FormUrlEncoded
    @POST("api/register")
    suspend fun register(
        @Field("email") email: String,
        @Field("code") code: String,
        @Field("type") type: String,
        @Field("password") password: String
    ): ApiResponse<LoginBean>

    @FormUrlEncoded
    @POST("api/loginWithCode")
    suspend fun loginWithCode(
        @Field("email") email: String,
        @Field("code") code: String,
        @Field("password") password: String
    ): ApiResponse<LoginBean>

    /**
     * Returns ApiResponse<Void>, so a code 1 reply has no ret_data; wrapped in BaseApi.request it
     * emits Start, Empty, then Completion.
     */
    @FormUrlEncoded
    @POST("api/sendVerifyCode")
    suspend fun sendVerifyCode(
        @Field("email") email: String,
        @Field("type") type: String
    ): ApiResponse<Void>

    @POST("api/getUserInfo")
    suspend fun getUserInfo(): ApiResponse<UserBean>

    /**
     * Both password values go out as separate form fields, the second under the snake-case name
     * confirm_password; nothing here compares them.
     */
    @FormUrlEncoded
    @POST("api/changePassword")
    suspend fun changePassword(
        @Field("email") email: String,
        @Field("code") code: String,
        @Field("password") password: String,
        @Field("confirm_password") confirm_password: String
    ): ApiResponse<Void>

    @POST("api/renewSession")
    suspend fun renewSession(): ApiResponse<LoginBean>

    @POST("api/fetchInit")
    suspend fun fetchInit(): ApiResponse<InitBean>

    @POST("api/checkApp")
    suspend fun checkApp(): ApiResponse<CheckAppBean>

    @FormUrlEncoded
    @POST("api/submit")
    suspend fun submit(
        @Field("type") type: String,
        @Field("username") username: String,
        @Field("uid") uid: String,
        @Field("data") data: String
    ): ApiResponse<Void>
}
