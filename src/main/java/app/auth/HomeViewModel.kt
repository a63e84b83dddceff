/*
 * Keeps the latest app-check, init and submit responses from AuthRepository in three shared flows
 * for the screen to observe. Each of the three public methods asks the repository for a flow and
 * collects it with an inner collector, which re-emits every value into the matching private
 * MutableSharedFlow. Each flow replays its last two values, so a subscriber that arrives after a
 * response still gets it. Only the init and check-app flows are public; submit results stay inside
 * the class.
 */
package app.auth

import androidx.lifecycle.ViewModel
import app.auth2.AuthRepository
import app.common.launchInViewModelScope
import com.evsavex.gpt.logic.model.CheckAppBean
import com.evsavex.gpt.logic.model.InitBean
import com.evsavex.gpt.logic.network.model.BaseResponse
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

class HomeViewModel :ViewModel(){
    /**
     * With replay = 2, a subscriber that joins after two init responses still receives both, in
     * order; initFlow exposes the same flow read-only.
     */
    private val initChannel:MutableSharedFlow<BaseResponse<InitBean>> = MutableSharedFlow(replay = 2)
    val initFlow:SharedFlow<BaseResponse<InitBean>> = initChannel

    private val checkAppChannel:MutableSharedFlow<BaseResponse<CheckAppBean>> = MutableSharedFlow(replay = 2)
    val checkAppFlow:SharedFlow<BaseResponse<CheckAppBean>> = checkAppChannel

    private val submitChannel:MutableSharedFlow<BaseResponse<Void>> = MutableSharedFlow(replay = 2)
    private val submitFlow:SharedFlow<BaseResponse<Void>> = submitChannel

    /**
     * Each call builds a new repository flow and a new collector, so repeated calls all push their
     * responses into the same checkAppChannel in arrival order.
     */
    fun checkApp(){
        launchInViewModelScope {
            val flow =  AuthRepository.checkApp()
            val collector = CheckAppCollector()
            flow.collect(collector)
        }
    }

    fun submit(type:String,username:String,uid:String,data:String){
        launchInViewModelScope {
            val flow =  AuthRepository.submit(type,username,uid,data)
            val collector = SubmitCollector()
            flow.collect(collector)
        }
    }

    fun initialize(){
        launchInViewModelScope {
            val flow =  AuthRepository.fetchInit()
            val collector = InitCollector()
            flow.collect(collector)
        }
    }

    /**
     * Declared inner so that emit can reach the outer instance's private channel; the other two
     * collectors work the same way for their own channels.
     */
    inner class CheckAppCollector:FlowCollector<BaseResponse<CheckAppBean>>{
        override suspend fun emit(value: BaseResponse<CheckAppBean>) {
            // emit waits while a subscriber still has two values pending, so no response is lost.
            checkAppChannel.emit(value)
        }
    }

    inner class SubmitCollector:FlowCollector<BaseResponse<Void>>{
        override suspend fun emit(value: BaseResponse<Void>) {
            submitChannel.emit(value)
        }
    }

    inner class InitCollector:FlowCollector<BaseResponse<InitBean>>{
        override suspend fun emit(value: BaseResponse<InitBean>) {
            initChannel.emit(value)
        }

    }


}
