package com.jaltatix.lyft.ui.onboarding

import L.N_2
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import com.jaltatix.core.contentful.HelpScreenName
import com.jaltatix.core.viewmodel.onboarding.OnboardingVerifyEmailEvent
import com.jaltatix.core.viewmodel.onboarding.OnboardingVerifyEmailViewModel
import com.jaltatix.lyft.App
import com.jaltatix.lyft.R
import com.jaltatix.lyft.ext.LyftMvpActivity
import com.jaltatix.lyft.ui.compose.mvi.collectMviState
import com.jaltatix.lyft.ui.help.HelpScreenBottomSheetDialog
import javax.inject.Inject
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class OnboardingConfirmEmailActivity : LyftMvpActivity() {
    @Inject lateinit var viewModel: OnboardingVerifyEmailViewModel

    companion object {
        const val EMAIL = "email"

        /**
         * The extra is always put, so an omitted email arrives as an empty string rather than
         * null.
         */
        fun getIntent(context: Context, email: String = ""): Intent {
            val intent = Intent(context, OnboardingConfirmEmailActivity::class.java)
            intent.putExtra(EMAIL, email)
            return intent
        }
    }

    private fun collectEvents() {
        collectEvents(viewModel, collector = object : FlowCollector<OnboardingVerifyEmailEvent> {
            override suspend fun emit(value: OnboardingVerifyEmailEvent) {
                // Events this screen does not handle are logged and otherwise ignored, not treated
                // as errors.
                when (value) {
                    is OnboardingVerifyEmailEvent.GoBack -> finish()
                    is OnboardingVerifyEmailEvent.LaunchHelpBottomSheet -> {
                        HelpScreenBottomSheetDialog.newInstance(HelpScreenName.ONBOARDING_NEED_HELP)
                            .show(supportFragmentManager, "HelpScreenBottomSheetDialog")
                    }
                    OnboardingVerifyEmailEvent.EmailSentSuccess -> showToast(getString(R.string.email_resent_to_mail_s))
                    else -> Timber.d("Unexpected event received $value")
                }
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to come first because viewModel is lateinit, and the next two lines read
        // it. Calling them before inject throws UninitializedPropertyAccessException.
        App.instance().applicationComponent.viewModelComponentBuilder().build().inject(this)
        collectEvents()
        viewModel.triggerTimer()

        setContent {
            N_2.a {
                val viewState = viewModel.collectMviState()
                val email = intent.getStringExtra(EMAIL)
                OnboardingConfirmEmailContent(viewModel::onGoBack, viewModel::launchHelpSheet, email ?: "", viewState.value.timer) {
                    // Resend reads the email extra again, and a missing extra sends an empty
                    // string. The timer is reset only after the token request is made.
                    viewModel.generateOnboardingToken(intent.getStringExtra(EMAIL) ?: "")
                    viewModel.resetTimer()
                }
            }
        }
    }
}
