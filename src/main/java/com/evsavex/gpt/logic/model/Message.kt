/*
 * Room table row for one chat message, queried and deleted by marsId.
 */
package com.evsavex.gpt.logic.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.blankj.utilcode.util.TimeUtils

/**
 * Leaving id at 0 lets Room generate it on insert, and createTime stores seconds, not
 * milliseconds.
 */
@Entity
data class Message(
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0,
    var marsId: Int = 0,
    val createTime: Long = TimeUtils.getNowMills() / 1000,
    var styleType: String = "1",
    var message: String,
    //头像
    var avatar: String,
    //用户是否会员
    var isVip: Int = 0,
//    用户播放动画
    var isShow: Boolean = false,
)
