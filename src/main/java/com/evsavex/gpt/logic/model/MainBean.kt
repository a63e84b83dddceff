/*
 * Wraps one mutable integer, num, which starts at zero.
 */
package com.evsavex.gpt.logic.model

data class MainBean(
    var num: Int = 0,
)
