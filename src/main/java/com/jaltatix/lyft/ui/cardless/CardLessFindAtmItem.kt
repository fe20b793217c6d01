/*
 * Draws a PrimaryButton whose text comes from a fixed key lookup and whose click runs the
 * onFindAtm callback given at construction. After the possible skip, invoke builds a modifier that
 * carries the "findCardLessAtmsBtn" semantics entry. It then keeps the click lambda in composer
 * state, so the same object is reused while onFindAtm is unchanged.
 */
package com.jaltatix.lyft.ui.cardless

import M0.h_2
import N.l_2
import N.o_2
import Z.g_2
import com.jaltatix.lyft.ui.compose.elements.PrimaryButtonKt
import y.b_2
import y0.m_2
import y0.t_2
import y0.u_2
import y0.w_2

/**
 * Renders the find-ATM button.
 */
internal class CardLessFindAtmItem(
    private val onFindAtm: () -> Unit,
) : (b_2, l_2, Int) -> Unit {
    /**
     * Renders the ATM lookup button.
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
        // Both o_2.S here and o_2.R below are guarded by o_2.G(), and a skip returns before either
        // is reached.
        if (o_2.G()) {
            o_2.S(
                -1623769075, changed, -1,
                "com.jaltatix.lyft.ui.cardless.CardLessInitiatedReceiptScreen.<anonymous>.<anonymous> (CardlessWithdrawalActivity.kt:771)",
            )
        }
        val modifier = m_2.d(
            androidx.compose.foundation.layout.l_2.l(
                androidx.compose.foundation.layout.l_2.j(
                    androidx.compose.foundation.layout.o_2.h(g_2.a_5, 0f, 1, null),
                    h_2.h(16), 0f, 2, null,
                ),
                0f, 0f, 0f, h_2.h(10), 7, null,
            ),
            false,
            { semantics: w_2 ->
                t_2.Y(semantics, "findCardLessAtmsBtn")
                u_2.a(semantics, true)
            },
            1,
            null,
        )
        val text = x0.h_2.a(2131952556, composer, 6)
        // Reuse the stored click action until the callback changes.
        composer.f(-2037529846)
        val callbackChanged = composer.Q(onFindAtm)
        var onClick: Any? = composer.g()
        // A fresh lambda is stored when onFindAtm differs or the slot holds the l_2.a.a() value;
        // otherwise the stored lambda is cast and reused.
        if (callbackChanged || onClick === l_2.a.a()) {
            onClick = { onFindAtm() }
            composer.I(onClick)
        }
        @Suppress("UNCHECKED_CAST")
        val action = onClick as () -> Unit
        composer.N()
        PrimaryButtonKt.PrimaryButton_V_9fs2A(text, modifier, action, null, false, 0L, composer, 0, 56)
        if (o_2.G()) {
            o_2.R()
        }
    }
}
