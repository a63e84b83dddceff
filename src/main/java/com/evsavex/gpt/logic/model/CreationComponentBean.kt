/*
 * Holds six ComponentBean entries for one creation; being Serializable, the whole set can be
 * passed as a single object.
 */
package com.evsavex.gpt.logic.model

import java.io.Serializable

data class CreationComponentBean(
    val title: ComponentBean,
    val desc: ComponentBean,
    val keyword: ComponentBean,
    val lang: ComponentBean,
    val tone: ComponentBean,
    val word_num: ComponentBean
):Serializable
