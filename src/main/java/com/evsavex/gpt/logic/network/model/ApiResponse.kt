/*
 * Concrete response carrying optional data, code and message; the secondary constructor fills code
 * and message from a RequestException.
 */
package com.evsavex.gpt.logic.network.model

import request.RequestException

open class ApiResponse<T>(
    override val ret_data: T? = null,
    override val code: Int? = null,
    override val msg: String? = null
) : BaseResponse<T>() {
    constructor(exception: RequestException) : this(
        ret_data = null,
        code = exception.code,
        msg = exception.msg
    )
    /**
     * True only for code 1; a null or any other code means failure.
     */
    override val success: Boolean
        get() = code!=null && code == 1
}
