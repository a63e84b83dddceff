/*
 * Wraps returned data, passing it to ApiResponse with code and message null.
 */
package com.evsavex.gpt.logic.network.model

data class SuccessResponse<T>(override val ret_data: T?) : ApiResponse<T>(ret_data)
