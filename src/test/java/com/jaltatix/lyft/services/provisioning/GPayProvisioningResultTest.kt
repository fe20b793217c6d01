package com.jaltatix.lyft.services.provisioning

import android.app.Activity
import com.jaltatix.core.services.provisioning.GPayUiService.GPayPushProvisionManager.GooglePayStatus
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The Google Pay push-provisioning result code becomes one status with a log message; codes the
 * manager does not know give nothing.
 */
class GPayProvisioningResultTest {

    private fun result(code: Int) = runBlocking {
        LyftGPayUiService.DefaultGPayPushProvisionManager().handleProvisioningResult(code).toList()
    }

    @Test
    fun resultCodesMapToTheirStatus() {
        assertEquals(listOf(GooglePayStatus.SUCCESS to "TAP_AND_PAY SUCCESS"), result(Activity.RESULT_OK))
        assertEquals(GooglePayStatus.CANCELLED, result(Activity.RESULT_CANCELED).single().first)
        assertEquals(
            listOf(GooglePayStatus.FAILURE to "TAP_AND_PAY_NO_ACTIVE_WALLET - 15002"),
            result(15002)
        )
        assertEquals(emptyList<Pair<GooglePayStatus, String>>(), result(42))
    }
}
