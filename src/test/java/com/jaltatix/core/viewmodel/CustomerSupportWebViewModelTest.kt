/*
 * Checks that CustomerSupportWebViewModel has no fill-in script before setup. After setup it
 * stores the profile, queues one LoadWebView event and builds the script.
 */
package com.jaltatix.core.viewmodel

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class CustomerSupportWebViewModelTest {

    @Test
    fun profileIsStoredBeforeTheWebViewLoadsAndIsEscapedInTheScript() {
        val viewModel = CustomerSupportWebViewModel()
        assertNull(viewModel.getFillInputsWithUserProfileString())

        viewModel.setupWebViewData("Ann O'Neil", "+15551234567", "ann@example.com")

        // The leading plus is removed from the stored phone number.
        assertEquals("15551234567", viewModel.state.value.userProfile?.phoneNumber)
        assertEquals(listOf(CustomerSupportWebViewEvent.LoadWebView), viewModel.events.next(1))
        val script = viewModel.getFillInputsWithUserProfileString()!!
        // The apostrophe in the name is escaped with a backslash inside the single-quoted script
        // string.
        assertTrue(script.contains("= 'Ann O\\'Neil'"))
        assertTrue(script.contains("= '15551234567'"))
    }
}
