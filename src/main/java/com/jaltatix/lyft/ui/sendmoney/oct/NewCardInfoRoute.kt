/*
 * Shows the new card info screen. Back pops the stack, and add card replaces this screen with the
 * add card route.
 */
package com.jaltatix.lyft.ui.sendmoney.oct

import androidx.navigation.NavController
import androidx.compose.runtime.Composable

@Composable
internal fun NewCardInfoContent(navController: NavController) {
    NewCardInfoScreen(
        onGoBack = NewCardInfoBackAction(navController),
        onGoToAddCard = NewCardInfoSubmitAction(navController)
    )
}
