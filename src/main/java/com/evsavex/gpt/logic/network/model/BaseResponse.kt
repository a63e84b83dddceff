/*
 * Declares the nullable data, code and message, plus success flag, that responses expose.
 */
package com.evsavex.gpt.logic.network.model

abstract class BaseResponse<T> {
    abstract val ret_data: T?
    abstract val code: Int?
    abstract val msg: String?
    abstract val success: Boolean
}
