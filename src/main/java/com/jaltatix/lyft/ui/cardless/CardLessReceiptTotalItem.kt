/*
 * Draws the total amount from uiState in the dialog body style, or an empty string when uiState or
 * totalAmount is null. It repeats the skip, the guarded o_2.S/o_2.R pair and the A0_2.b call of
 * the fee item, changing only the field and the trace key and label.
 */
package com.jaltatix.lyft.ui.cardless

import L.A0_2
import L0.j_2
import M0.h_2
import N.l_2
import N.o_2
import Z.g_2
import com.jaltatix.api.client.model.CardlessWithdrawalUIInfo
import com.jaltatix.lyft.ui.compose.styles.TextStylesKt
import y.b_2

/**
 * Renders the receipt total row.
 */
internal class CardLessReceiptTotalItem(
    private val uiState: CardlessWithdrawalUIInfo?,
) : (b_2, l_2, Int) -> Unit {
    /**
     * Renders the total value.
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
                135590796, changed, -1,
                "com.jaltatix.lyft.ui.cardless.CardLessInitiatedReceiptScreen.<anonymous>.<anonymous> (CardlessWithdrawalActivity.kt:759)",
            )
        }
        // Unlike the amount item, no "$" is prepended here: a totalAmount of "25.00" shows as
        // "25.00".
        A0_2.b(
            uiState?.totalAmount ?: "",
            androidx.compose.foundation.layout.l_2.j(
                androidx.compose.foundation.layout.l_2.l(
                    androidx.compose.foundation.layout.o_2.h(g_2.a_5, 0f, 1, null),
                    0f, 0f, 0f, h_2.h(32), 7, null,
                ),
                h_2.h(16), 0f, 2, null,
            ),
            0L, 0L, null, null, null, 0L, null,
            j_2.h(j_2.b.f()),
            0L, 0, false, 0, 0, null,
            TextStylesKt.getDialogPageBodyStyle(),
            composer, 48, 1572864, 65020,
        )
        // Reached only when invoke did not take the early return, under the same o_2.G() guard as
        // the o_2.S call above.
        if (o_2.G()) {
            o_2.R()
        }
    }
}
