/*
 * Room database, version 1, holding only the Message table; callers reach its DAO through one
 * lazily built shared instance.
 */
package com.evsavex.gpt.logic.model

import android.content.Context

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

@Database(entities = [Message::class], version = 1)
abstract class MessageDatabase : RoomDatabase() {
    companion object {
        @Volatile
        private var instance: MessageDatabase? = null

        fun getInstance(context: Context): MessageDatabase {
            // Every call takes the lock, so concurrent first calls still build just one instance.
            synchronized(this) {
                var dbInstance = instance
                if (dbInstance == null) {
                    // The application context avoids holding an Activity, and DAO calls are
                    // allowed on the main thread.
                    dbInstance = Room.databaseBuilder(
                        context.applicationContext,
                        MessageDatabase::class.java,
                        "chat_mars_database",
                    ).allowMainThreadQueries().build()
                    instance = dbInstance
                }
                return dbInstance
            }
        }
    }

    abstract fun messageDao(): MessageDao
}
