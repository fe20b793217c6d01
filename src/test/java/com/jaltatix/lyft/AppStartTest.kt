package com.jaltatix.lyft

import com.jaltatix.api.client.infrastructure.ApiClient
import com.jaltatix.lyft.ui.authentication.WelcomeScreenActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The manifest's App starts, builds its component and hands out view models; rebuilding the
 * component (an environment switch) adds no second set of interceptors; the launcher activity starts.
 */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Test
    fun appAndLauncherActivityStart() {
        val app = RuntimeEnvironment.getApplication() as App
        assertNotNull(app.applicationComponent.getSendMoneyAddOCTCardViewModel())

        val interceptors = ApiClient.builder.interceptors().size
        App.inject(App.getEnvironment(), "http://127.0.0.1:1/")
        assertEquals(interceptors, ApiClient.builder.interceptors().size)

        val activity = Robolectric.buildActivity(WelcomeScreenActivity::class.java).setup().get()
        assertNotNull(activity.viewModel)
        assertFalse(activity.isFinishing)
    }
}
