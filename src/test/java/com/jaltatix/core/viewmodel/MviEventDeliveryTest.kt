/*
 * Collects a view model's events through collectWithLifecycle on a lifecycle the test drives by
 * hand. Events wait until the owner is at least STARTED, and each is delivered only once. Idling
 * the main looper runs the collection work that each state change scheduled.
 */
package com.jaltatix.core.viewmodel

import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.jaltatix.core.view.collectWithLifecycle
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MviEventDeliveryTest {

    /**
     * A LifecycleOwner whose state the test sets directly through its registry.
     */
    private class Screen : LifecycleOwner {
        val registry = LifecycleRegistry(this)
        override val lifecycle: Lifecycle get() = registry
    }

    @Test
    fun eventsWaitForAStartedScreenAndEachIsDeliveredOnce() {
        val viewModel = CustomerSupportWebViewModel()
        val screen = Screen()
        val received = mutableListOf<CustomerSupportWebViewEvent>()
        viewModel.events.collectWithLifecycle(screen) { received += it }

        screen.registry.currentState = Lifecycle.State.CREATED
        viewModel.setupWebViewData("Ann", "1", "a@b.c")
        shadowOf(Looper.getMainLooper()).idle()
        // At CREATED the queued event is held, not dropped, since it arrives once the screen is
        // started.
        assertEquals(emptyList<CustomerSupportWebViewEvent>(), received)

        screen.registry.currentState = Lifecycle.State.STARTED
        shadowOf(Looper.getMainLooper()).idle()
        // Reaching STARTED delivers the held event exactly once.
        assertEquals(listOf(CustomerSupportWebViewEvent.LoadWebView), received)

        // a stop and restart does not replay the event
        screen.registry.currentState = Lifecycle.State.CREATED
        screen.registry.currentState = Lifecycle.State.RESUMED
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, received.size)
    }
}
