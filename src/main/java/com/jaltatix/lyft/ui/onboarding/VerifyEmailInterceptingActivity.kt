/*
 * Validates an onboarding email link and shows progress or failure while it does. onCreate injects
 * the view model, passes the intent's token to validation, subscribes to one-shot events and then
 * sets Compose content that reads the view model's state. Events drive navigation: going back
 * reopens the welcome screen, success opens SSN verification, and failures either open login or
 * set the tokenExpired and tryAgain flags. The content reads those flags to swap the spinner for a
 * failure icon, texts and a button. Both the back press and that button report to the view model,
 * which answers with a GoBack event.
 */
package com.jaltatix.lyft.ui.onboarding

import androidx.activity.compose.setContent
import androidx.compose.material3.MaterialTheme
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
import androidx.activity.compose.BackHandler
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.jaltatix.lyft.R
import com.jaltatix.lyft.ui.compose.elements.PrimaryButton
import com.jaltatix.lyft.ui.compose.styles.pageSubTitleText
import com.jaltatix.lyft.ui.compose.styles.pageTitleText

class VerifyEmailInterceptingActivity : LyftMvpActivity() {

    companion object {
        /**
         * Extra key written by getIntent and read back in onCreate.
         */
        const val TOKEN: String = "token"

        /**
         * The token is stored even when the default is used, so onCreate always finds a non-null
         * extra and starts validation for intents built here.
         */
        fun getIntent(context: Context, token: String = ""): Intent {
            return Intent(context, VerifyEmailInterceptingActivity::class.java).apply {
                putExtra(TOKEN, token)
            }
        }
    }

    /**
     * Set by the injection in onCreate; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: OnboardingVerifyEmailViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must run before the validation call and collectEvents, which both use viewModel.
        App.instance().applicationComponent.viewModelComponentBuilder().build().inject(this)

        // If the intent has no token extra, nothing in this activity starts validation.
        intent.getStringExtra(TOKEN)?.let { viewModel.validateOnboardingToken(it) }

        // Registered before setContent so validation results are handled by the when block below.
        collectEvents()

        setContent {
            // Themed wrapper around the screen content
            MaterialTheme {
                // Reading state.value inside composition makes the content recompose when the view
                // model publishes new flags.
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
                    // Finishing first takes this screen out of the back stack, so back from the
                    // welcome screen does not return here.
                    finish()
                    startActivity(WelcomeScreenActivity.getIntent(this@VerifyEmailInterceptingActivity))
                }

                is OnboardingVerifyEmailEvent.ValidateTokenFailure -> {
                    val cause = event.exception
                    // Each check looks at the exception and its direct cause only; a deeper
                    // wrapped cause does not match.
                    if (cause is OnboardExistingUserException || cause.cause is OnboardExistingUserException) {
                        startActivity(
                            LoginActivity.Companion.getIntent(
                                this@VerifyEmailInterceptingActivity,
                                isUserExisting = true
                            )
                        )
                    }
                    // These are separate ifs, not else-if, so one failure can trigger more than
                    // one reaction, for example opening login and also setting a flag.
                    if (cause is InvalidOnBoardingLinkException || cause.cause is InvalidOnBoardingLinkException) {
                        viewModel.isTryAgain(true)
                    }
                    if (cause is OnBoardingLinkExpiredException || cause.cause is OnBoardingLinkExpiredException) {
                        // The content ranks tokenExpired above tryAgain, so an expired link shows
                        // the expired texts even if tryAgain is also set.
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

@Composable
fun AnimatedCustomCircularIndicator() {
    val infiniteTransition = rememberInfiniteTransition()
    // Goes from 0 to 360 degrees in 1000 ms with linear easing and restarts, so the image makes
    // one full turn per second without a pause.
    val angle by infiniteTransition.animateFloat(
        initialValue = .0f, targetValue = 360f,
        animationSpec = infiniteRepeatable(
            animation = tween(
                durationMillis = 1000,
                easing = LinearEasing
            ),
            repeatMode = RepeatMode.Restart
        )
    )

    Image(
        painter = painterResource(R.drawable.circular_indicator),
        contentDescription = "",
        modifier = Modifier
            .size(64.dp)
            .graphicsLayer(scaleX = 1f, scaleY = 1f, rotationZ = angle)
    )
}

@Composable
fun TitleAndDescriptionContent(
    tokenExpired: Boolean,
    tryAgain: Boolean
) {
    // tokenExpired is checked first, so with both flags true the title is the expired text; with
    // both false it is the verifying text.
    val congratsTitle = when {
        tokenExpired -> stringResource(R.string.expired_text)
        tryAgain -> stringResource(R.string.oops_unable_to_process)
        else -> stringResource(R.string.verifying_your_email_text)
    }

    Text(text = congratsTitle,
        modifier = Modifier
            .padding(top = 8.dp, bottom = 8.dp)
            .padding(horizontal = 16.dp)
            .fillMaxWidth(),
        textAlign = TextAlign.Center,
        style = pageTitleText)

    // Uses the same order as the title, so the title and the description always come from the same
    // state.
    val description = when {
        tokenExpired -> stringResource(R.string.splash_return_credentials)
        tryAgain -> stringResource(R.string.verify_email_intercept_try_again)
        else -> stringResource(R.string.splash_verifying_your_email)
    }

    Text(
        text = description,
        modifier = Modifier
            .padding(top = 8.dp, bottom = 8.dp)
            .padding(horizontal = 16.dp),
        textAlign = TextAlign.Center,
        style = pageSubTitleText
    )
}

@Composable
fun VerifyEmailInterceptingContent(
    tokenExpired: Boolean = false,
    tryAgain: Boolean = false,
    onGoBack: () -> Unit = {}
) {
    // In the activity, onGoBack is viewModel::onGoBack, so system back leads through the GoBack
    // event to the welcome screen instead of just closing.
    BackHandler(
        onBack = { onGoBack() },
    )
    Box(modifier = Modifier) {
        Column(
            modifier = Modifier
                .align(Alignment.Center)
                .padding(vertical = 20.dp)
        ) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(50.dp),
                contentAlignment = Alignment.Center,
            ) {
                // Either failure flag replaces the spinner with the static failure icon of the
                // same 64 dp size.
                if (tokenExpired || tryAgain)
                    Image(
                        painter = painterResource(R.drawable.ic_verify_email_failure),
                        contentDescription = "",
                        modifier = Modifier.size(64.dp)
                    )
                else
                    AnimatedCustomCircularIndicator()
            }

            Column(
                modifier = Modifier.weight(1f),
            ) {
                TitleAndDescriptionContent(tokenExpired, tryAgain)
            }

            // The button appears only in failure states, and its label depends on tokenExpired
            // alone. It calls the same onGoBack as system back.
            if (tokenExpired || tryAgain) {
                PrimaryButton(
                    text = if (tokenExpired) stringResource(R.string.make_this_a_variety_of_three_choice)
                    else stringResource(R.string.insert_error_text_two),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp)
                        .padding(bottom = 16.dp),
                    onClick = { onGoBack() }
                )
            }
        }
    }
}

@Preview(showBackground = true, showSystemUi = true)
@Composable
fun VerifyEmailInterceptingContentPreview() {
    // With the defaults, both flags are false, so the preview shows the spinner with the verifying
    // texts.
    VerifyEmailInterceptingContent()
}
