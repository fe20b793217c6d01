/*
 * Checks the answer validation in SecurityQuestionsWebViewModel, both for whole sets submitted for
 * saving and for single answers as they are typed. The view model gets a real PreferenceService on
 * a temporary DataStore file. It also gets an ApiService proxy that records in saved each list
 * sent to saveSecurityChallengeQuestionsFlow. validate() submits question and answer pairs and
 * waits for the next event, so the count of saves shows whether validation let the set through.
 * Question numbers in errors count from 1, in the order the pairs are given.
 */
package com.jaltatix.core.securityquestions

import android.app.Application
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.test.core.app.ApplicationProvider
import com.jaltatix.api.client.model.new_onboarding.SecurityQuestion
import com.jaltatix.core.coroutines.DefaultDispatcherProvider
import com.jaltatix.core.securestoragelibrary.KeystoreTool
import com.jaltatix.core.securestoragelibrary.PreferencesDataStore
import com.jaltatix.core.services.ApiService
import com.jaltatix.core.services.PreferenceService
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SecurityQuestionsTest {

    @get:Rule
    val folder = TemporaryFolder()

    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * One entry per save call, holding the list that was sent. Tests compare its size before and
     * after a submission.
     */
    private val saved = mutableListOf<List<SecurityQuestion>>()

    /** The API as far as saving needs it: the saved questions are kept, nothing else is called. */
    private val api = Proxy.newProxyInstance(ApiService::class.java.classLoader, arrayOf(ApiService::class.java)) { _, method, args ->
        check(method.name == "saveSecurityChallengeQuestionsFlow") { "unexpected call ${method.name}" }
        // The proxy receives its arguments as an Object array, so the list needs an unchecked
        // cast.
        @Suppress("UNCHECKED_CAST")
        saved.add(args[0] as List<SecurityQuestion>)
        // The returned flow completes without emitting.
        emptyFlow<Any>()
    } as ApiService

    private val viewModel by lazy {
        val dataStore = PreferenceDataStoreFactory.create(scope = scope) { folder.newFile("sq.preferences_pb").also { it.delete() } }
        SecurityQuestionsWebViewModel(api, PreferenceService(PreferencesDataStore(app, dataStore, KeystoreTool(app))), DefaultDispatcherProvider())
    }

    @After
    fun tearDown() = scope.cancel()

    /**
     * SecurityQuestion takes the answer first and the question second. As the first test shows, a
     * valid set also ends in an OnSecurityQuestionValidationError event. Any other event fails the
     * cast, and no event within 5 seconds fails with a timeout.
     */
    private fun validate(vararg answers: Pair<String, String>): List<SecurityQuestionError> {
        viewModel.validateAndSaveSecurityQuestions(answers.map { (question, answer) -> SecurityQuestion(answer, question) })
        val event = runBlocking { withTimeout(5_000) { viewModel.events.first() } }
        return (event as SecurityQuestionsWebEvent.OnSecurityQuestionValidationError).errorList
    }

    @Test
    fun validAnswersAreSavedAndBadOnesReportedPerQuestion() {
        // A valid set gives an empty error list and exactly one save.
        assertEquals(emptyList<SecurityQuestionError>(), validate("Pet?" to "Rex", "City?" to "Paris", "Car?" to "Volvo 240"))
        assertEquals(1, saved.size)

        // Each pair fails for its own reason: "R" gives INVALID_ANSWER at 1, the empty question
        // gives EMPTY_QUESTION at 2, and the "!" in "Volvo!" gives INVALID_CHARACTERS at 3. With
        // any error present nothing is saved, so the count stays 1.
        val errors = validate("Pet?" to "R", "" to "Paris", "Car?" to "Volvo!")
        assertEquals(
            listOf(
                SecurityQuestionError(SecurityQuestionErrorType.INVALID_ANSWER, 1),
                SecurityQuestionError(SecurityQuestionErrorType.EMPTY_QUESTION, 2),
                SecurityQuestionError(SecurityQuestionErrorType.INVALID_CHARACTERS, 3)
            ),
            errors
        )
        assertEquals(1, saved.size)
    }

    @Test
    fun threeEqualAnswersAreRefusedIgnoringCaseAndSpaces() {
        // " blue" and "BLUE" equal "Blue" once trimmed and lowercased. All three questions
        // therefore get DUPLICATED_ANSWER, and nothing is saved.
        val errors = validate("Pet?" to "Blue", "City?" to " blue", "Car?" to "BLUE")
        assertTrue(errors.isNotEmpty() && errors.all { it.errorType == SecurityQuestionErrorType.DUPLICATED_ANSWER })
        assertEquals(setOf(1, 2, 3), errors.map { it.questionNumber }.toSet())
        assertTrue(saved.isEmpty())
    }

    @Test
    fun typedAnswerIsFlaggedForSpecialCharactersBeforeLength() {
        // "a!" is both short and has a special character, yet reports SPECIAL_CHARACTERS_ERROR, so
        // that check wins. "a" alone is below the minimum, and the three letters of "Rex" are
        // enough.
        viewModel.updateAnswer("a!", SecurityQuestionAnswerField.ANSWER1)
        viewModel.updateAnswer("a", SecurityQuestionAnswerField.ANSWER2)
        viewModel.updateAnswer("Rex", SecurityQuestionAnswerField.ANSWER3)
        with(viewModel.state.value) {
            assertEquals(SecurityQuestionsFieldError.SPECIAL_CHARACTERS_ERROR, answer1Error)
            assertEquals(SecurityQuestionsFieldError.BELOW_MINIMUM_REQUIRED, answer2Error)
            assertEquals(SecurityQuestionsFieldError.NO_ERROR, answer3Error)
            // With any field in error, the next button stays off.
            assertEquals(false, enableNextButton)
        }
    }
}
