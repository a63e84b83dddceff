/*
 * Carries a single list of strings and nothing else.
 */
package com.evsavex.gpt.logic.model

data class ResultBean(
    val list: List<String>
)
