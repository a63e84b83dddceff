/*
 * ApiResponse subtype with all fields null, so success is false.
 */
package com.evsavex.gpt.logic.network.model

class CompletionResponse<T> : ApiResponse<T>()
