package com.evsavex.gpt.logic.model

import java.io.Serializable

/**
 * 创作的类别数据
 */
data class CreationClassBean(
    var id: Int = 0,
    var title: String = "",
    var img: String = "",
) : Serializable
