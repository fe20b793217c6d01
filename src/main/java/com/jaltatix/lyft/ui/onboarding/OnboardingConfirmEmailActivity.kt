/*
 * Shows the onboarding screen that asks the user to confirm an email address, with a resend action
 * that is only allowed once a countdown reaches zero. OnboardingConfirmEmailActivity reads the
 * address from its intent, injects the view model and passes state and callbacks to the stateless
 * OnboardingConfirmEmailContent composable. Back, help, resend and cancel taps call view model
 * methods. The view model's OnboardingVerifyEmailEvent values are handled in collectEvents, which
 * finishes the screen, opens a help sheet or shows a toast. The timer in the view state decides
 * whether resend is enabled.
 */
package com.jaltatix.lyft.ui.onboarding

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.material3.MaterialTheme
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
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.jaltatix.lyft.ui.compose.elements.HeadingBar
import com.jaltatix.lyft.ui.compose.styles.pageSubTitleText
import com.jaltatix.lyft.ui.compose.styles.pageTitleText
import com.jaltatix.lyft.ui.compose.styles.s_20_send_email_disabled
import com.jaltatix.lyft.ui.compose.styles.s_20_send_email_enabled

class OnboardingConfirmEmailActivity : LyftMvpActivity() {
    /**
     * Filled by the inject call in onCreate, so it must not be read before that call runs.
     */
    @Inject lateinit var viewModel: OnboardingVerifyEmailViewModel

    companion object {
        /**
         * Extra key shared by getIntent, which writes the address, and onCreate, which reads it
         * back.
         */
        const val EMAIL = "email"

        /**
         * Without an email argument the extra holds an empty string, and the subtitle then shows
         * no address.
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
                // GoBack closes the activity. The help event opens the sheet for the onboarding
                // help topic. Any event type not listed here is only logged.
                when (value) {
                    is OnboardingVerifyEmailEvent.GoBack -> finish()
                    is OnboardingVerifyEmailEvent.LaunchHelpBottomSheet -> {
                        HelpScreenBottomSheetDialog.newInstance(HelpScreenName.ONBOARDING_NEED_HELP)
                            .show(supportFragmentManager, "HelpScreenBottomSheetDialog")
                    }
                    // Matched by equality rather than by type, so this branch relies on
                    // EmailSentSuccess being a single object.
                    OnboardingVerifyEmailEvent.EmailSentSuccess -> showToast(getString(R.string.email_resent_to_mail_s))
                    else -> Timber.d("Unexpected event received $value")
                }
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before collectEvents and triggerTimer, because both read the lateinit viewModel
        // and would throw if it were still unset.
        App.instance().applicationComponent.viewModelComponentBuilder().build().inject(this)
        collectEvents()
        // Called on every onCreate, so a recreated activity triggers the timer again.
        viewModel.triggerTimer()

        setContent {
            MaterialTheme {
                // viewState.value.timer is read during composition, so each new timer value
                // recomposes the content below.
                val viewState = viewModel.collectMviState()
                // A missing extra becomes an empty string before it reaches the composable.
                val email = intent.getStringExtra(EMAIL)
                OnboardingConfirmEmailContent(viewModel::onGoBack, viewModel::launchHelpSheet, email ?: "", viewState.value.timer) {
                    // Sends the token request for the same intent address and then resets the
                    // timer. The resend text stays disabled until the state's timer is 0 again.
                    viewModel.generateOnboardingToken(intent.getStringExtra(EMAIL) ?: "")
                    viewModel.resetTimer()
                }
            }
        }
    }
}

@Composable
fun OnboardingConfirmEmailContent(
    onGoBack: () -> Unit = {},
    onOpenHelpTopic: () -> Unit = {},
    email: String = "",
    timer: Int?,
    onResendEmail: () -> Unit = {},
) {
    // Gates the resend click together with the timer. It starts false, so only the timer
    // decides on first composition.
    var isBlock by remember { mutableStateOf(false) }

    // Subtitle with the email address in bold
    val subtitle = buildAnnotatedString {
        // Builds the subtitle as ONBRD_C_17, a space, the email in bold, a space and ONBRD_C_18.
        // An empty email leaves two spaces between the strings.
        append(stringResource(id = R.string.ONBRD_C_17) + " ")
        withStyle(style = SpanStyle(fontWeight = FontWeight.Bold)) { append(email) }
        append(" " + stringResource(id = R.string.ONBRD_C_18))
    }

    // The system back press goes to onGoBack
    BackHandler { onGoBack() }

    Box {
        Column(modifier = Modifier.align(Alignment.Center)) {
            Box(modifier = Modifier.padding(horizontal = 15.dp)) {
                // The back arrow and the info icon reuse the same callbacks as the system back
                // press and the help entry.
                HeadingBar(
                    onBackClick = { onGoBack() },
                    showInfoIcon = true,
                    endIconClick = { onOpenHelpTopic() }
                )
            }

            // Image
            Image(
                painter = painterResource(id = R.drawable.img_jaltatix_envelope_email),
                contentDescription = "",
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .padding(bottom = 8.dp)
            )
            Text(
                text = stringResource(id = R.string.ONBRD_C_16),
                style = pageTitleText,
                textAlign = TextAlign.Start,
                modifier = Modifier
                    .padding(bottom = 8.dp)
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth()
            )
            Text(
                text = subtitle,
                style = pageSubTitleText,
                textAlign = TextAlign.Start,
                modifier = Modifier
                    .padding(bottom = 8.dp)
                    .padding(horizontal = 16.dp)
            )
            // The weight gives this column the height left in the outer column. Bottom arrangement
            // then pins the resend and cancel texts to its lower edge.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(horizontal = 16.dp),
                verticalArrangement = Arrangement.Bottom,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // A non-zero or missing timer shows the countdown text in the disabled style
                val sendEmailText = if (timer != 0) {
                    // For example, a timer of 30 fills the SEND_EMAIL_TIMER placeholder with 30. A
                    // timer of 0 takes the else branch and shows SEND_EMAIL instead.
                    String.format(stringResource(id = R.string.SEND_EMAIL_TIMER), timer)
                } else {
                    stringResource(id = R.string.SEND_EMAIL)
                }
                // The style uses the same timer test as the text, so the wording and the enabled
                // look always change together.
                Text(
                    text = sendEmailText,
                    style = if (timer != 0) s_20_send_email_disabled else s_20_send_email_enabled,
                    textAlign = TextAlign.Center,
                    modifier = Modifier
                        .padding(bottom = 24.dp)
                        .fillMaxWidth()
                        .clickable(enabled = !isBlock && timer == 0) {
                            // This click is gated by isBlock and by the timer, so a tap during
                            // the countdown does nothing.
                            onResendEmail()
                        }
                )

                // Cancel has no gate and is clickable even during the countdown.
                Text(
                    text = stringResource(id = R.string.COMMON_CANCEL),
                    style = s_20_send_email_enabled,
                    textAlign = TextAlign.Center,
                    modifier = Modifier
                        .padding(bottom = 24.dp)
                        .fillMaxWidth()
                        .clickable {
                            // Same callback as back, so cancelling ends up in the view model's
                            // onGoBack in the activity.
                            onGoBack()
                        }
                )
            }
        }
    }
}

@Composable
@Preview
fun OnboardingConfirmEmailContentPreview() {
    // A timer of 0 previews the enabled resend state, with no-op callbacks and an empty email.
    OnboardingConfirmEmailContent(timer = 0)
}
