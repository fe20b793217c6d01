/*
 * Feed loading state: dots, dots with message, or idle with emptiness flag.
 */
package com.solsaren.poweredby.ui.feed

sealed class LoadingMode {
    object LoadingDots : LoadingMode()
    object LoadingDotsMessage : LoadingMode()
    data class NotLoading(val isEmpty: Boolean) : LoadingMode()
}
