/*
 * Applied to a w_2 receiver, it passes the string "deleteBtn" to t_2.Y and true to u_2.a.
 */
package com.jaltatix.lyft.ui.sendmoney.oct

import y0.t_2
import y0.u_2
import y0.w_2

internal object AddOCTCardDeleteButtonSemantics : Function1<w_2, Unit> {
    override fun invoke(semantics: w_2) {
        t_2.Y(semantics, "deleteBtn")
        u_2.a(semantics, true)
    }
}
