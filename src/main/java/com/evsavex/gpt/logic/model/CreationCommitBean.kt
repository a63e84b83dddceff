package com.evsavex.gpt.logic.model

import java.io.Serializable

/**
 * 创作的传递数据
 */
data class CreationCommitBean(
    var template_id: Int = -1,//创作模板的ID
    var title: String = "",//标题
    var keyword: String = "",//关键字
    var desc: String = "",//描述
    var tone: String = "",//语气
    var lang: String = "",//语言
    var word_num: Int = 0//字数
) : Serializable
