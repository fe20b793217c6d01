package com.jaltatix.lyft.ui.onboarding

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
import com.jaltatix.lyft.R
import com.jaltatix.lyft.ui.compose.elements.HeadingBar
import com.jaltatix.lyft.ui.compose.styles.pageSubTitleText
import com.jaltatix.lyft.ui.compose.styles.pageTitleText
import com.jaltatix.lyft.ui.compose.styles.s_20_send_email_disabled
import com.jaltatix.lyft.ui.compose.styles.s_20_send_email_enabled

/**
 * Stateless screen: every action goes through a callback. A timer of 0 means resend is offered,
 * and any other value is formatted into the countdown text.
 */
@Composable
fun OnboardingConfirmEmailContent(
    onGoBack: () -> Unit = {},
    onOpenHelpTopic: () -> Unit = {},
    email: String = "",
    timer: Int?,
    onResendEmail: () -> Unit = {},
) {
    // Gates the resend click. It starts false, so the resend text is tappable on first
    // composition.
    var isBlock by remember { mutableStateOf(false) }

    // Subtitle with the email address in bold
    val subtitle = buildAnnotatedString {
        // Spaces are added here so the two resources need not carry them, giving "<C_17> email
        // <C_18>" with only the email bold.
        append(stringResource(id = R.string.ONBRD_C_17) + " ")
        withStyle(style = SpanStyle(fontWeight = FontWeight.Bold)) { append(email) }
        append(" " + stringResource(id = R.string.ONBRD_C_18))
    }

    // The system back press goes to onGoBack
    BackHandler { onGoBack() }

    Box {
        Column(modifier = Modifier.align(Alignment.Center)) {
            Box(modifier = Modifier.padding(horizontal = 15.dp)) {
                HeadingBar(
                    isBorderTransparent = true,
                    lefItemClick = { onGoBack() },
                    isHelpVisible = true,
                    rightHelpAction = { onOpenHelpTopic() }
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
            // weight(1f) gives this column the height left below the subtitle, and
            // Arrangement.Bottom pushes both actions to the screen bottom.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(horizontal = 16.dp),
                verticalArrangement = Arrangement.Bottom,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // A non-zero or missing timer shows the countdown text in the disabled style
                val sendEmailText = if (timer != 0) {
                    // String.format puts timer into the SEND_EMAIL_TIMER pattern. With timer = 30,
                    // its integer placeholder becomes 30.
                    String.format(stringResource(id = R.string.SEND_EMAIL_TIMER), timer)
                } else {
                    stringResource(id = R.string.SEND_EMAIL)
                }
                // The style uses the same timer != 0 test as the text, so label and look always
                // switch together.
                Text(
                    text = sendEmailText,
                    style = if (timer != 0) s_20_send_email_disabled else s_20_send_email_enabled,
                    textAlign = TextAlign.Center,
                    modifier = Modifier
                        .padding(bottom = 24.dp)
                        .fillMaxWidth()
                        .clickable(enabled = !isBlock) {
                            // This click is gated by isBlock alone, not by timer, so the caller
                            // decides what a tap during the countdown does.
                            onResendEmail()
                        }
                )

                Text(
                    text = stringResource(id = R.string.COMMON_CANCEL),
                    style = s_20_send_email_enabled,
                    textAlign = TextAlign.Center,
                    modifier = Modifier
                        .padding(bottom = 24.dp)
                        .fillMaxWidth()
                        .clickable {
                            // Cancel, the header back item and the system back press all end in
                            // onGoBack.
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
    // timer = 0 previews the state where resend is offered.
    OnboardingConfirmEmailContent(timer = 0)
}
