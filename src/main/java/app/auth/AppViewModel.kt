/*
 * Fetches app data and submits user actions through GptApi, then publishes each response to
 * screens as a replaying shared flow. Each public method starts a coroutine with
 * launchInViewModelScope, collects the upstream flow from GptApi and re-emits every BaseResponse
 * it yields into one private MutableSharedFlow. Screens read that flow through a read-only
 * SharedFlow view. Each stream caches only its latest response, so a screen that subscribes late
 * still receives it. No method depends on another, so they may be called in any order, and a
 * repeated call replaces the cached response once its own answer arrives.
 */
package app.auth

import androidx.lifecycle.ViewModel
import app.auth2.GptApi
import app.common.launchInViewModelScope
import com.evsavex.gpt.logic.model.AssistantBean
import com.evsavex.gpt.logic.model.BannerBean
import com.evsavex.gpt.logic.model.CreationBean
import com.evsavex.gpt.logic.model.CreationClassBean
import com.evsavex.gpt.logic.model.EvaluationBean
import com.evsavex.gpt.logic.model.OrderBean
import com.evsavex.gpt.logic.model.PackageBean
import com.evsavex.gpt.logic.model.PayRollBean
import com.evsavex.gpt.logic.model.RecordBean
import com.evsavex.gpt.logic.model.ResultBean
import com.evsavex.gpt.logic.network.model.BaseResponse
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/**
 * Apart from these flows the class keeps no state; each request method feeds exactly one private
 * flow, and screens reach that flow only through its read-only view.
 */
class AppViewModel : ViewModel() {
    /**
     * replay = 1 keeps just the newest response: a screen that starts collecting after the request
     * finished still gets it, and any older response is discarded.
     */
    private val mutableCreations =
        MutableSharedFlow<BaseResponse<List<CreationBean>>>(replay = 1)
    val creations: SharedFlow<BaseResponse<List<CreationBean>>> = mutableCreations

    private val mutableCreationClasses =
        MutableSharedFlow<BaseResponse<List<CreationClassBean>>>(replay = 1)
    val creationClasses: SharedFlow<BaseResponse<List<CreationClassBean>>> = mutableCreationClasses

    /**
     * The Void result streams also replay, so a screen that subscribes again sees the previous
     * submit, rating or delete outcome a second time until a newer one replaces it.
     */
    private val mutableFeedbackResult =
        MutableSharedFlow<BaseResponse<Void>>(replay = 1)
    val feedbackResult: SharedFlow<BaseResponse<Void>> = mutableFeedbackResult

    private val mutableEvaluations =
        MutableSharedFlow<BaseResponse<List<EvaluationBean>>>(replay = 1)
    /**
     * Some streams are exposed through getter functions rather than properties; both forms return
     * the same flow object, so every caller shares one replay cache.
     */
    fun getEvaluations(): SharedFlow<BaseResponse<List<EvaluationBean>>> = mutableEvaluations

    private val mutableRateResult =
        MutableSharedFlow<BaseResponse<Void>>(replay = 1)
    fun getRateResult(): SharedFlow<BaseResponse<Void>> = mutableRateResult

    private val mutableAssistants =
        MutableSharedFlow<BaseResponse<List<AssistantBean>>>(replay = 1)
    val assistants: SharedFlow<BaseResponse<List<AssistantBean>>> = mutableAssistants

    private val mutableAddAssistantResult =
        MutableSharedFlow<BaseResponse<Void>>(replay = 1)
    val addAssistantResult: SharedFlow<BaseResponse<Void>> = mutableAddAssistantResult

    private val mutableDeleteAssistantResult =
        MutableSharedFlow<BaseResponse<Void>>(replay = 1)
    val deleteAssistantResult: SharedFlow<BaseResponse<Void>> = mutableDeleteAssistantResult

    private val mutableBanners =
        MutableSharedFlow<BaseResponse<List<BannerBean>>>(replay = 1)
    val banners: SharedFlow<BaseResponse<List<BannerBean>>> = mutableBanners

    private val mutablePackages =
        MutableSharedFlow<BaseResponse<List<PackageBean>>>(replay = 1)
    fun getPackages(): SharedFlow<BaseResponse<List<PackageBean>>> = mutablePackages

    private val mutablePayRolls =
        MutableSharedFlow<BaseResponse<List<PayRollBean>>>(replay = 1)
    fun getPayRolls(): SharedFlow<BaseResponse<List<PayRollBean>>> = mutablePayRolls

    private val mutableRecords =
        MutableSharedFlow<BaseResponse<RecordBean>>(replay = 1)
    val records: SharedFlow<BaseResponse<RecordBean>> = mutableRecords

    private val mutableOrders =
        MutableSharedFlow<BaseResponse<OrderBean>>(replay = 1)
    fun getOrders(): SharedFlow<BaseResponse<OrderBean>> = mutableOrders

    private val mutableResult =
        MutableSharedFlow<BaseResponse<ResultBean>>(replay = 1)
    val result: SharedFlow<BaseResponse<ResultBean>> = mutableResult

    /**
     * Each call starts its own coroutine, so two rapid calls run in parallel, and whichever
     * response arrives last is the one the replay cache keeps.
     */
    fun rateCreation(id: String, type: String) {
        launchInViewModelScope {
            GptApi.favoriteWork(id, type).collect {
                // emit waits for a slow subscriber, so no response is dropped on the way.
                mutableRateResult.emit(it)
            }
        }
    }
    fun submitFeedback(content: String, contact: String) {
        launchInViewModelScope {
            GptApi.submitFeedback(content, contact).collect {
                mutableFeedbackResult.emit(it)
            }
        }
    }

    fun addAssistant(img: String, name: String, explain: String) {
        launchInViewModelScope {
            GptApi.submitWork(img, name, explain).collect {
                mutableAddAssistantResult.emit(it)
            }
        }
    }

    /**
     * The order response is published on the stream returned by getOrders, not on the result
     * property.
     */
    fun createOrder(id: String, payType: String, type: String) {
        launchInViewModelScope {
            GptApi.createOrder(id, payType, type).collect {
                mutableOrders.emit(it)
            }
        }
    }

    fun deleteAssistant(id: String) {
        launchInViewModelScope {
            GptApi.deleteWork(id).collect {
                mutableDeleteAssistantResult.emit(it)
            }
        }
    }

    fun loadAssistants() {
        launchInViewModelScope {
            GptApi.getAssistants().collect {
                mutableAssistants.emit(it)
            }
        }
    }

    fun loadBanners() {
        launchInViewModelScope {
            GptApi.getBanners().collect {
                mutableBanners.emit(it)
            }
        }
    }

    /**
     * page and size are sent as decimal strings, for example page 2 and size 20 become "2" and
     * "20". No range check happens here, so zero or negative values reach the API unchanged.
     */
    fun loadRecords(page: Int, size: Int) {
        launchInViewModelScope {
            GptApi.getRecords(page.toString(), size.toString()).collect {
                mutableRecords.emit(it)
            }
        }
    }

    /**
     * Every search writes to the same creations stream. If an earlier, slower search finishes
     * after a newer one, it overwrites the newer result for later subscribers.
     */
    fun searchCreations(title: String, id: String) {
        launchInViewModelScope {
            GptApi.searchCreations(title, id).collect {
                mutableCreations.emit(it)
            }
        }
    }

    fun loadEvaluations() {
        launchInViewModelScope {
            GptApi.getEvaluations().collect {
                mutableEvaluations.emit(it)
            }
        }
    }

    /**
     * type is passed through unchanged, and its classes are published on creationClasses,
     * replacing any previously loaded type's list.
     */
    fun loadCreationClasses(type: String) {
        launchInViewModelScope {
            GptApi.getCreationClasses(type).collect {
                mutableCreationClasses.emit(it)
            }
        }
    }

    fun loadPackages() {
        launchInViewModelScope {
            GptApi.getPackages().collect {
                mutablePackages.emit(it)
            }
        }
    }

    /**
     * Like the other loaders, this one emits every item the upstream flow yields, so a flow that
     * produces several responses updates subscribers several times.
     */
    fun loadPayRolls() {
        launchInViewModelScope {
            GptApi.getPayRolls().collect {
                mutablePayRolls.emit(it)
            }
        }
    }
}
