/*
 * Runs a feedback form where the user picks a topic from a bottom sheet, types a message and
 * submits both to `FeedbackFormViewModel`. The view model is injected in `onCreate` before the
 * click and text handlers are wired and before its events and loading state are collected.
 * Validation, errors, logout and success come back as events. Each one toggles the inline error
 * views, shows a message, opens login or moves to the thank-you screen. The close button records
 * "dismiss" and finishes as cancelled, and success finishes as successful.
 */
package com.jaltatix.lyft.ui.feedback

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.lifecycle.lifecycleScope

import com.jaltatix.core.ext.finishCancelled
import com.jaltatix.core.ext.finishSuccessfully
import com.jaltatix.core.ext.setGone
import com.jaltatix.core.ext.setVisible
import com.jaltatix.core.model.LocalizedMessageException
import com.jaltatix.core.model.LoginRequiredException
import com.jaltatix.core.viewmodel.feedback.FeedbackFormEvent
import com.jaltatix.core.viewmodel.feedback.FeedbackFormField
import com.jaltatix.core.viewmodel.feedback.FeedbackFormViewModel
import com.jaltatix.core.viewmodel.feedback.FeedbackFormViewModelState
import com.jaltatix.lyft.App
import com.jaltatix.lyft.databinding.ActivityFeedbackFormBinding
import com.jaltatix.lyft.ext.LyftMvpActivity
import com.jaltatix.lyft.ext.scopedTextChangesAndDebounce
import com.jaltatix.lyft.ext.showError
import com.jaltatix.lyft.ui.help.HelpContactSupportActivity

import javax.inject.Inject

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import kotlin.LazyThreadSafetyMode

class FeedbackFormActivity : LyftMvpActivity() {

    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityFeedbackFormBinding.inflate(layoutInflater)
    }

    @Inject
    lateinit var viewModel: FeedbackFormViewModel

    companion object {
        private const val KEY_SOURCE = "source"

        fun getIntent(context: Context, source: String): Intent {
            return Intent(context, FeedbackFormActivity::class.java).apply {
                putExtra(KEY_SOURCE, source)
            }
        }
    }

    /**
     * The chosen topic is written straight into `tvSelectTopic`, and that text is what submit
     * later sends as the topic, so the view itself holds the selection.
     */
    private fun loadTopicsData(topics: ArrayList<String>) {
        val dialog = FeedbackTopicBottomSheet.newInstance(topics)
        dialog.apply {
            onTopicSelected = {
                binding.tvSelectTopic.text = it
                toggleTopicError(toggle = false)
            }
            show(supportFragmentManager, "OkDialog")
        }
    }

    private fun setUpViewModel() {
        // A missing "source" extra leaves the view model's source untouched.
        viewModel.also { viewModel ->
            intent.getStringExtra(KEY_SOURCE)?.let {
                viewModel.updateSource(it)
            }
            collectEvents(viewModel) { event ->
                when (event) {
                    is FeedbackFormEvent.FeedbackFormError -> {
                        event.exception.let {
                            // A message is shown only when the exception or its direct cause is a
                            // `LocalizedMessageException`; other errors show nothing here.
                            if (it is LocalizedMessageException) {
                                showError(it.msg)
                            } else if (it.cause is LocalizedMessageException) {
                                showError((it.cause as LocalizedMessageException).msg)
                            }

                            // A login-required exception, direct or wrapped, asks the view model
                            // to log out; the login screen opens only when a `Logout` event
                            // arrives.
                            if (it is LoginRequiredException || it.cause is LoginRequiredException) {
                                viewModel.logout()
                            }

                        }
                    }
                    is FeedbackFormEvent.FeedbackFormMessageEmpty -> {
                        toggleMessageError(true)
                    }
                    is FeedbackFormEvent.FeedbackFormTopicEmpty -> {
                        toggleTopicError(true)
                    }
                    is FeedbackFormEvent.FeedbackFormFieldValidated -> {
                        // Validation of any other field leaves both inline errors as they are.
                        when (event.field) {
                            FeedbackFormField.TOPIC -> toggleTopicError(false)
                            FeedbackFormField.MESSAGE -> toggleMessageError(false)
                            else -> {}
                        }
                    }
                    is FeedbackFormEvent.Logout -> {
                        goToLogin()
                    }
                    is FeedbackFormEvent.FeedbackFormSuccessful -> {
                        showThankYouScreen()
                    }
                    // The topics are read from the state when the picker opens.
                    is FeedbackFormEvent.TopicsLoaded -> {}
                }
            }

            // The loading animation follows only the `showLoading` part of the state.
            collectStateProperty(viewModel, FeedbackFormViewModelState::showLoading) {
                if (it) startAnimating() else stopAnimating()
            }
        }
    }

    private fun setupView() {
        binding.apply {
            toolbarFeedbackForm.imvClose.apply {
                setVisible()
                scopedClickAndDebounce().onEach {
                    // The "dismiss" value is reported to the view model before the screen closes.
                    viewModel.updateReviewModule("dismiss")
                    finishCancelled()
                }.launchIn(lifecycleScope)
            }

            toolbarFeedbackForm.imvBack.apply { setGone() }


            viewFeedbackFormSend.scopedClickAndDebounce().onEach {
                // The current texts are sent unchecked; the view model decides whether they are
                // empty and answers with the matching empty-field or success event.
                viewModel.validateAndSubmit(
                    binding.tvSelectTopic.text.toString(),
                    binding.etFeedback.text.toString(),
                    "complete"
                )

            }.launchIn(lifecycleScope)
            tvSelectTopic.scopedClickAndDebounce().onEach {
                binding.tvSelectTopic.let {
                    // The state must already hold a value, since `!!` throws otherwise; its topics
                    // are copied into a new `ArrayList` on each tap.
                    loadTopicsData(ArrayList(viewModel.state.value!!.topics))
                }
            }.launchIn(lifecycleScope)

            btnGetHelp.scopedClickAndDebounce().onEach {
                startActivity(HelpContactSupportActivity.getIntent(this@FeedbackFormActivity))
            }.launchIn(lifecycleScope)

            // Any debounced edit of the message hides its error, even if the text is now empty; a
            // new submit can show it again.
            etFeedback.scopedTextChangesAndDebounce().onEach {
                toggleMessageError(false)
            }.launchIn(lifecycleScope)

        }
    }

    /**
     * The thank-you screen is started before this one finishes with a success result.
     */
    private fun showThankYouScreen() {
        startActivity(FeedbackThankYouActivity.getIntent(this))
        finishSuccessfully()
    }

    private fun toggleMessageError(toggle: Boolean) {
        binding.apply {
            etFeedback.showError(toggle, true)
            messageError.let { if (toggle) it.setVisible() else it.setGone() }
        }
    }

    private fun toggleTopicError(toggle: Boolean) {
        binding.apply {
            tvSelectTopic.showError(toggle)
            topicError.let { if (toggle) it.setVisible() else it.setGone() }
        }
    }

    /**
     * Injection must come before `setupView` and `setUpViewModel` because both read the `lateinit`
     * view model, and reading it earlier throws; the layout is set first so the binding's views
     * exist.
     */
    override fun onCreate(savedInstance: Bundle?) {
        super.onCreate(savedInstance)
        setContentView(binding.root)
        App.instance().applicationComponent.viewModelComponentBuilder().build().inject(this)
        setupView()
        setUpViewModel()
        // The request is sent only after the event and state collectors are in place.
        viewModel.makeRequestToContentFulClient("31meVIOXgcbdgEsKad4ncT")
    }
}
