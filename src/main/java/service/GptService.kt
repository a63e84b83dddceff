/*
 * Declares suspend Retrofit calls. Calls with parameters send them form-encoded, and the rest
 * carry no fields. Each returns an ApiResponse wrapping a bean, a list of beans, or Void for calls
 * with no payload. The relative paths resolve against the Retrofit base URL, and the client's
 * interceptor then moves them onto the configured server.
 */
package service

import com.evsavex.gpt.logic.model.AssistantBean
import com.evsavex.gpt.logic.model.BannerBean
import com.evsavex.gpt.logic.model.CreationBean
import com.evsavex.gpt.logic.model.CreationClassBean
import com.evsavex.gpt.logic.model.EvaluationBean
import com.evsavex.gpt.logic.model.OrderBean
import com.evsavex.gpt.logic.model.PackageBean
import com.evsavex.gpt.logic.model.PayRollBean
import com.evsavex.gpt.logic.model.RecordBean
import com.evsavex.gpt.logic.network.model.ApiResponse
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * The app's API besides login: POST api/<method name>, form fields under the parameter names,
 * the session token in header "token" (ServiceCreator).
 */
interface GptService {
    @POST("api/getBanners")
    suspend fun getBanners(): ApiResponse<List<BannerBean>>

    @FormUrlEncoded
    @POST("api/getRecords")
    suspend fun getRecords(@Field("page") page: String, @Field("size") size: String): ApiResponse<RecordBean>

    @POST("api/getAssistants")
    suspend fun getAssistants(): ApiResponse<List<AssistantBean>>

    @FormUrlEncoded
    @POST("api/searchCreations")
    suspend fun searchCreations(@Field("title") title: String, @Field("id") id: String): ApiResponse<List<CreationBean>>

    @POST("api/getEvaluations")
    suspend fun getEvaluations(): ApiResponse<List<EvaluationBean>>

    @FormUrlEncoded
    @POST("api/getCreationClasses")
    suspend fun getCreationClasses(@Field("type") type: String): ApiResponse<List<CreationClassBean>>

    @POST("api/getPackages")
    suspend fun getPackages(): ApiResponse<List<PackageBean>>

    @FormUrlEncoded
    @POST("api/submitFeedback")
    suspend fun submitFeedback(@Field("content") content: String, @Field("contact") contact: String): ApiResponse<Void>

    /**
     * All three values are sent as strings exactly as given; nothing here checks them. The
     * OrderBean comes back in the response.
     */
    @FormUrlEncoded
    @POST("api/createOrder")
    suspend fun createOrder(
        @Field("id") id: String,
        @Field("payType") payType: String,
        @Field("type") type: String
    ): ApiResponse<OrderBean>

    @POST("api/getPayRolls")
    suspend fun getPayRolls(): ApiResponse<List<PayRollBean>>

    @FormUrlEncoded
    @POST("api/favoriteWork")
    suspend fun favoriteWork(@Field("id") id: String, @Field("type") type: String): ApiResponse<Void>

    @FormUrlEncoded
    @POST("api/deleteWork")
    suspend fun deleteWork(@Field("id") id: String): ApiResponse<Void>

    /**
     * img is sent as a form string like the other fields, not as a multipart file part.
     */
    @FormUrlEncoded
    @POST("api/submitWork")
    suspend fun submitWork(
        @Field("img") img: String,
        @Field("name") name: String,
        @Field("explain") explain: String
    ): ApiResponse<Void>
}
