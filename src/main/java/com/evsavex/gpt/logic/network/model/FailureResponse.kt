/*
 * Wraps a RequestException, copying its code and msg into the response.
 */
package com.evsavex.gpt.logic.network.model

import request.RequestException

data class FailureResponse<T>(val exception: RequestException) : ApiResponse<T>(exception)
