/*
 * Wraps a failure as one kind of InterceptDialogViewEvent.
 */
package com.jaltatix.core.viewmodel.intercept

data class InterceptDialogViewException(val exception: Throwable) : InterceptDialogViewEvent()
