/*
 * Tests the forgot-password input view model and the confirm-account-details view model against a
 * FakeApi. Preferences are backed by a real preferences DataStore in a temporary folder, running
 * on an IO scope that is cancelled after each test. Password checks send one event each and enable
 * the button only for a valid matching pair. Registering without a password makes no request, and
 * a failed request ends loading with an error. Identity details are sent only after every field
 * validates.
 */
package com.jaltatix.core.viewmodel.forgot

import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.test.core.app.ApplicationProvider
import com.jaltatix.api.client.model.GenericResponse
import com.jaltatix.api.client.model.RequestStatus
import com.jaltatix.api.client.model.forgot_password.VerifyUserCardExistsResponseData
import com.jaltatix.core.custom.ConfirmDetailsField
import com.jaltatix.core.securestoragelibrary.KeystoreTool
import com.jaltatix.core.securestoragelibrary.PreferencesDataStore
import com.jaltatix.core.services.DefaultPasswordValidator
import com.jaltatix.core.services.PreferenceService
import com.jaltatix.core.utils.PasswordFieldType
import com.jaltatix.core.viewmodel.FakeApi
import com.jaltatix.core.viewmodel.InlineDispatchers
import com.jaltatix.core.viewmodel.next
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ForgotPasswordFlowTest {

    /**
     * The get target puts the annotation on the getter, where JUnit looks for the rule.
     */
    @get:Rule
    val folder = TemporaryFolder()

    /**
     * SupervisorJob keeps one failed child from cancelling the DataStore's other work in this
     * scope.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * Lazy, because the temporary folder exists only once the rule has run, which is after field
     * initializers.
     */
    private val preferences: PreferenceService by lazy {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        // newFile creates the file and delete removes it again, leaving only an unused path inside
        // the temporary folder for the store.
        val dataStore = PreferenceDataStoreFactory.create(scope = scope) { folder.newFile("prefs.preferences_pb").also { it.delete() } }
        PreferenceService(PreferencesDataStore(context, dataStore, KeystoreTool(context)))
    }

    @After
    fun tearDown() = scope.cancel()

    private val ok = GenericResponse(RequestStatus.SUCCESS, "")

    @Test
    fun newPasswordRulesGiveOneEventAndEnableTheButtonOnlyWhenValid() {
        val viewModel = ForgotPasswordInputViewModel(FakeApi(emptyMap()).api, preferences, DefaultPasswordValidator(), InlineDispatchers)

        // An empty new password gives EmptyFields.
        viewModel.validatePasswordDD("", "Abcdef1!", PasswordFieldType.NEW_PASSWORD)
        // The strings differ only in the last character, so FieldNotMatching is sent.
        viewModel.validatePasswordDD("Abcdef1!", "Abcdef1?", PasswordFieldType.UPDATE_PASSWORD)
        assertFalse(viewModel.state.value.isButtonEnabled)
        viewModel.validatePasswordDD("Abcdef1!", "Abcdef1!", PasswordFieldType.UPDATE_PASSWORD)

        assertEquals(
            listOf(
                ForgotPasswordInputEvent.EmptyFields,
                ForgotPasswordInputEvent.FieldNotMatching,
                ForgotPasswordInputEvent.FieldsValidationCorrect
            ),
            viewModel.events.next(3)
        )
        // Only the last, matching pair enables the button.
        assertTrue(viewModel.state.value.isButtonEnabled)
    }

    @Test
    fun registeringNeedsAPasswordAndAFailureEndsLoadingWithAnError() {
        val failure = IllegalStateException("down")
        // The flow throws when it is collected, not when the fake is asked for it.
        val fake = FakeApi(mapOf("addPasswordFlow" to { _ -> flow<GenericResponse> { throw failure } }))
        val viewModel = ForgotPasswordInputViewModel(fake.api, preferences, DefaultPasswordValidator(), InlineDispatchers)

        // With no new password set, registerPassword returns null and makes no call.
        assertNull(viewModel.registerPassword())
        assertTrue(fake.calls.isEmpty())

        viewModel.updateNewPassword("Abcdef1!")
        viewModel.registerPassword()
        // The thrown exception is passed on unchanged in the error event.
        assertEquals(listOf(ForgotPasswordInputEvent.Error(failure)), viewModel.events.next(1))
        assertFalse(viewModel.state.value.isLoading)
    }

    @Test
    fun accountDetailsAreSentOnlyWhenEveryFieldPasses() {
        val fake = FakeApi(
            mapOf(
                "verifyUserCardExistsFlow" to { _ -> flowOf(VerifyUserCardExistsResponseData(exists = false)) },
                "validateUserIdentityFlow" to { _ -> flowOf(ok) }
            )
        )
        val viewModel = ConfirmAccountDetailsViewModel(fake.api, dispatchers = InlineDispatchers)
        viewModel.verifyUserCardExists()
        // exists = false from the fake shows up as cardExists false.
        assertEquals(false, viewModel.state.value.cardExists)

        // no date of birth and a bad postal code: both fields report an error and nothing is sent
        viewModel.updateZip("12")
        viewModel.validateAndSubmitDetails()
        // Exactly two errors are expected, zip code first and date of birth second.
        val errors = viewModel.events.next(2).map { it as ConfirmAccountDetailsEvent.OnFieldInputError }
        assertEquals(listOf(ConfirmDetailsField.ZIP_CODE, ConfirmDetailsField.DOB), errors.map { it.field })
        assertTrue(errors.all { it.exception != null })
        // calls holds call names here, so the check is by name.
        assertFalse("validateUserIdentityFlow" in fake.calls)

        viewModel.updateDob("01/31/1990")
        // This time the postal code goes through validatePostalCode instead of updateZip, and the
        // submit below is expected to pass.
        viewModel.validatePostalCode("12345")
        viewModel.validateAndSubmitDetails()
        // Four events are taken: field results, the first with no exception, ending with the
        // verified event.
        val events = viewModel.events.next(4)
        assertNull((events[0] as ConfirmAccountDetailsEvent.OnFieldInputError).exception)
        assertEquals(ConfirmAccountDetailsEvent.OnCardDetailsVerified, events.last())
        // The date entered as month/day/year is stored as year-month-day.
        assertEquals("1990-01-31", viewModel.state.value.confirmUserIdentityModel.dob)
        // Exactly one identity validation request is made.
        assertNotNull(fake.calls.singleOrNull { it == "validateUserIdentityFlow" })
    }
}
