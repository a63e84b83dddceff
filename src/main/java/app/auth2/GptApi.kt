/*
 * Wraps the remote GPT endpoints as suspend functions on a singleton. Each function passes its
 * arguments unchanged to the matching GptService method, inside a block handed to the inherited
 * request, and names the bean type expected back. No function here adds logic of its own, so
 * paging, validation and error handling are left to request and the service.
 */
package app.auth2

import app.base.BaseApi
import com.evsavex.gpt.logic.model.AssistantBean
import com.evsavex.gpt.logic.model.BannerBean
import com.evsavex.gpt.logic.model.CreationBean
import com.evsavex.gpt.logic.model.CreationClassBean
import com.evsavex.gpt.logic.model.EvaluationBean
import com.evsavex.gpt.logic.model.OrderBean
import com.evsavex.gpt.logic.model.PackageBean
import com.evsavex.gpt.logic.model.PayRollBean
import com.evsavex.gpt.logic.model.RecordBean
import com.evsavex.gpt.logic.network.model.BaseResponse
import app.network.ServiceCreator as RetrofitFactory
import service.GptService

object GptApi : BaseApi() {
    /**
     * Built once, when GptApi is first accessed, since Kotlin initializes an object lazily; every
     * call below then shares this single instance.
     */
    private val service: GptService = RetrofitFactory.create(GptService::class.java)

    suspend fun getBanners() = request<List<BannerBean>> {
        service.getBanners()
    }

    /**
     * Page and size stay strings and pass through unchecked, so number formatting is up to the
     * caller.
     */
    suspend fun getRecords(page: String, size: String) = request<RecordBean> {
        service.getRecords(page, size)
    }

    suspend fun getAssistants() = request<List<AssistantBean>> {
        service.getAssistants()
    }

    suspend fun searchCreations(title: String, id: String) = request<List<CreationBean>> {
        service.searchCreations(title, id)
    }

    suspend fun getEvaluations() = request<List<EvaluationBean>> {
        service.getEvaluations()
    }

    suspend fun getCreationClasses(type: String) = request<List<CreationClassBean>> {
        service.getCreationClasses(type)
    }

    suspend fun getPackages() = request<List<PackageBean>> {
        service.getPackages()
    }

    /**
     * The Void type argument asks for no bean model back; favoriteWork, deleteWork and submitWork
     * do the same.
     */
    suspend fun submitFeedback(content: String, contact: String) = request<Void> {
        service.submitFeedback(content, contact)
    }

    /**
     * All three arguments are strings, so the compiler cannot catch a swapped order.
     */
    suspend fun createOrder(id: String, payType: String, type: String) = request<OrderBean> {
        service.createOrder(id, payType, type)
    }

    suspend fun getPayRolls() = request<List<PayRollBean>> {
        service.getPayRolls()
    }

    suspend fun favoriteWork(id: String, type: String) = request<Void> {
        service.favoriteWork(id, type)
    }

    suspend fun deleteWork(id: String) = request<Void> {
        service.deleteWork(id)
    }

    suspend fun submitWork(img: String, name: String, explain: String) = request<Void> {
        service.submitWork(img, name, explain)
    }

}
