/*
 * Shows the user's saved OCT cards. Tapping a card selects it, unless the restriction check
 * returns a state; then that state goes to the bottom-sheet callback instead. The caller owns all
 * state: the card list, whether a sheet is already showing, and every navigation and sheet
 * callback. The screen only chooses which callback to fire. On first entry, unless a sheet is
 * already up, the first card is checked, and the result, null included, is sent to the sheet
 * callback. Each row can carry a clickable status tag from GetOctCardTag, and an empty list shows
 * an empty state with an add-a-card button.
 */
package com.jaltatix.lyft.ui.sendmoney.oct

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.jaltatix.api.client.model.OCTCard
import com.jaltatix.api.client.model.getDisplayInfo
import com.jaltatix.api.client.model.isUnverified
import com.jaltatix.core.viewmodel.sendmoney.LyftInstantTransferEventBottomSheetState
import com.jaltatix.lyft.R
import com.jaltatix.lyft.ui.compose.elements.HeadingBar
import com.jaltatix.lyft.ui.compose.elements.OptionItemSection
import com.jaltatix.lyft.ui.compose.elements.PrimaryButton
import com.jaltatix.lyft.ui.compose.styles.ComposeUiColor
import androidx.compose.foundation.lazy.LazyItemScope

/**
 * The opt-in is needed because testTagsAsResourceId, set on the card rows and the add button, is
 * an experimental Compose UI API.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun ManageOCTCardsScreen(
    onGoBack: () -> Unit,
    onGoToAddCard: () -> Unit,
    isBottomSheetDisplayed: Boolean,
    onSelectCard: (OCTCard) -> Unit,
    onGoToEditCard: (String) -> Unit,
    verifyOctCardRestriction: (OCTCard) -> (LyftInstantTransferEventBottomSheetState)?,
    onDisplayRestrictionBottomSheet: (LyftInstantTransferEventBottomSheetState?) -> Unit,
    cards: List<OCTCard>
) {

    // The system back gesture takes the same path as the heading bar's back arrow, so both leave
    // the screen the same way.
    BackHandler {
        onGoBack()
    }

    // A Unit key runs this once, on first composition. It does not run again when cards or
    // isBottomSheetDisplayed change later, so only the values present at entry count.
    LaunchedEffect(Unit) {
        // For example, with cards [A, B] and no sheet showing, only A is checked. Its state, or
        // null when A has no restriction, goes to onDisplayRestrictionBottomSheet. With an empty
        // list nothing is sent.
        if (!isBottomSheetDisplayed) {
            cards.firstOrNull()?.let { octCard ->
                onDisplayRestrictionBottomSheet.invoke(verifyOctCardRestriction.invoke(octCard))
            }
        }
    }


    Column(
        modifier = Modifier
            .padding(start = 16.dp)
    ) {

        // Weight 1 lets the list fill the height left over in the Column, which keeps the
        // add-a-card button pinned below it.
        LazyColumn(
            modifier = Modifier.weight(1f)
        ) {
            item {
                HeadingBar(
                    title = stringResource(R.string.manage_cards),
                    modifier = Modifier.padding(end = 16.dp),
                    showNavigationIcon = true,
                    onBackClick = onGoBack,
                )
            }
            // The heading is added before this check, so it shows for both the empty and the
            // filled list.
            if (cards.isEmpty()) {
                item {
                    NoOctCard()
                }
                // Returning here stops the builder early, so the saved-cards header and the card
                // rows are never added for an empty list.
                return@LazyColumn
            }
            item {
                AddedOCTCards()
            }
            // Each row opens the edit screen from its end icon. A null recipientCardTing is passed
            // on as an empty string rather than null.
            items(cards.size) { index ->
                val card = cards[index]
                OptionItemSection(
                    modifier = Modifier
                        .padding(top = 16.dp, end = 16.dp)
                        .semantics {
                            // With testTagsAsResourceId set, UI tests can find every card row by
                            // the shared tag cardItem.
                            testTag = "cardItem"
                            testTagsAsResourceId = true
                        },
                    title = card.getDisplayInfo(),
                    subtitle = card.cardAlias ?: "",
                    startIcon = R.drawable.credit_card_24dp,
                    endIcon = R.drawable.edit_24dp,
                    tag = { GetOctCardTag(card) { onDisplayRestrictionBottomSheet.invoke(it) } },
                    onItemAction = {
                        verifyOctCardRestriction.invoke(card).run {
                            // A null result means the card has no restriction and is selected. Any
                            // state, such as CardExpired, is shown in the sheet instead, and the
                            // card is not selected.
                            if (verifyOctCardRestriction.invoke(card) == null) {
                                onSelectCard(card)
                            } else {
                                onDisplayRestrictionBottomSheet.invoke(this)
                            }
                        }
                    },
                    onEndIconAction = {
                        onGoToEditCard(card.recipientCardTing ?: "")
                    }
                )
                // A divider follows each card row, including the last one.
                Divider(
                    modifier = Modifier
                        .padding(top = 16.dp),
                    color = ComposeUiColor.borderColor,
                )
            }
        }

        // The button lives outside the LazyColumn and is drawn only when there are no cards. With
        // one or more cards there is no add button on this screen.
        if (cards.isEmpty()) {
            PrimaryButton(
                text = stringResource(R.string.add_a_card),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(end = 16.dp, bottom = 16.dp)
                    .semantics {
                        testTag = "addCardBtn"
                        testTagsAsResourceId = true
                    },
                onClick = onGoToAddCard,
                isEnabled = cards.isEmpty()
            )
        }
    }
}

/**
 * Draws at most one status chip. The checks run in order: unverified, then pending verification,
 * then expired, and the first match wins. A card matching none of them gets no tag at all. Each
 * chip reports its own sheet state through onClick.
 */
@Composable
fun GetOctCardTag(octCard: OCTCard, onClick: (LyftInstantTransferEventBottomSheetState) -> Unit) {
    // If the card type is unverified
    if (octCard.isUnverified) {
        // Tapping an unverified chip sends CardNotVerified with the card's recipientCardTing, an
        // empty string when that is null.
        Surface(modifier = Modifier.clickable(
            onClick = {
                onClick.invoke(
                    LyftInstantTransferEventBottomSheetState.CardNotVerified(
                        octCard.recipientCardTing ?: ""
                    )
                )
            }),
            shape = RoundedCornerShape(20.dp),
            color = ComposeUiColor.warningSecondarySelectionBorder,
            content = {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The visible label and the icon's contentDescription use the same string.
                    Text(
                        text = stringResource(R.string.card_not_verified_header),
                        fontSize = 12.sp,
                        color = ComposeUiColor.brandBorder,
                        modifier = Modifier.padding(end = 8.dp)
                    )
                    // The icon is drawn at 8 by 8 dp after the end padding, so it stays small next
                    // to the 12 sp label.
                    Icon(
                        painter = painterResource(R.drawable.info_icon),
                        contentDescription = stringResource(R.string.card_not_verified_header),
                        modifier = Modifier
                            .padding(end = 4.dp)
                            .padding(end = 4.dp)
                            .height(8.dp)
                            .width(8.dp),
                        tint = ComposeUiColor.brandBorder
                    )
                }
            }
        )
    }
    // If the card type is pending verification
    else if (octCard.isPendingVerification == true) {
        // The == true test means a null flag counts as not pending, and the check moves on to the
        // expiry branch.
        Surface(modifier = Modifier.clickable(
            onClick = {
                onClick.invoke(
                    LyftInstantTransferEventBottomSheetState.CardPendingVerification
                )
            }),
            shape = RoundedCornerShape(20.dp),
            color = ComposeUiColor.progressBarEmptyColor,
            content = {
                Text(
                    text = stringResource(R.string.pending_verification),
                    fontSize = 12.sp,
                    color = ComposeUiColor.textSecondaryLabelColor,
                    modifier = Modifier.padding(8.dp)
                )
            }
        )
    }
    // If the card is expired
    else if (octCard.isExpired) {
        // Tapping this chip sends CardExpired. It carries no card data, unlike the unverified
        // chip.
        Surface(modifier = Modifier.clickable(
            onClick = {
                onClick.invoke(
                    LyftInstantTransferEventBottomSheetState.CardExpired
                )
            }),
            shape = RoundedCornerShape(20.dp),
            color = ComposeUiColor.progressBarEmptyColor,
            content = {
                Text(
                    text = stringResource(R.string.expired),
                    fontSize = 12.sp,
                    color = ComposeUiColor.textSecondaryLabelColor,
                    modifier = Modifier.padding(8.dp)
                )
            }
        )
    }
}

@Composable
@PreviewLightDark
fun ManageOCTCardsScreenPreview() {
    // With an empty card list, this preview shows the heading, the empty state and the add-a-card
    // button. The launch effect sends nothing because there is no first card.
    ManageOCTCardsScreen(
        onGoBack = {},
        onGoToAddCard = {},
        isBottomSheetDisplayed = false,
        onSelectCard = {},
        onGoToEditCard = {},
        verifyOctCardRestriction = { LyftInstantTransferEventBottomSheetState.CardExpired },
        onDisplayRestrictionBottomSheet = { },
        cards = listOf()
    )
}

@Composable
@PreviewLightDark
fun ManageOCTCardsScreenNotEmptyPreview() {
    // The restriction check here always returns CardExpired. Tapping the single card therefore
    // goes to the no-op sheet callback rather than onSelectCard, and the launch effect also sends
    // CardExpired.
    ManageOCTCardsScreen(
        onGoBack = {},
        onGoToAddCard = {},
        isBottomSheetDisplayed = false,
        onSelectCard = {},
        onGoToEditCard = {},
        verifyOctCardRestriction = { LyftInstantTransferEventBottomSheetState.CardExpired },
        onDisplayRestrictionBottomSheet = { },
        cards = listOf(
            OCTCard(
                cardAlias = "Nickname",
                cardNetwork = "Visa",
                lastFour = "1234"
            )
        )
    )

}

/**
 * The empty list: half the list's height, with the add-a-card title and what the card is for.
 */
@Composable
private fun LazyItemScope.NoOctCard() = ComposableSingletonsManageOCTCardsScreenKt.lambda_1(this)

/**
 * Above the saved cards: at most three cards can be kept.
 */
@Composable
private fun LazyItemScope.AddedOCTCards() = ComposableSingletonsManageOCTCardsScreenKt.lambda_2(this)
