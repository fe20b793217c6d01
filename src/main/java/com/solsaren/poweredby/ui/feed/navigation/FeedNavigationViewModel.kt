/*
 * Relays feed navigation events to observers through LiveData. triggerEvent sets the value
 * synchronously, so it must be called on the main thread.
 */
package com.solsaren.poweredby.ui.feed.navigation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

internal class FeedNavigationViewModel : ViewModel() {

    private val _eventLiveData = MutableLiveData<FeedNavigationEvent>()
    val eventLiveData: LiveData<FeedNavigationEvent> = _eventLiveData

    fun triggerEvent(event: FeedNavigationEvent) {
        _eventLiveData.value = event
    }
}
