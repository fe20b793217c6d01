/*
 * Collects three security questions and their answers, and uses them to decide whether submitting
 * is allowed and to build the list that is posted. Question picks arrive through
 * updateSecurityQuestionsList and answers through validateFieldData, and both write into
 * questionsToAnswers. The collector set up in init reacts to those writes: it recomputes
 * isButtonEnabled and, once all six strings are filled, copies them into securityQuestionsRequest.
 * submitSecurityQuestions posts that request list as it stands at call time, so it must run after
 * the collector has filled it. Loading and submitting both flip isLoading around the network flow
 * and turn failures into SecurityQuestionsException events.
 */
package com.jaltatix.core.viewmodel.intercept

import androidx.lifecycle.viewModelScope
import com.jaltatix.api.client.model.new_onboarding.SecurityQuestion
import com.jaltatix.core.contentful.ContentfulClient
import com.jaltatix.core.coroutines.DispatcherProvider
import com.jaltatix.core.model.FieldType
import com.jaltatix.core.services.AccountNumberMismatchException
import com.jaltatix.core.services.ApiService
import com.jaltatix.core.services.InputFieldInvalidException
import com.jaltatix.core.services.InputFieldValidator
import com.jaltatix.core.services.PreferenceService
import com.jaltatix.core.viewmodel.MviBaseViewModel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import timber.log.Timber

class SecurityQuestionsInterceptViewModel(
    val api: ApiService,
    val preferences: PreferenceService,
    val dispatchers: DispatcherProvider,
    val contentfulClient: ContentfulClient,
    val inputFieldValidator: InputFieldValidator
) : MviBaseViewModel<
        SecurityQuestionsInterceptViewState,
        SecurityQuestionsInterceptViewEvent>(
    SecurityQuestionsInterceptViewState()
) {

    init {
        // The button is enabled only when all six strings are non-empty. For example, three chosen
        // questions with two answers gives false, and the collector returns before saving
        // anything.
        collectStateProperty(SecurityQuestionsInterceptViewState::questionsToAnswers) { potentialUpdate ->
            setState {
                copy(
                    isButtonEnabled = potentialUpdate.firstQuestion.isNotEmpty()
                        && potentialUpdate.secondQuestion.isNotEmpty()
                        && potentialUpdate.thirdQuestion.isNotEmpty()
                        && potentialUpdate.firstAnswer.isNotEmpty()
                        && potentialUpdate.secondAnswer.isNotEmpty()
                        && potentialUpdate.thirdAnswer.isNotEmpty()
                )
            }
            // Reads the state just set. While any field is empty the request is left alone, so it
            // keeps whatever list it last held.
            if (!state.value.isButtonEnabled) {
                return@collectStateProperty
            }
            saveSecurityQuestionsAndAnswers()
        }
    }

    /**
     * Only the answers are checked again here, because the caller has already required the
     * questions to be non-empty. The result is a fresh list of exactly three entries, in first,
     * second, third order. It replaces any earlier list, including the three blank placeholders.
     */
    private suspend fun saveSecurityQuestionsAndAnswers() {
        if (state.value.questionsToAnswers.firstAnswer.isNotEmpty() &&
            state.value.questionsToAnswers.secondAnswer.isNotEmpty() &&
            state.value.questionsToAnswers.thirdAnswer.isNotEmpty()
        ) {
            setState {
                copy(
                    securityQuestionsRequest =
                        securityQuestionsRequest.copy(
                            securityQuestions = listOf(
                                SecurityQuestion(
                                    answer = questionsToAnswers.firstAnswer,
                                    question = questionsToAnswers.firstQuestion
                                ),
                                SecurityQuestion(
                                    answer = questionsToAnswers.secondAnswer,
                                    question = questionsToAnswers.secondQuestion
                                ),
                                SecurityQuestion(
                                    answer = questionsToAnswers.thirdAnswer,
                                    question = questionsToAnswers.thirdQuestion
                                )
                            )
                        )
                )
            }
        }
    }

    fun hasCompletedSecurityQuestions(): Boolean {
        // True only when the stored value is exactly 1; 0, 2 or any other integer gives false.
        return preferences.hasCompletedSecurityQuestions == 1
    }

    /**
     * The returned Job runs in viewModelScope, so it is cancelled with the view model. flowOn
     * moves the operators above it onto the io dispatcher. onCompletion also runs after an error,
     * so isLoading never stays true. Responses whose data or securityQuestion is null are dropped,
     * and each non-null list replaces questionList.
     */
    fun loadSecurityQuestions() = api
        .loadSecurityQuestionsFlow()
        .onStart { setState { copy(isLoading = true) } }
        .onCompletion { setState { copy(isLoading = false) } }
        .mapNotNull { it.data?.securityQuestion }
        .onEach { qs ->
            setState { copy(questionList = qs) }
        }
        .catch { e -> sendEvent(SecurityQuestionsInterceptViewEvent.SecurityQuestionsException(e)) }
        .flowOn(dispatchers.io)
        .launchIn(viewModelScope)

    /**
     * The question list is read once, when this method is called, not when the flow is collected.
     * Each value the flow emits sends one OnPostSuccess, so a flow that completes without emitting
     * sends none. Any exception from the call or from the upstream operators is sent as a
     * SecurityQuestionsException event instead of being thrown.
     */
    fun submitSecurityQuestions() = api
        .saveSecurityChallengeQuestionsFlow(state.value.securityQuestionsRequest.securityQuestions)
        .onStart { setState { copy(isLoading = true) } }
        .onCompletion { setState { copy(isLoading = false) } }
        .onEach { sendEvent(SecurityQuestionsInterceptViewEvent.OnPostSuccess) }
        .catch { e -> sendEvent(SecurityQuestionsInterceptViewEvent.SecurityQuestionsException(e)) }
        .flowOn(dispatchers.io)
        .launchIn(viewModelScope)

    /**
     * Fills the request with three empty questions if it has none yet and stores the given question.
     *
     * @param question The question string to save
     * @param questionNumber The index (0 to 2) of the question to overwrite
     */
    fun updateSecurityQuestionsList(question: String?, questionNumber: Int) =
        viewModelScope.launch(dispatchers.io) {
            // Placeholders are added only on the first call, while the request list is still
            // empty. Three separate appends leave three blank SecurityQuestion entries, which the
            // collector later replaces once all fields are filled.
            if (state.value.securityQuestionsRequest.securityQuestions.isEmpty()) {
                repeat(3) {
                    setState {
                        copy(
                            securityQuestionsRequest = securityQuestionsRequest.copy(
                                securityQuestions =
                                    securityQuestionsRequest.securityQuestions + listOf(
                                        SecurityQuestion()
                                    )
                            )
                        )
                    }
                }
            }

            //  security question 1,2 & 3 check
            when (questionNumber) {
                // A null question leaves the state unchanged for that slot. Setting a slot
                // triggers the collector in init, which recomputes the button state.
                0 -> {
                    question?.let { q ->
                        updateState {
                            copy(
                                questionsToAnswers =
                                    questionsToAnswers.copy(
                                        firstQuestion = q
                                    )
                            )
                        }
                    }
                }

                1 -> {
                    question?.let { q ->
                        updateState {
                            copy(
                                questionsToAnswers =
                                    questionsToAnswers.copy(
                                        secondQuestion = q
                                    )
                            )
                        }
                    }
                }

                2 -> {
                    question?.let { q ->
                        updateState {
                            copy(
                                questionsToAnswers =
                                    questionsToAnswers.copy(
                                        thirdQuestion = q
                                    )
                            )
                        }
                    }
                }

                else -> {
                    // Reached for any index outside 0 to 2, for example 3 or -1; the state is left
                    // unchanged.
                    Timber.d("Unexpected element, $questionNumber")
                }
            }
        }

    @Throws(
        AccountNumberMismatchException::class
    )
    /**
     * The validator signals invalid input by throwing InputFieldInvalidException. Valid text is
     * stored in the matching answer slot, while invalid text clears that slot, which in turn
     * disables the button through the collector. Other exceptions, including the declared
     * AccountNumberMismatchException, propagate to the caller.
     */
    fun validateFieldData(fieldType: FieldType, primaryField: String) {
        try {
            inputFieldValidator.validateFieldData(fieldType, primaryField)
            // Only the three answer field types change state; any other type is just logged.
            when (fieldType) {
                FieldType.SECURITY_ANSWER_FIRST -> {
                    updateState {
                        copy(
                            questionsToAnswers = questionsToAnswers.copy(
                                firstAnswer = primaryField
                            )
                        )
                    }
                }

                FieldType.SECURITY_ANSWER_SECOND -> {
                    updateState {
                        copy(
                            questionsToAnswers = questionsToAnswers.copy(
                                secondAnswer = primaryField
                            )
                        )
                    }
                }

                FieldType.SECURITY_ANSWER_THIRD -> {
                    updateState {
                        copy(
                            questionsToAnswers = questionsToAnswers.copy(
                                thirdAnswer = primaryField
                            )
                        )
                    }
                }

                else -> Timber.d("Unknown field received $fieldType")
            }
        } catch (e: InputFieldInvalidException) {
            // Clearing the slot makes sure an earlier valid answer does not survive a later
            // invalid edit. For example, an answer that first passes and then fails validation
            // becomes empty, which sets isButtonEnabled to false.
            when (fieldType) {
                FieldType.SECURITY_ANSWER_FIRST -> {
                    updateState {
                        copy(
                            questionsToAnswers = questionsToAnswers.copy(
                                firstAnswer = ""
                            )
                        )
                    }
                }

                FieldType.SECURITY_ANSWER_SECOND -> {
                    updateState {
                        copy(
                            questionsToAnswers = questionsToAnswers.copy(
                                secondAnswer = ""
                            )
                        )
                    }
                }

                FieldType.SECURITY_ANSWER_THIRD -> {
                    updateState {
                        copy(
                            questionsToAnswers = questionsToAnswers.copy(
                                thirdAnswer = ""
                            )
                        )
                    }
                }

                else -> Timber.d("Unknown field received $fieldType")
            }
        }
    }
}
