/*
 * Room access to the Message table: insert single rows, and read or delete either one marsId group
 * or every row.
 */
package com.evsavex.gpt.logic.model

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query

/**
 * Insert returns the new row id, and the delete queries return how many rows were removed.
 */
@Dao
interface MessageDao {

    //    添加消息
    @Insert
    fun insertMessage(message: Message): Long

    //    查询聊天数据消息
    @Query("select * from Message where marsId = :marsId")
    fun queryChatMessage(marsId: Int): MutableList<Message>

    //    查询所有聊天内容
    @Query("select * from Message")
    fun queryAllMessages(): MutableList<Message>

    //    按marsId删除聊天内容
    @Query("delete from message where marsId =:marsId")
    fun deleteMessage(marsId: Int): Int

    //    删除所有消息
    @Query("delete from message")
    fun deleteAllMessage(): Int
}
