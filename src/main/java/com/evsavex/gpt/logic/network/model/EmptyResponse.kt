/*
 * ApiResponse subclass built by default, leaving data, code and message null.
 */
package com.evsavex.gpt.logic.network.model

class EmptyResponse<T> : ApiResponse<T>()
