/*
 * Serializable record with no defaults or mutable fields, so every value must be given; its nested
 * CreationComponentBean must also be Serializable for Java serialization to succeed.
 */
package com.evsavex.gpt.logic.model

import java.io.Serializable

data class CreationBean(
    val cate_id: Int,
    val create_time: Int,
    val desc_id: Int,
    val engine: String,
    val id: Int,
    val img: String,
    val iq: String,
    val keyword_id: Int,
    val use_num: String,
    val zan: String,
    val grade: String,
    val lang_id: Int,
    val name: String,
    val sentence: String,
    val status: Int,
    val title_id: Int,
    val tone_id: Int,
    val component: CreationComponentBean//组件内容
) : Serializable
