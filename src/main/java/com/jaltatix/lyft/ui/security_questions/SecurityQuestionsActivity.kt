/*
 * Collects three security questions and answers and submits them through
 * SecurityQuestionsWebViewModel. onCreate injects the view model, then initView ties each row, the
 * toolbar and the buttons to debounced flows on lifecycleScope and subscribes to the loading state
 * and events. A picked question is written back through updateQuestionList, and pickers offer only
 * questions whose questionSelected is empty. Validation errors arrive as events and are drawn per
 * row after all rows are cleared. A successful post, skip, close and back press all end in
 * gotToNextStep.
 */
package com.jaltatix.lyft.ui.security_questions

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.provider.Settings.ACTION_SETTINGS
import androidx.activity.addCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import com.jaltatix.api.client.model.new_onboarding.Question
import com.jaltatix.api.client.model.new_onboarding.SecurityQuestion
import com.jaltatix.core.ext.setGone
import com.jaltatix.core.ext.setVisible
import com.jaltatix.core.model.LocalizedMessageException
import com.jaltatix.core.model.LoginRequiredException
import com.jaltatix.core.model.MaintenanceLogoutException
import com.jaltatix.core.security.Biometric
import com.jaltatix.core.securityquestions.SecurityQuestionError
import com.jaltatix.core.securityquestions.SecurityQuestionErrorType
import com.jaltatix.core.securityquestions.SecurityQuestionWebViewState
import com.jaltatix.core.securityquestions.SecurityQuestionsWebEvent
import com.jaltatix.core.securityquestions.SecurityQuestionsWebViewModel
import com.jaltatix.lyft.App
import com.jaltatix.lyft.R
import com.jaltatix.lyft.databinding.ActivitySecurityQuestionsBinding
import com.jaltatix.lyft.databinding.LayoutSecurityQuestionBinding
import com.jaltatix.lyft.ext.LyftMvpActivity
import com.jaltatix.lyft.ext.scopedTextChangesAndDebounce
import com.jaltatix.lyft.ext.showError
import com.jaltatix.lyft.ext.trackEvent
import com.jaltatix.lyft.ui.MenuActivity
import com.jaltatix.lyft.ui.card.GooglePaySetupActivity
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import timber.log.Timber

class SecurityQuestionsActivity : LyftMvpActivity() {
    companion object {
        const val TAG = "NewOnBoardingSecurityQuestionsActivity"
        /**
         * Intent extra key; when true, the Skip button and biometric prompt appear and leaving the
         * screen continues to the next onboarding screen.
         */
        const val IS_FROM_ONBOARDING = "IS_FROM_ONBOARDING"

        /**
         * isFromOnboarding defaults to false, so other callers get a screen that only finishes on
         * exit.
         */
        fun getIntent(context: Context, isFromOnboarding: Boolean = false): Intent {
            return Intent(context, SecurityQuestionsActivity::class.java).apply {
                putExtra(IS_FROM_ONBOARDING, isFromOnboarding)
            }
        }
    }

    /**
     * Inflated on first access, which is setContentView in onCreate; NONE skips locking, so the
     * binding must only be touched on the main thread.
     */
    private val binding: ActivitySecurityQuestionsBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivitySecurityQuestionsBinding.inflate(layoutInflater)
    }

    /**
     * Set by the component injection in onCreate; any read before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: SecurityQuestionsWebViewModel

    /**
     * Registered as a field initializer because result launchers must be registered before the
     * activity is started; it is only used to open system settings from the biometric settings
     * alert.
     */
    private val resultContract: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // The result of the settings screen is not used
        }

    /**
     * Reads isPushProvisioningEnabled from the current state, which getPushProvisioningFeatureFlag
     * in initView requests; if that request has not finished, whatever value the state holds is
     * used.
     */
    private fun getOnboardingIntent(): Intent =
        if (getCurrentState(viewModel).isPushProvisioningEnabled) {
            GooglePaySetupActivity.getIntent(this, true)
        } else {
            MenuActivity.getIntent(this)
        }

    /**
     * A question field whose text equals the hint string counts as unpicked and yields an empty
     * string, so validation can report it as an empty question.
     */
    private fun getQuestionEntered(binding: LayoutSecurityQuestionBinding): String {
        val question = binding.securityQuestion.text.toString()
        return if (question == getString(R.string.security_questions_question_hint)) {
            ""
        } else {
            question
        }
    }

    /**
     * Any number outside the three QuestionNumbers values, for example 0 or 4, falls back to row
     * 1, so such errors are drawn on the first row.
     */
    private fun getSecurityQuestionLayoutBasedOnNumber(number: Int): LayoutSecurityQuestionBinding =
        when (number) {
            QuestionNumbers.QUESTION_1.number -> binding.layoutSec1
            QuestionNumbers.QUESTION_2.number -> binding.layoutSec2
            QuestionNumbers.QUESTION_3.number -> binding.layoutSec3
            else -> binding.layoutSec1
        }

    /**
     * Builds the submission in row order 1, 2, 3; answers are sent as typed, without trimming.
     */
    private fun getSecurityQuestions(): List<SecurityQuestion> {
        val question1 = SecurityQuestion(
            answer = binding.layoutSec1.securityAnswer.text.toString(),
            question = getQuestionEntered(binding.layoutSec1)
        )
        val question2 = SecurityQuestion(
            answer = binding.layoutSec2.securityAnswer.text.toString(),
            question = getQuestionEntered(binding.layoutSec2)
        )
        val question3 = SecurityQuestion(
            answer = binding.layoutSec3.securityAnswer.text.toString(),
            question = getQuestionEntered(binding.layoutSec3)
        )
        return arrayListOf(question1, question2, question3)
    }

    /**
     * Runs on every exit path, so the event is tracked for skips and back presses too; finish does
     * not end this method, so the next screen still starts afterwards.
     */
    private fun gotToNextStep() {
        trackEvent("Account Activations Security Questions")
        finish()
        if (intent.getBooleanExtra(IS_FROM_ONBOARDING, false)) {
            startActivity(getOnboardingIntent())
        }
    }

    private fun initView() {
        binding.toolbar.run {
            imvBack.setGone()
            imvClose.setVisible()
            // Close behaves the same as Skip and back: it finishes and, during onboarding, moves
            // on.
            imvClose.scopedClickAndDebounce().onEach {
                gotToNextStep()
            }.launchIn(scope = lifecycleScope)
            tvScreenTitle.setText(R.string.generic_screen_title_account_activations)
        }

        for (i in 1..3) {
            getSecurityQuestionLayoutBasedOnNumber(i).run {
                securityQuestionLabel.text =
                    getString(R.string.security_questions_question_no, i.toString())
                // The picker list is rebuilt on each click from the current state, so questions
                // already taken by other rows are left out.
                securityQuestion.scopedClickAndDebounce().onEach {
                    val questionList: ArrayList<Question> = ArrayList(
                        viewModel.state.value.questionList.filter { it.questionSelected == "" }
                    )
                    SecurityQuestionPicker.newInstance(questionList).run {
                        // i is captured per loop iteration, so each picker's callback updates its
                        // own row and moves focus to that row's answer.
                        onSelected = { question ->
                            setSelectedQuestion(
                                questionNumber = QuestionNumbers.values().firstOrNull { it.number == i }
                                    ?: QuestionNumbers.QUESTION_1,
                                question = question
                            )
                            securityAnswer.requestFocus()
                        }
                        show(supportFragmentManager, "SecurityQuestionPicker")
                    }
                }.launchIn(scope = lifecycleScope)
                // Typing clears only this row's answer error; a question error on the same row
                // stays until a question is picked or errors are reset.
                securityAnswer.scopedTextChangesAndDebounce().onEach {
                    securityAnswer.showError(false)
                    answerError.setGone()
                }.launchIn(scope = lifecycleScope)
            }
        }

        // Validation happens in the view model; the outcome comes back as
        // OnSecurityQuestionValidationError or OnPostSuccess in collectEvents below.
        binding.btnNext.scopedClickAndDebounce().onEach {
            viewModel.validateAndSaveSecurityQuestions(getSecurityQuestions())
        }.launchIn(scope = lifecycleScope)

        // Skip is only made visible during onboarding, though its click handler is wired either
        // way.
        if (intent.getBooleanExtra(IS_FROM_ONBOARDING, false)) {
            binding.btnSkip.setVisible()
        }
        binding.btnSkip.scopedClickAndDebounce().onEach {
            gotToNextStep()
        }.launchIn(scope = lifecycleScope)

        // Requests the flag that getOnboardingIntent reads when leaving the screen.
        viewModel.getPushProvisioningFeatureFlag()

        viewModel.collectStateProperty(SecurityQuestionWebViewState::isLoading) {
            if (it) {
                startAnimating()
            } else {
                stopAnimating()
            }
        }

        // Error handling inspects only the throwable and its direct cause; an exception nested two
        // levels deep produces no message, logout or maintenance handling.
        viewModel.collectEvents { event ->
            when (event) {
                is SecurityQuestionsWebEvent.Error -> {
                    if (event.throwable is LocalizedMessageException) {
                        showError((event.throwable as LocalizedMessageException).msg)
                    } else {
                        if (event.throwable.cause is LocalizedMessageException) {
                            showError((event.throwable.cause as LocalizedMessageException).msg)
                        }
                    }
                    // Runs after any localized message is shown, so the user can see the message
                    // and be logged out by the same event.
                    if (event.throwable is LoginRequiredException ||
                        event.throwable.cause is LoginRequiredException
                    ) {
                        viewModel.logoutUser()
                    }

                    // Checked independently of the login check, so one event can trigger both a
                    // logout and maintenance handling.
                    if (event.throwable is MaintenanceLogoutException) {
                        onMaintenanceMode(
                            this@SecurityQuestionsActivity,
                            (event.throwable as MaintenanceLogoutException).date
                        )
                    } else if (event.throwable.cause is MaintenanceLogoutException) {
                        onMaintenanceMode(
                            this@SecurityQuestionsActivity,
                            (event.throwable.cause as MaintenanceLogoutException).date
                        )
                    }
                }

                is SecurityQuestionsWebEvent.OnPostSuccess -> {
                    gotToNextStep()
                }

                is SecurityQuestionsWebEvent.OnSecurityQuestionValidationError -> {
                    showErrors(event.errorList)
                }

                else -> {
                    // Any other event type is only logged.
                    Timber.d("Unknown type, $event")
                }
            }
        }
    }

    /**
     * Clears all three rows before new errors are applied, so a row that now passes loses its old
     * message.
     */
    private fun resetErrorState() {
        for (i in 1..3) {
            getSecurityQuestionLayoutBasedOnNumber(i).run {
                answerError.setGone()
                questionError.setGone()
                securityQuestion.showError(false)
                securityAnswer.showError(false)
            }
        }
    }

    /**
     * Records the pick in the view model first, so the next picker list leaves it out, then shows
     * the text on the matching row and clears its question error.
     */
    fun setSelectedQuestion(questionNumber: QuestionNumbers, question: Question) {
        viewModel.run {
            updateQuestionList(question, questionNumber.questionFor, "")
        }
        getSecurityQuestionLayoutBasedOnNumber(questionNumber.number).run {
            setSelectedQuestionAndHideError(this, question.securityQuestion)
        }
    }

    private fun setSelectedQuestionAndHideError(
        binding: LayoutSecurityQuestionBinding,
        selectedQuestion: String
    ) {
        binding.run {
            securityQuestion.run {
                text = selectedQuestion
                showError(false)
            }
            questionError.setGone()
        }
    }

    /**
     * Shown only when entering from onboarding. On Yes, available biometrics set the flag and show
     * a success message in the same sheet; otherwise this sheet closes and the settings alert
     * opens.
     */
    private fun showBiometricAlert() {
        val sheet =
            LyftBottomSheet.newInstance(
                title = getString(R.string.biometrics_alert_title),
                message = getString(R.string.biometrics_alert_message),
                primaryLabel = getString(R.string.generic_yes),
                secondaryLabel = getString(R.string.generic_button_negative_no)
            )

        sheet.onYes = {
            if (Biometric.isAvailable(this@SecurityQuestionsActivity)) {
                viewModel.updateBiometricFlag(true)
                sheet.showMessage(sheet.getString(R.string.security_questions_success_message))
                this@SecurityQuestionsActivity.trackEvent("Account Activation Biometrics")
            } else {
                sheet.dismiss()
                showBiometricSettingsAlert()
            }
        }
        // Uses the same fragment tag as the settings alert, which replaces this sheet after it is
        // dismissed.
        sheet.show(this.supportFragmentManager, "OkDialog")
    }

    private fun showBiometricSettingsAlert() {
        val sheet =
            LyftBottomSheet.newInstance(
                title = getString(R.string.generic_retry_message),
                message = getString(R.string.enrollFP_screen_title6),
                primaryLabel = getString(R.string.generic_alert_positive_ok),
                secondaryLabel = getString(R.string.generic_alert_negative_cancel)
            )
        // The settings result is ignored, so returning from settings does not re-check biometrics
        // or set the flag.
        sheet.onYes = {
            resultContract.launch(Intent(ACTION_SETTINGS))
        }
        sheet.onCancel = {
            sheet.dismiss()
        }
        sheet.show(this.supportFragmentManager, "OkDialog")
    }

    /**
     * Each error type maps to one message and one highlighted field; EMPTY_QUESTION is the only
     * type that marks the question field, and unlisted types show nothing.
     */
    private fun showErrorForQuestionAndAnswerFields(error: SecurityQuestionError) {
        val binding = getSecurityQuestionLayoutBasedOnNumber(error.questionNumber)
        when (error.errorType) {
            SecurityQuestionErrorType.INVALID_ANSWER -> {
                binding.answerError.apply {
                    setVisible()
                    setText(R.string.incorrect_security_answer)
                }
                binding.securityAnswer.showError(true)
            }

            SecurityQuestionErrorType.EMPTY_ANSWER -> {
                binding.answerError.apply {
                    setVisible()
                    setText(R.string.empty_security_answer)
                }
                binding.securityAnswer.showError(true)
            }

            SecurityQuestionErrorType.EMPTY_QUESTION -> {
                binding.questionError.apply {
                    setVisible()
                    setText(R.string.empty_security_question)
                }
                binding.securityQuestion.showError(true)
            }

            SecurityQuestionErrorType.DUPLICATED_ANSWER -> {
                binding.answerError.apply {
                    setVisible()
                    setText(R.string.duplicate_security_answer)
                }
                binding.securityAnswer.showError(true)
            }

            SecurityQuestionErrorType.INVALID_CHARACTERS -> {
                binding.answerError.apply {
                    setVisible()
                    setText(R.string.invalid_security_answer)
                }
                binding.securityAnswer.showError(true)
            }

            else -> {
            }
        }
    }

    /**
     * For example, errors (2, EMPTY_ANSWER) and (2, DUPLICATED_ANSWER) both target row 2's
     * answerError; the later setText wins, so the duplicate message is shown.
     */
    private fun showErrors(errorList: List<SecurityQuestionError>) {
        resetErrorState()
        errorList.forEach { error ->
            showErrorForQuestionAndAnswerFields(error)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Injection must come before initView, which reads the lateinit viewModel right away.
        App
            .instance()
            .applicationComponent
            .viewModelComponentBuilder()
            .build()
            .inject(this@SecurityQuestionsActivity)
        initView()
        if (intent.getBooleanExtra(IS_FROM_ONBOARDING, false)) {
            showBiometricAlert()
        }

        // Loads the question list the pickers filter; it is called after initView, so the loading
        // collector already sees this request.
        viewModel.getSecurityQuestions()

        // Back acts like Skip: it finishes and, during onboarding, opens the next screen instead
        // of just returning.
        onBackPressedDispatcher.addCallback(this) {
            gotToNextStep()
        }
    }
}
