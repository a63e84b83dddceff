/*
 * Immutable record of key, text and code, plus integer is_begin and is_end flags.
 */
package com.evsavex.gpt.logic.model

data class MessageBean(
    val is_begin: Int,
    val is_end: Int,
    val key: String,
    val text: String,
    val code: Int
)
