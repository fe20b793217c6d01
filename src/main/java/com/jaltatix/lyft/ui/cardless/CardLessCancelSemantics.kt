package com.jaltatix.lyft.ui.cardless

import y0.t_2
import y0.u_2
import y0.w_2

/**
 * Tags the cancel button for tests.
 */
internal object CardLessCancelSemantics : (w_2) -> Unit {
    override fun invoke(semantics: w_2) {
        // Anything that looks up the cancel button must use this exact tag.
        t_2.Y(semantics, "cardlessCancelTransactionBtn")
        u_2.a(semantics, true)
    }
}
