/*
 * Runs a feedback form: it loads topic lists from Contentful, keeps the source, topic, message and
 * spinner choice in the shared view state, checks the required fields and submits the form through
 * ApiService. Each network call is a flow that runs on the io dispatcher and is launched in
 * viewModelScope. The flow sets showLoading before the call, clears it afterwards and reports the
 * outcome as events. After a successful submit, updateReviewModule sends a second request, but
 * only for the review-request source. Because the submission reads its fields from state, the
 * source, topic and message must be set before validateFieldsAndSubmit is called.
 */
package com.jaltatix.core.viewmodel.feedback

import androidx.lifecycle.viewModelScope
import com.jaltatix.core.contentful.ContentfulClient
import com.jaltatix.core.coroutines.DispatcherProvider
import com.jaltatix.core.services.ApiService
import com.jaltatix.core.viewmodel.MviBaseViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import timber.log.Timber

class FeedbackFormViewModel(
    private val contentfulClient: ContentfulClient,
    private val api: ApiService,
    private val dispatchers: DispatcherProvider,
) : MviBaseViewModel<FeedbackFormViewModelState, FeedbackFormEvent>(FeedbackFormViewModelState()) {

    /**
     * Logout
     */
    fun logout() = viewModelScope.launch(dispatchers.io) {
        // The Logout event is sent only after api.logout returns; if that call throws, the
        // coroutine ends before sendEvent is reached.
        api.logout()
        sendEvent(FeedbackFormEvent.Logout)
    }

    /**
     * Make Request To Contentful Client
     */
    fun makeRequestToContentFulClient(id: String): Job {
        // onCompletion and the first catch both clear the loader on failure; the second catch only
        // logs errors raised inside onEach.
        return contentfulClient.getFeedbackTopicsByIdFlow(id)
            .onStart { setState { copy(showLoading = true) } }
            .onCompletion { setState { copy(showLoading = false) } }
            .catch { setState { copy(showLoading = false) } }
            .onEach {
                // Each emission both sends its topics as an event and replaces the topics list
                // held in state.
                sendEvent(FeedbackFormEvent.TopicsLoaded(it.topics as MutableList<String>))
                updateState { _ -> copy(topics = it.topics as ArrayList<String>) }
            }
            .catch { Timber.e(it) }
            .flowOn(dispatchers.io)
            .launchIn(viewModelScope)
    }


    /**
     * Submit Feedback Form
     */
    fun submitFeedbackForm(
        reviewAction: String = state.value.source,
        topicName: String = state.value.topicName,
        message: String = state.value.message
    ): Job {
        // The default arguments are read from state at the moment of the call, so a call with no
        // arguments submits the current source, topic and message. The first catch clears the
        // loader and then rethrows, so the second catch can turn the failure into a
        // FeedbackFormError event.
        return api.submitFeedbackFormFlow(topicName, message, reviewAction)
            .onStart { setState { copy(showLoading = true) } }
            .onCompletion { setState { copy(showLoading = false) } }
            .catch { setState { copy(showLoading = false) }; throw it }
            .onEach {
                // The review update is started before the success event and uses the same
                // reviewAction; for example, validateFieldsAndSubmit passes "complete".
                updateReviewModule(reviewAction);
                sendEvent(FeedbackFormEvent.FeedbackFormSuccessful)
            }
            .catch { e ->
                sendEvent(FeedbackFormEvent.FeedbackFormError(e));
                Timber.d(e)
            }
            .flowOn(dispatchers.io)
            .launchIn(viewModelScope)
    }

    fun updateMessage(value: String) {
        // Like the topic, the message is stored even when blank.
        updateState { copy(message = value, messageRequiredError = value.isBlank()) }
        if (value.isBlank()) {
            // Each call sends exactly one event: the empty-message event, or a MESSAGE validation
            // event with a null payload.
            sendEvent(FeedbackFormEvent.FeedbackFormMessageEmpty)
        } else {
            sendEvent(FeedbackFormEvent.FeedbackFormFieldValidated(FeedbackFormField.MESSAGE, null))
        }
    }

    fun updateReviewModule(action: String) {
        // For any other source nothing is sent. The launched Job is not returned, and its errors
        // only clear the loader.
        if (state.value.source == "feedback_review_request") {
            api.updateReviewModuleFlow(action)
                .onStart { setState { copy(showLoading = true) } }
                .onCompletion { setState { copy(showLoading = false) } }
                .catch { setState { copy(showLoading = false) } }
                .flowOn(dispatchers.io)
                .launchIn(viewModelScope)
        }
    }

    fun updateSource(source: String) {
        updateState { copy(source = source) }
    }

    fun updateSpinnerValue(source: String) {
        updateState { copy(spinnerValue = source) }
    }

    fun updateTopicName(value: String) {
        // A blank value raises the error flag and replaces the stored topicName, so
        // validateFieldsAndSubmit cannot pass on an earlier topic.
        updateState { copy(topicName = value, topicRequiredError = value.isBlank()) }
        if (value.isBlank()) {
            sendEvent(FeedbackFormEvent.FeedbackFormTopicEmpty)
        } else {
            updateState { copy(topicName = value) }
            sendEvent(FeedbackFormEvent.FeedbackFormFieldValidated(FeedbackFormField.TOPIC, null))
        }
    }
    fun validateAndSubmit(topicName: String, message: String, source: String) {
        var isValid = true

        // The check uses the arguments, not the state, and sends one event per field, so each
        // field's indicator is updated even when the other field fails.
        if (topicName.isEmpty()) {
            sendEvent(FeedbackFormEvent.FeedbackFormTopicEmpty)
            isValid = false
        } else {
            sendEvent(FeedbackFormEvent.FeedbackFormFieldValidated(FeedbackFormField.TOPIC, null))
        }
        if (message.isEmpty()) {
            sendEvent(FeedbackFormEvent.FeedbackFormMessageEmpty)
            isValid = false
        } else {
            sendEvent(FeedbackFormEvent.FeedbackFormFieldValidated(FeedbackFormField.MESSAGE, null))
        }

        // Submission happens only when both fields are non-empty, and source is passed on as
        // reviewAction.
        if (isValid) submitFeedbackForm(source, topicName, message)
    }

    fun validateFieldsAndSubmit() {
        // Both flags are recomputed from the stored values, so a field that was never edited is
        // still flagged. For example, a topicName of "" with a message of "Hi" sets only
        // topicRequiredError, and nothing is submitted.
        updateState { copy(topicRequiredError = state.value.topicName.isBlank()) }
        updateState { copy(messageRequiredError = state.value.message.isBlank()) }

        if (!state.value.topicRequiredError && !state.value.messageRequiredError) {
            // Here reviewAction is fixed to "complete", while the topic and message come from
            // state.
            submitFeedbackForm("complete")
        }
    }
}
