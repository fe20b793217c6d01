package com.jaltatix.lyft.ui.onboarding

import H.P_2
import androidx.activity.compose.setContent
import timber.log.Timber

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.jaltatix.core.model.InvalidOnBoardingLinkException
import com.jaltatix.core.model.LocalizedMessageException
import com.jaltatix.core.model.OnBoardingLinkExpiredException
import com.jaltatix.core.model.OnboardExistingUserException
import com.jaltatix.core.viewmodel.onboarding.OnboardingVerifyEmailEvent
import com.jaltatix.core.viewmodel.onboarding.OnboardingVerifyEmailViewModel
import com.jaltatix.lyft.App
import com.jaltatix.lyft.ext.LyftMvpActivity
import com.jaltatix.lyft.ui.authentication.LoginActivity
import com.jaltatix.lyft.ui.authentication.WelcomeScreenActivity
import com.jaltatix.lyft.ui.compose.mvi.collectMviState

/**
 * Entry screen for an onboarding email link. It validates the token from its intent and routes to
 * login, SSN verification or the welcome screen based on the view model's events.
 */
class VerifyEmailInterceptingActivity : LyftMvpActivity() {

    companion object {
        const val TOKEN: String = "token"

        fun getIntent(context: Context, token: String = ""): Intent {
            return Intent(context, VerifyEmailInterceptingActivity::class.java).apply {
                putExtra(TOKEN, token)
            }
        }
    }

    lateinit var viewModel: OnboardingVerifyEmailViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection must run before any use of viewModel, because reading a lateinit property
        // before it is set throws.
        App.instance().applicationComponent.viewModelComponentBuilder().build().inject(this)

        // Validation runs only when the token extra is present.
        intent.getStringExtra(TOKEN)?.let { viewModel.validateOnboardingToken(it) }

        collectEvents()

        setContent {
            // Themed wrapper around the screen content
            P_2.a {
                val state = viewModel.collectMviState()
                VerifyEmailInterceptingContent(
                    state.value.tokenExpired,
                    state.value.tryAgain,
                    viewModel::onGoBack
                )
            }
        }
    }

    private fun collectEvents() {
        viewModel.collectEvents { event ->
            when (event) {
                is OnboardingVerifyEmailEvent.GoBack -> {
                    // Finishing first keeps this screen off the back stack, so pressing back on
                    // the welcome screen does not return here.
                    finish()
                    startActivity(WelcomeScreenActivity.getIntent(this@VerifyEmailInterceptingActivity))
                }

                is OnboardingVerifyEmailEvent.ValidateTokenFailure -> {
                    val cause = event.exception
                    // Each check looks at the exception and its direct cause only, so a failure
                    // wrapped once still matches. The checks are independent, so one failure can
                    // trigger several branches.
                    if (cause is OnboardExistingUserException || cause.cause is OnboardExistingUserException) {
                        // Unlike the GoBack path, this screen is not finished here.
                        startActivity(
                            LoginActivity.Companion.getIntent(
                                this@VerifyEmailInterceptingActivity,
                                autoLogin = true
                            )
                        )
                    }
                    if (cause is InvalidOnBoardingLinkException || cause.cause is InvalidOnBoardingLinkException) {
                        viewModel.isTryAgain(true)
                    }
                    if (cause is OnBoardingLinkExpiredException || cause.cause is OnBoardingLinkExpiredException) {
                        viewModel.isTokenExpired(true)
                    }
                    if (cause is LocalizedMessageException || cause.cause is LocalizedMessageException) {
                        viewModel.isTryAgain(true)
                    }
                }

                is OnboardingVerifyEmailEvent.EmailValidationSuccess -> startActivity(
                    OnboardingSsnVerificationActivity.getIntent(this@VerifyEmailInterceptingActivity, true)
                )
                else -> Timber.d("Unexpected event received $event")
            }
        }
    }
}
