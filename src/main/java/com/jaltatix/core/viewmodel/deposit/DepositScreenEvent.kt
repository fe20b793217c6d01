/*
 * Sealed root for deposit screen events, with no subclasses declared here.
 */
package com.jaltatix.core.viewmodel.deposit

sealed class DepositScreenEvent {
}
