/*
 * One-off outcomes: a logout, flagged by session expiry, or an error carrying its cause.
 */
package com.jaltatix.core.viewmodel.more

sealed class MoreEvent {
    data class OnLogout(val hasSessionExpired: Boolean): MoreEvent()
    data class MoreError(val exception: Throwable): MoreEvent()
}
