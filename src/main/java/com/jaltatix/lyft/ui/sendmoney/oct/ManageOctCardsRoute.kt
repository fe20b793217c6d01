package com.jaltatix.lyft.ui.sendmoney.oct

import C1.j_2
import androidx.compose.runtime.Composable
import androidx.navigation.d_2
import com.jaltatix.core.viewmodel.sendmoney.SendMoneyLyftInstantTransferViewModel
import com.jaltatix.core.viewmodel.sendmoney.SendMoneyLyftInstantTransferViewModelState
import r.b_2

class ManageOctCardsRoute(
    private val state: SendMoneyLyftInstantTransferViewModelState,
    private val viewModel: SendMoneyLyftInstantTransferViewModel,
    private val navController: j_2
) : @Composable (b_2, d_2) -> Unit {
    @Composable
    override fun invoke(composable: b_2, backStackEntry: d_2){
        // isBottomSheetDisplayed and octCards come from the state passed at construction, not from
        // the view model. Every callback is a new object on each call.
        ManageOCTCardsScreen(
            onAddCardClick = manageOctCardsAddCardAction(navController, viewModel),
            onBackClick = manageOctCardsBackAction(navController),
            isBottomSheetDisplayed = state.isBottomSheetDisplayed,
            onCardSelected = manageOctCardsCardSelectedAction(viewModel, navController),
            onDeleteCard = manageOctCardsDeleteAction(viewModel),
            onEditCard = manageOctCardsEditAction(viewModel),
            refreshCardsAction = manageOctCardsRefreshAction(viewModel),
            oCTCards = state.octCards
        )
    }
}
