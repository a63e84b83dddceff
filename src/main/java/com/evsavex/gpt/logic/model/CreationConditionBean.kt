/*
 * Pairs a numeric id with condition text; defaults on both fields allow construction without
 * arguments.
 */
package com.evsavex.gpt.logic.model

import java.io.Serializable

data class CreationConditionBean(
    val id:Int = 0,
    val condition:String = ""
) : Serializable
