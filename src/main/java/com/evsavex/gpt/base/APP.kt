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
import l3.c_2
import r3.t0_2
import kotlin.coroutines.CoroutineContext

class APP : Application(), ViewModelStoreOwner {

    override fun onCreate() {
        super.onCreate()
        // The companion fields are lateinit, so reading them before this onCreate runs throws
        // UninitializedPropertyAccessException.
        context = applicationContext
        eventViewModel = appViewModelProvider[EventViewModel::class.java]

        MMKV.n(this)
        MMKV.t(c_2.LevelNone)
        LocalStore.instance.init()
        Utils.init(this@APP)

        messageDao = MessageDatabase.getInstance(this).MessageDao()
        // Logging is switched off app-wide, so LogUtils calls elsewhere, such as the init failure
        // in BaseActivity, print nothing.
        LogUtils.getConfig().logSwitch = false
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

        val coroutineContext: CoroutineContext
            get() = t0_2.b()
    }

}
