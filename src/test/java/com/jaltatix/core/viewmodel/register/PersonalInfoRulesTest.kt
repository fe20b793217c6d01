/*
 * Checks that the sign-up form enables its button only once every field, the terms and the one
 * security answer have passed. A field that later fails is blanked, which turns the button off
 * again. A SIN that is too short sets an error flag instead of making a request. The view model is
 * built from real validators, a session manager whose Crashlytics is allocated without a
 * constructor, and a fake API that records its calls.
 */
package com.jaltatix.core.viewmodel.register

import androidx.test.core.app.ApplicationProvider
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.jaltatix.api.client.model.Channel
import com.jaltatix.api.client.model.PaidAppCreateUserRequest
import com.jaltatix.api.client.model.new_onboarding.SecurityQuestion
import com.jaltatix.core.contentful.ContentfulClient
import com.jaltatix.core.model.FieldType
import com.jaltatix.core.services.DefaultPasswordValidator
import com.jaltatix.core.services.EmailValidator
import com.jaltatix.core.services.InputFieldValidator
import com.jaltatix.core.services.ResourceService
import com.jaltatix.core.services.SessionManager
import com.jaltatix.core.viewmodel.FakeApi
import com.jaltatix.core.viewmodel.InlineDispatchers
import com.jaltatix.core.viewmodel.next
import com.jaltatix.core.viewmodel.testPreferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PersonalInfoRulesTest {

    @Test
    fun signUpContinuesOnlyOnceEveryFieldPassesAndAShortSinCodeIsNotSent() {
        val preferences = testPreferences()
        val api = FakeApi(emptyMap())
        val crashlytics = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe").run {
            isAccessible = true
            val unsafe = get(null)
            unsafe.javaClass.getMethod("allocateInstance", Class::class.java).invoke(unsafe, FirebaseCrashlytics::class.java) as FirebaseCrashlytics
        }
        val viewModel = PersonalInfoScreenViewModel(api.api, preferences, ContentfulClient("space", "token", false, "master", "tag"),
            SessionManager(ApplicationProvider.getApplicationContext(), Channel.LYFT, preferences, crashlytics, InlineDispatchers),
            InputFieldValidator(ApplicationProvider.getApplicationContext(), EmailValidator(),
                DefaultPasswordValidator(ResourceService(ApplicationProvider.getApplicationContext()))), InlineDispatchers)
        // The request holds one security question, so exactly one answer, SECURITY_ANSWER_FIRST,
        // is needed before the button can turn on.
        viewModel.setPaidAppCreateUserRequest(PaidAppCreateUserRequest(securityQuestions = listOf(SecurityQuestion(question = "First pet?"))))
        viewModel.setupTermsCondition(true)

        viewModel.validateFieldData(FieldType.FIRST_NAME, "Alex")
        viewModel.validateFieldData(FieldType.LAST_NAME, "Driver")
        viewModel.validateFieldData(FieldType.EMAIL, "alex@example.com")
        viewModel.validateFieldData(FieldType.PHONE, "(555) 123-4567")
        // The three-character password fails first; then a password with a matching confirmation
        // passes, which produces the invalid-then-valid password events read below.
        viewModel.validateFieldData(FieldType.PASSWORD, "abc")
        viewModel.validateFieldData(FieldType.PASSWORD, "Secret#2024", "Secret#2024")
        // Every field passes except the security answer, so the button is still off.
        assertFalse(viewModel.state.value.isButtonEnabled)
        viewModel.validateFieldData(FieldType.SECURITY_ANSWER_FIRST, "Rex")
        assertTrue(viewModel.state.value.isButtonEnabled)

        // A value that fails its check blanks the field, so the form is incomplete again.
        viewModel.validateFieldData(FieldType.FIRST_NAME, "Al3x")
        assertEquals("", viewModel.state.value.paidAppCreateUserRequest.firstName)
        assertFalse(viewModel.state.value.isButtonEnabled)
        // The password events are the only ones read here, invalid first and then valid.
        assertEquals(
            listOf(PersonalInfoScreenViewEvent.PasswordInvalidError(FieldType.PASSWORD), PersonalInfoScreenViewEvent.PasswordFieldValid(FieldType.PASSWORD)),
            viewModel.events.next(2)
        )

        // A two-digit SIN sets missingSinError, and the empty call list shows that no request was
        // made.
        viewModel.updateSin("12")
        viewModel.verifySIN()
        assertTrue(viewModel.state.value.missingSinError)
        assertEquals(emptyList<String>(), api.calls)
    }
}
