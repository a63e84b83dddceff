/*
 * Sets up process-wide state when the application starts and exposes it through companion fields
 * that other code reads statically. onCreate stores the application context, gets the shared
 * EventViewModel from the app-level provider, initializes MMKV with its logging silenced, then
 * LocalStore and the utility library, and finally opens the message DAO. The companion fields are
 * lateinit, so they can be read only after onCreate has run.
 */
package com.evsavex.gpt.base

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import app.store.LocalStore
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.Utils
import com.evsavex.gpt.logic.model.MessageDao
import com.evsavex.gpt.logic.model.MessageDatabase
import com.tencent.mmkv.MMKV
import com.tencent.mmkv.MMKVLogLevel
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.CoroutineContext

class APP : Application(), ViewModelStoreOwner {

    override fun onCreate() {
        super.onCreate()
        context = applicationContext
        // The provider is lazy, so this first access creates it with the application-wide
        // AndroidViewModelFactory.
        eventViewModel = appViewModelProvider[EventViewModel::class.java]

        MMKV.initialize(this)
        MMKV.setLogLevel(MMKVLogLevel.LevelNone)
        LocalStore.instance.init()
        Utils.init(this@APP)

        messageDao = MessageDatabase.getInstance(this).messageDao()
        LogUtils.getConfig().setLogSwitch(false)
    }

    private val appViewModelProvider: ViewModelProvider by lazy {
        ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(this))
    }

    override val viewModelStore: ViewModelStore
        get() = ViewModelStore()

    companion object {

        @SuppressLint("StaticFieldLeak")
        lateinit var context: Context
        lateinit var eventViewModel: EventViewModel
        lateinit var messageDao: MessageDao

        // Coroutines started with this context run on the main (UI) thread.
        val coroutineContext: CoroutineContext
            get() = Dispatchers.Main
    }

}
