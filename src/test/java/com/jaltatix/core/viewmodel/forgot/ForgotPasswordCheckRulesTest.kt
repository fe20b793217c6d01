/*
 * Checks the input rules of two forgot-password view models before anything is sent. The first
 * test runs validatePassword on a new password against a confirmed one and expects one event per
 * check naming the first problem found. The second test drives the email checks, then the one-time
 * code checks. It shows that a request goes out only with a valid email and a six-digit code.
 */
package com.jaltatix.core.viewmodel.forgot

import com.jaltatix.api.client.model.forgot_password.ValidateForgotPasswordResponseData
import com.jaltatix.core.services.DefaultPasswordValidator
import com.jaltatix.core.services.EmailValidator
import com.jaltatix.core.viewmodel.FakeApi
import com.jaltatix.core.viewmodel.InlineDispatchers
import com.jaltatix.core.viewmodel.forgot.DDForgotPasswordInputEvent.ValidationResult
import com.jaltatix.core.viewmodel.next
import com.jaltatix.core.viewmodel.testPreferences
import kotlinx.coroutines.flow.flowOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ForgotPasswordCheckRulesTest {

    @Test
    fun newPasswordReportsItsFirstBrokenRuleAMismatchOrEmptyFields() {
        // The FakeApi map is empty, so this test expects no request at all.
        val viewModel = DDForgotPasswordInputViewModel(FakeApi(emptyMap()).api, testPreferences(), DefaultPasswordValidator(), InlineDispatchers)
        fun check(new: String, confirmed: String): DDForgotPasswordInputEvent {
            val field = PasswordFieldType.NewPassword(new, "")
            // validatePassword is a member extension, so it is called with the view model as
            // receiver.
            with(viewModel) { field.validatePassword(PasswordFieldType.ConfirmedPassword(confirmed, "")) }
            return viewModel.events.next(1).single()
        }

        assertEquals(ValidationResult.FieldsValidationCorrect, check("Abcdefg1!", "Abcdefg1!"))
        // "abc" matches its confirmation but breaks the password rules, and the event carries the
        // failing field.
        assertEquals(ValidationResult.PasswordFieldWrong(PasswordFieldType.NewPassword("abc", "")), check("abc", "abc"))
        // The two strings differ only in the last character.
        assertEquals(ValidationResult.FieldNotMatching, check("Abcdefg1!", "Abcdefg1?"))
        // A missing digit or special character has no message of its own.
        assertEquals(ValidationResult.EmptyFields, check("Abcdefgh", "Abcdefgh"))
        // Two empty strings give EmptyFields, the same event as the rule failure above.
        assertEquals(ValidationResult.EmptyFields, check("", ""))
    }

    @Test
    fun emailAndCodesAreCheckedBeforeAnyRequest() {
        val sent = mutableListOf<List<Any?>>()
        // Records the arguments of each validation request and answers with a phone number.
        val api = FakeApi(mapOf("validateTwoFacForgotPasswordForEmailFlow" to { args ->
            sent += args.toList(); flowOf(ValidateForgotPasswordResponseData(phone = "5551234567"))
        }))
        val viewModel = ForgotPassEmailOrPhoneValidateViewModel(api.api, EmailValidator(), InlineDispatchers)

        // A blank email counts as empty, not as invalid.
        assertFalse(viewModel.validateEmailEWA(" "))
        assertTrue(viewModel.state.value.errorEmptyEmail && !viewModel.state.value.errorInvalidEmail)
        assertFalse(viewModel.validateEmailEWA("alex@"))
        assertTrue(viewModel.state.value.errorInvalidEmail)
        assertTrue(viewModel.validateEmailEWA("alex@example.com"))

        // A five-digit code fails before any request is made.
        viewModel.updateEmailOTP("12345")
        viewModel.validateTwoFactorCodeForEmailEwa()
        assertTrue(viewModel.state.value.isOtpNotValid)
        assertEquals(emptyList<String>(), api.calls)

        viewModel.updateEmailOTP("123456")
        viewModel.validateTwoFactorCodeForEmailEwa()
        assertFalse(viewModel.state.value.isOtpNotValid)
        // The request carries the email that last passed validation and the six-digit code.
        assertEquals(listOf("alex@example.com", "123456"), sent.single())
        // The phone number from the response is passed on in the success event.
        assertEquals(ForgotPassEmailOrPhoneViewEvent.OnEmailTwoFactorValidationSuccess("5551234567"), viewModel.events.next(1).single())
    }
}
