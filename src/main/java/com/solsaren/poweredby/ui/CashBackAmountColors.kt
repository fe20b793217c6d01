package com.solsaren.poweredby.ui

import android.widget.TextView
import dosh.core.theme.PoweredByDoshColor
import dosh.core.theme.PoweredByDoshCommonColors

/** The colour of a cash-back amount by the state of its transaction. */
enum class CashBackAmountColors(val color: PoweredByDoshColor) {
    PENDING(PoweredByDoshCommonColors.ORANGE),
    SUCCEEDED(PoweredByDoshCommonColors.GREEN),
    FAILURE(PoweredByDoshCommonColors.RED),
    WITHDRAW(PoweredByDoshCommonColors.BLACK)
}

fun TextView.setTextColorForCashBackAmount(colors: CashBackAmountColors) {
    setTextColor(colors.color.nativeColor)
}
