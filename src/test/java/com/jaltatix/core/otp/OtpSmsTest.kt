/*
 * Tests two pieces of the SMS code path. OtpSmsBroadcastReceiver keeps the consent intent from a
 * retrieval broadcast in consentIntentFlow, and OtpRegex cuts a code out of message text. One
 * receiver serves each test instance, and its flow is read after each onReceive call.
 */
package com.jaltatix.core.otp

import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OtpSmsTest {

    private val receiver = OtpSmsBroadcastReceiver()

    @Test
    fun consentIntentOfAnSmsRetrievedBroadcastReplacesThePlaceholder() {
        // Before any broadcast the flow already holds a placeholder intent with no extras, not
        // null.
        assertNull(receiver.consentIntentFlow.value.extras)

        val consent = Intent("consent")
        receiver.onReceive(ApplicationProvider.getApplicationContext(), Intent("com.google.android.gms.auth.api.phone.SMS_RETRIEVED")
            .putExtra("com.google.android.gms.auth.api.phone.EXTRA_CONSENT_INTENT", consent))
        assertSame(consent, receiver.consentIntentFlow.value)

        // A broadcast with any other action is ignored even when it carries a consent intent, so
        // the first intent stays.
        receiver.onReceive(ApplicationProvider.getApplicationContext(), Intent("other")
            .putExtra("com.google.android.gms.auth.api.phone.EXTRA_CONSENT_INTENT", Intent("ignored")))
        assertSame(consent, receiver.consentIntentFlow.value)
    }

    @Test
    fun codeIsReadOnlyFromMessagesNamingTheProduct() {
        val otp = OtpRegex("Jaltatix", "\\d{6}")
        assertEquals("482913", otp.cutOtp("Your Jaltatix code is 482913. Do not share it."))
        // Without the product name the six digits are not taken. A message with no match also
        // gives the empty string, not null.
        assertEquals("", otp.cutOtp("Your bank code is 482913."))
        assertEquals("", otp.cutOtp("Jaltatix: no code here"))
    }
}
