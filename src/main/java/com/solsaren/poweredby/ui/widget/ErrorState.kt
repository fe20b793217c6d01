/*
 * Nullable error texts, paired with the non-null throwable behind them.
 */
package com.solsaren.poweredby.ui.widget

data class ErrorState(
    val errorTitleText: String?,
    val errorBodyText: String?,
    val errorButtonText: String?,
    val throwable: Throwable
)
