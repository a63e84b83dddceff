package app.base

import com.evsavex.gpt.logic.network.model.ApiResponse
import com.evsavex.gpt.logic.network.model.BaseResponse
import com.evsavex.gpt.logic.network.model.CompletionResponse
import com.evsavex.gpt.logic.network.model.EmptyResponse
import com.evsavex.gpt.logic.network.model.FailureResponse
import com.evsavex.gpt.logic.network.model.StartResponse
import com.evsavex.gpt.logic.network.model.SuccessResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext
import request.RequestException

open class BaseApi {

    /**
     * A cold flow: each collection makes the call once, on Dispatchers.IO, and emits Start, then
     * Success (code 1 with ret_data), Empty (code 1, ret_data null) or Failure (any other code, or
     * no answer at all: code -1), then Completion.
     */
    suspend fun <T> request(block: suspend () -> ApiResponse<T>): Flow<BaseResponse<T>> = flow {
        emit(StartResponse())
        val result: BaseResponse<T> = try {
            val response = withContext(Dispatchers.IO) { block() }
            when {
                response.code != 1 -> FailureResponse(RequestException(response.code, response.msg))
                response.ret_data == null -> EmptyResponse()
                else -> SuccessResponse(response.ret_data)
            }
        } catch (e: Exception) {
            FailureResponse(RequestException(-1, e.message))
        }
        emit(result)
        emit(CompletionResponse())
    }
}
