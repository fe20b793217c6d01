package com.jaltatix.lyft.ui.sendmoney.oct

import androidx.navigation.NavController
import com.jaltatix.lyft.ui.compose.nav.NavScreen
import androidx.compose.runtime.Composable
import com.jaltatix.core.viewmodel.sendmoney.SendMoneyLyftInstantTransferViewModel
import com.jaltatix.core.viewmodel.sendmoney.SendMoneyLyftInstantTransferViewModelState

@Composable
internal fun ManageOctCardsContent(
    state: SendMoneyLyftInstantTransferViewModelState,
    viewModel: SendMoneyLyftInstantTransferViewModel,
    navController: NavController
) {
    // isBottomSheetDisplayed and the cards come from the state passed in, not from the view model.
    ManageOCTCardsScreen(
        onGoBack = { navController.popBackStack() },
        onGoToAddCard = { navController.navigate(NavScreen.AddEditOCTCardScreen.createRoute()) },
        isBottomSheetDisplayed = state.isBottomSheetDisplayed,
        onSelectCard = { card ->
            // The chosen card becomes the transfer's card and the list closes.
            viewModel.setOCTCard(card)
            navController.popBackStack()
        },
        onGoToEditCard = { cardTing -> navController.navigate(NavScreen.AddEditOCTCardScreen.createRoute(cardTing)) },
        verifyOctCardRestriction = viewModel::getOCTCardRestrictedBottomSheet,
        onDisplayRestrictionBottomSheet = viewModel::openOCTCardBottomSheetState,
        cards = state.octCards
    )
}
