/*
 * ApiResponse subtype constructed with null data, code and message throughout.
 */
package com.evsavex.gpt.logic.network.model

class StartResponse<T> : ApiResponse<T>()
