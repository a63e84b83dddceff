package com.evsavex.gpt.logic.model

import com.blankj.utilcode.util.ActivityUtils
import com.evsavex.gpt.R
import kotlin.random.Random

/**
 * text() throws unless username has five or more characters and name contains a hyphen; minutes
 * run 1 to 59.
 */
data class PayRollBean(
    val name: String,
    val username: String
) {

    // Masks the middle of the username and picks a random minute count for the display text
    fun text(): String = ActivityUtils.getTopActivity().getString(
        R.string.payroll, username.replaceRange(
            2, username.length - 3,
            "*****"
        ), Random.Default.nextInt(59) + 1, name.split("-")[1]
    )

}
