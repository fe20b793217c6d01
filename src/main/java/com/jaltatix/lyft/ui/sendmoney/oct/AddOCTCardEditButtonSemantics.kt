/*
 * Picks the button's tag string from the captured state's edit flag each time it runs, then passes
 * true to u_2.a.
 */
package com.jaltatix.lyft.ui.sendmoney.oct

import com.jaltatix.core.viewmodel.sendmoney.SendMoneyAddOCTCardViewModelState
import y0.t_2
import y0.u_2
import y0.w_2

internal class AddOCTCardEditButtonSemantics(
    private val state: SendMoneyAddOCTCardViewModelState
) : Function1<w_2, Unit> {
    override fun invoke(semantics: w_2) {
        // For example, isEditMode true gives "editBtn" and false gives "continueBtn".
        t_2.Y(semantics, if (state.isEditMode) "editBtn" else "continueBtn")
        u_2.a(semantics, true)
    }
}
