/*
 * Runs a screen where the user picks three security questions from a catalogue and types three
 * answers. It can also fetch a web form URL, post the answers, post a popup action, or log the
 * user out. State lives in the MVI base: updateState/setState produce new copies, and results go
 * out through sendEvent. Answer edits and slot changes both end in checkButtonStateForUberPro,
 * which recomputes enableNextButton from the stored answers, their errors and the questions
 * assigned to each slot. Saving either builds the request from state, or validates a
 * caller-supplied list first and posts only when no errors were found.
 */
package com.jaltatix.core.securityquestions

import androidx.lifecycle.viewModelScope

import com.jaltatix.api.client.model.FeaturesEnabled
import com.jaltatix.api.client.model.Popup
import com.jaltatix.api.client.model.new_onboarding.Question
import com.jaltatix.api.client.model.new_onboarding.SecurityQuestion
import com.jaltatix.core.coroutines.DispatcherProvider
import com.jaltatix.core.securityquestions.SecurityQuestionAnswerField.ANSWER1
import com.jaltatix.core.securityquestions.SecurityQuestionAnswerField.ANSWER2
import com.jaltatix.core.securityquestions.SecurityQuestionAnswerField.ANSWER3
import com.jaltatix.core.securityquestions.SecurityQuestionsFieldError.BELOW_MINIMUM_REQUIRED
import com.jaltatix.core.securityquestions.SecurityQuestionsFieldError.NO_ERROR
import com.jaltatix.core.securityquestions.SecurityQuestionsFieldError.SPECIAL_CHARACTERS_ERROR
import com.jaltatix.core.securityquestions.SecurityQuestionsWebEvent.Error
import com.jaltatix.core.securityquestions.SecurityQuestionsWebEvent.GoToLogin
import com.jaltatix.core.securityquestions.SecurityQuestionsWebEvent.OnPostSuccess
import com.jaltatix.core.securityquestions.SecurityQuestionsWebEvent.OnWebUrlFetched
import com.jaltatix.core.services.ApiService
import com.jaltatix.core.services.PreferenceService
import com.jaltatix.core.services.matchesRegex
import com.jaltatix.core.viewmodel.MviBaseViewModel
import com.jaltatix.core.viewmodel.welcome.WelcomeScreenViewModel
import com.jaltatix.core.widgets.RecyclerViewAdapterDelegate
import com.jaltatix.core.widgets.RecyclerViewDiffUtilForAny

import kotlinx.coroutines.launch

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

import java.util.ArrayList

class SecurityQuestionsWebViewModel(
    private val api: ApiService,
    private val preferenceService: PreferenceService,
    private val dispatchers: DispatcherProvider
) : MviBaseViewModel<SecurityQuestionWebViewState, SecurityQuestionsWebEvent>(
    SecurityQuestionWebViewState()
) {

    private fun updateEnableState(status: Boolean) = updateState { copy(enableNextButton = status) }
    fun addDelegate(delegate: RecyclerViewAdapterDelegate<Any>) {
        // Mutates the adapter object held in the current state rather than producing a new state
        // copy.
        state.value.questionsAdapter.delegatesManager.addDelegate(delegate)
    }

    fun checkButtonState(
        question1: String,
        question2: String,
        question3: String,
        answer1: String,
        answer2: String,
        answer3: String
    ) {
        // A single blank field among the six disables the button.
        if (question1.isNotEmpty() && question2.isNotEmpty() && question3.isNotEmpty() && answer1.isNotEmpty() && answer2.isNotEmpty() && answer3.isNotEmpty())
            updateEnableState(true)
        else
            updateEnableState(false)
    }

    fun getPushProvisioningFeatureFlag() {
        // Only the first FeaturesEnabled entry is consulted; if the list, that entry or its
        // cardManagement is null, the state is left unchanged.
        val featuresEnabled: List<FeaturesEnabled>? = preferenceService.androidConfigs.maintenance?.featuresEnabled
        featuresEnabled?.firstOrNull()?.cardManagement?.let { cardManagement ->
            updateState { copy(isPushProvisioningEnabled = cardManagement.pushProvisioning) }
        }
    }

    /**
     * onCompletion runs on success and on failure, so isLoading is always reset; catch sits below
     * map and onEach, so failures there also become Error events.
     */
    fun getSecurityQuestions() = api.getSecurityChallengeQuestionsFlow()
        .onStart { setState { copy(isLoading = true) } }
        .onCompletion { setState { copy(isLoading = false) } }
        .map { it.data.questions as ArrayList<Question> }
        .onEach { questions -> setState { copy(questionList = questions) } }
        .catch { sendEvent(Error(it)) }
        .flowOn(dispatchers.io)
        .launchIn(viewModelScope)

    fun getSecurityQuestionsUrl() =
        api.getSecurityQuestionsFlow()
            .onStart { setState { copy(isLoading = true) } }
            .onCompletion { setState { copy(isLoading = false) } }
            .map { it.data?.sec_question_form_url ?: "" }
            .onEach { url -> sendEvent(OnWebUrlFetched(url)) }
            .catch { error -> sendEvent(Error(error)) }
            .flowOn(dispatchers.io)
            .launchIn(viewModelScope)

    /**
     * Here catch sits above onEach, so only upstream API failures are turned into Error events,
     * and no loading flag is toggled.
     */
    fun postNotificationsPopupAction(id: String, action: String) =
        api.postNotificationsPopupActionFlow(id, action)
            .catch { error -> sendEvent(Error(error)) }
            .onEach { sendEvent(OnPostSuccess) }
            .flowOn(dispatchers.io)
            .launchIn(viewModelScope)

    fun saveSecurityQuestions(request: List<SecurityQuestion>) =
        api.saveSecurityChallengeQuestionsFlow(request)
            .onStart { setState { copy(isLoading = true) } }
            .onCompletion { setState { copy(isLoading = false) } }
            .onEach { sendEvent(OnPostSuccess) }
            .catch { error -> sendEvent(Error(error)) }
            .flowOn(dispatchers.io)
            .launchIn(viewModelScope)

    fun setQuestionsToAdapter(questions: List<Question>) {
        // Questions already assigned to a slot (non-empty questionSelected) are hidden from the
        // list, so each question can fill at most one slot.
        questions.filter { it.questionSelected.isEmpty() }.also { questionList ->
            state.value.questionsAdapter.set(
                questionList,
                { oldList, newList ->
                    RecyclerViewDiffUtilForAny(
                        oldList,
                        newList
                    )
                }
            )
        }
    }

    fun updateAnswer(answer: String, answerFor: SecurityQuestionAnswerField) {
        // The answer and its error are stored together for the chosen slot before the Next button
        // state is recomputed from the new state.
        validateAnswers(answer).also { error ->
            when (answerFor) {
                ANSWER1 -> updateState { copy(answer1 = answer, answer1Error = error) }
                ANSWER2 -> updateState { copy(answer2 = answer, answer2Error = error) }
                ANSWER3 -> updateState { copy(answer3 = answer, answer3Error = error) }
            }
        }

        checkButtonStateForUberPro()
    }

    /**
     * The character check runs first, so "a!" reports SPECIAL_CHARACTERS_ERROR rather than a
     * length error; spaces are rejected here, unlike in validateAndSaveSecurityQuestions.
     */
    private fun validateAnswers(value: String) = when {
        !value.matchesRegex(
            "^[A-Z0-9a-z.\\-/#&]*\$"
        ) -> SPECIAL_CHARACTERS_ERROR

        // An empty string passes the character pattern (it uses *) and lands here with count 0,
        // giving BELOW_MINIMUM_REQUIRED; "ab" yields NO_ERROR.
        value.count() < 2 -> BELOW_MINIMUM_REQUIRED
        else -> NO_ERROR
    }

    fun updateBiometricFlag(enableBiometric: Boolean) {
        preferenceService.touchIdEnabled = enableBiometric
    }

    private fun checkButtonStateForUberPro() {
        val value = state.value
        // Needs all three answer errors to be NO_ERROR, each of the three slots to resolve to a
        // non-empty question text, and all three answers to be non-empty.
        val enableNext = value.answer1Error == NO_ERROR && value.answer2Error == NO_ERROR && value.answer3Error == NO_ERROR &&
            getSecurityQuestionsWithAnswers().all { question ->
                question.question.isNotEmpty()
            } && value.answer1.isNotEmpty() && value.answer2.isNotEmpty() && value.answer3.isNotEmpty()

        updateState { copy(enableNextButton = enableNext) }
    }

    fun updateQuestionList(question: Question, questionFor: String, notSelectedState: String) {
        // The list is edited in place and the same reference is passed to copy. Clearing comes
        // before assigning: if slot QUESTION1 is held by id 5 and id 7 is chosen, id 5 gets
        // notSelectedState and id 7 gets QUESTION1. Re-choosing id 5 clears it and then sets it
        // back.
        state.value.questionList.apply {
            this.find { it.questionSelected == questionFor }?.questionSelected = notSelectedState
            this.find { it.id == question.id }?.questionSelected = questionFor
        }.also { questions ->
            updateState { copy(questionList = questions) }
        }
        checkButtonStateForUberPro()
    }

    fun saveSecurityQuestions() {
        saveSecurityQuestions(getSecurityQuestionsWithAnswers())
    }

    private fun getSecurityQuestion(securityQuestionNumber: SecurityQuestionNumber): String {
        // Slots are matched by the enum name, so questionFor in updateQuestionList must use these
        // names for a question to be found here; an unassigned slot yields an empty question.
        return state.value.questionList.find { it.questionSelected == securityQuestionNumber.name }?.securityQuestion
            ?: ""
    }

    private fun getSecurityQuestionsWithAnswers() = listOf(
        SecurityQuestion(
            state.value.answer1,
            getSecurityQuestion(SecurityQuestionNumber.QUESTION1)
        ), SecurityQuestion(
            state.value.answer2,
            getSecurityQuestion(SecurityQuestionNumber.QUESTION2)
        ),
        SecurityQuestion(
            state.value.answer3,
            getSecurityQuestion(SecurityQuestionNumber.QUESTION3)
        )
    )

    /**
     * GoToLogin is sent only after api.logout() returns inside the coroutine.
     */
    fun logoutUser(actionCode: WelcomeScreenViewModel.ActionCode? = null) = viewModelScope.launch {
        api.logout()
        sendEvent(GoToLogin(actionCode))
    }

    fun validateAndSaveSecurityQuestions(request: List<SecurityQuestion>) {

        val specialCharactersRegex =
            Regex("^[a-zA-Z0-9_.\\-/#& ]+\$") // allows only letters, digits, space and _ . - / # &
        val invalidList = mutableListOf<SecurityQuestionError>()
        val allAnswers = request.map { it.answer }

        // Errors carry 1-based positions, so the first question is reported as 1.
        request.forEachIndexed { index, securityQuestion ->
            val listIndex = index + 1
            var errorStateForThisSecurityQuestion = false
            val trimmedQuestion = securityQuestion.question.trim()
            val trimmedAnswer = securityQuestion.answer.trim()
            // An empty question is recorded but does not set the per-question error flag, so that
            // answer still takes part in the duplicate check.
            if (trimmedQuestion.isEmpty()) {
                invalidList.add(SecurityQuestionError(SecurityQuestionErrorType.EMPTY_QUESTION, listIndex))
            }
            if (trimmedAnswer.isEmpty()) {
                invalidList.add(SecurityQuestionError(SecurityQuestionErrorType.EMPTY_ANSWER, listIndex))
                errorStateForThisSecurityQuestion = true
            }
            // The trimmed answer must be 2 to 50 characters long; " a " trims to "a" and is
            // reported as INVALID_ANSWER.
            if (trimmedAnswer.isNotEmpty() && (2 > trimmedAnswer.count() || trimmedAnswer.count() >= 51)) {
                invalidList.add(SecurityQuestionError(SecurityQuestionErrorType.INVALID_ANSWER, listIndex))
                errorStateForThisSecurityQuestion = true
            }
            // The pattern is applied to the untrimmed answer and allows spaces. An answer can be
            // reported both too short and with bad characters; for example "!" gets INVALID_ANSWER
            // and INVALID_CHARACTERS.
            val isLengthValid = trimmedAnswer.isNotEmpty() && securityQuestion.answer.matches(specialCharactersRegex)
            if (!isLengthValid && trimmedAnswer.isNotEmpty()) {
                invalidList.add(SecurityQuestionError(SecurityQuestionErrorType.INVALID_CHARACTERS, listIndex))
                errorStateForThisSecurityQuestion = true
            }

            // Only answers without their own errors are compared. The comparison ignores case and
            // surrounding spaces and counts the answer itself, so "Blue", " blue", "BLUE" give 3.
            if (!errorStateForThisSecurityQuestion) {
                if (allAnswers.isNotEmpty()) {
                    val matchingAnswers = allAnswers.filter {
                        it.lowercase().trim() == trimmedAnswer.lowercase().trim()
                    }.count()
                    // all three answers are the same
                    if (matchingAnswers == 3) {
                        allAnswers.forEachIndexed { index, answer ->
                            invalidList.add(SecurityQuestionError(SecurityQuestionErrorType.DUPLICATED_ANSWER, index + 1))
                        }
                    }
                }
            }
        }
        // Sent on every call, with an empty list when everything passed, and before any save is
        // started.
        sendEvent(SecurityQuestionsWebEvent.OnSecurityQuestionValidationError(invalidList))
        if (invalidList.isEmpty()) {
            saveSecurityQuestions(request)
        }
    }

    fun updateIfForOnBoarding(isForOnBoarding: Boolean) {
        updateState { copy(isFromOnBoarding = isForOnBoarding) }
    }

    fun updatePopupData(popup: Popup?) {
        updateState { copy(popusData = popup) }
    }
}
