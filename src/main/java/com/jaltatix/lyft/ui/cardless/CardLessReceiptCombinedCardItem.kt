/*
 * Passes the reference number and cash code from uiState to CombinedCard, using an empty string
 * when uiState or either field is null. It keeps the same skip and guarded o_2.S/o_2.R steps as
 * the other receipt items, but its modifier is only l_2.j applied to g_2.a_5.
 */
package com.jaltatix.lyft.ui.cardless

import M0.h_2
import N.l_2
import N.o_2
import Z.g_2
import com.jaltatix.api.client.model.CardlessWithdrawalUIInfo
import com.jaltatix.lyft.ui.compose.elements.CombinedCardKt
import y.b_2

/**
 * Renders the reference number and cash code card of the receipt.
 */
internal class CardLessReceiptCombinedCardItem(
    private val uiState: CardlessWithdrawalUIInfo?,
) : (b_2, l_2, Int) -> Unit {
    /**
     * Renders the card block.
     */
    override fun invoke(
        scope: b_2,
        composer: l_2,
        changed: Int,
    ) {
        // Skip when nothing changed since the last composition.
        if ((changed and 0x51) == 16 && composer.t()) {
            composer.z()
            return
        }
        if (o_2.G()) {
            o_2.S(
                -80771766, changed, -1,
                "com.jaltatix.lyft.ui.cardless.CardLessInitiatedReceiptScreen.<anonymous>.<anonymous> (CardlessWithdrawalActivity.kt:660)",
            )
        }
        // The arguments go in the order modifier, reference number, cash code; swapping the two
        // strings would show each value in the other's place.
        CombinedCardKt.CombinedCard(
            androidx.compose.foundation.layout.l_2.j(g_2.a_5, h_2.h(16), 0f, 2, null),
            uiState?.referenceNumber ?: "",
            uiState?.cashCode ?: "",
            composer,
            6,
            0,
        )
        if (o_2.G()) {
            o_2.R()
        }
    }
}
