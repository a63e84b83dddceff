/*
 * Carries loading and toast events from any caller to observers through two shared flows. Neither
 * flow replays, so a subscriber only sees events emitted after it starts collecting.
 */
package com.evsavex.gpt.base

import androidx.lifecycle.ViewModel
import com.evsavex.gpt.logic.model.LoadBean
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/**
 * App-wide loading and toast events, which every screen observes.
 */
class EventViewModel : ViewModel() {
    /**
     * With no replay and 16 extra buffer slots, tryEmit never suspends. It drops the event and
     * returns false once 16 events wait for a slow collector. With no collector, the event is
     * simply lost.
     */
    private val loadingChannel = MutableSharedFlow<LoadBean>(extraBufferCapacity = 16)
    val loadingFlow: SharedFlow<LoadBean> = loadingChannel

    private val toastChannel = MutableSharedFlow<String?>(extraBufferCapacity = 16)
    val toastFlow: SharedFlow<String?> = toastChannel

    fun showLoading(message: String) {
        loadingChannel.tryEmit(LoadBean(true, message))
    }

    fun dismissLoading(message: String) {
        loadingChannel.tryEmit(LoadBean(false, message))
    }

    fun showToast(message: String?) {
        toastChannel.tryEmit(message)
    }
}
