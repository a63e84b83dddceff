/*
 * Groups a question text with a key and token; human_id defaults to 0 when it is omitted.
 */
package com.evsavex.gpt.logic.model

data class SendMessage(
    var key: String,
    // 问题
    var question: String,
    var token: String,
    var human_id: Int = 0
)
