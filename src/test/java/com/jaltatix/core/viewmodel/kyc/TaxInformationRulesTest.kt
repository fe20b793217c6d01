/*
 * Checks when the tax-information form enables its button: it needs a selected country, the
 * citizenship answer for a US selection, and either a TIN or a no-TIN reason. The test drives the
 * view model only through its update calls. It reads enableButton through enabled(), which first
 * idles the main looper so work queued on the main thread has run.
 */
package com.jaltatix.core.viewmodel.kyc

import android.os.Looper
import com.jaltatix.core.viewmodel.FakeApi
import com.jaltatix.core.viewmodel.InlineDispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TaxInformationRulesTest {

    /**
     * The fake API gets no canned answers, so every step here exercises the view model's local
     * state.
     */
    private val viewModel = TaxInformationViewModel(FakeApi(emptyMap()).api, InlineDispatchers)

    private fun enabled(): Boolean {
        shadowOf(Looper.getMainLooper()).idle()
        return viewModel.state.value.enableButton
    }

    @Test
    fun buttonNeedsACountryTheMatchingCitizenshipAnswerAndATinOrAReason() {
        viewModel.updateCountrySelected(CountryData("US", "United States"))
        viewModel.updateHaveForeignTin(true)
        viewModel.updateTin("123456789")
        // US is selected and a TIN is entered, but the citizenship question is still unanswered,
        // so the button stays off.
        assertFalse(enabled())

        viewModel.updateIsUsCitizenAnswer(true)
        assertTrue(enabled())

        // another country drops the citizenship answer, and no TIN needs a reason
        viewModel.updateCountrySelected(CountryData("CA", "Canada"))
        assertNull(viewModel.state.value.isUsCitizenAnswer)
        viewModel.updateHaveForeignTin(false)
        // Answering that there is no foreign TIN also empties the TIN typed earlier.
        assertEquals("", viewModel.state.value.tin)
        assertFalse(enabled())

        // OTHER_REASON alone does not enable the button; the free-text reason must be filled in as
        // well.
        viewModel.updateNoTinReason(NoTinReason.OTHER_REASON)
        assertFalse(enabled())
        viewModel.updateOtherReason("never issued")
        assertTrue(enabled())
    }
}
