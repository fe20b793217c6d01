/*
 * Wraps a failure as one kind of DepositScreenEvent.
 */
package com.jaltatix.core.viewmodel.deposit

data class DepositScreenError(val exception: Throwable) : DepositScreenEvent()
