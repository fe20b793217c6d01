/*
 * Shows the could-not-verify-card screen. Back pops the navigation stack, and the support action
 * is whatever callback the caller passes in.
 */
package com.jaltatix.lyft.ui.sendmoney.oct

import androidx.navigation.NavController
import androidx.compose.runtime.Composable

@Composable
internal fun CouldNotVerifyCardContent(
    onContactLyftSupport: () -> Unit,
    navController: NavController
) {
    CouldNotVerifyYourCardScreen(
        onGoBack = CouldNotVerifyCardBackAction(navController),
        onContactLyftSupport = onContactLyftSupport
    )
}
