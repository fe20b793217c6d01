/*
 * Error case of VisaSavingEdgeEvent, carrying the throwable that was raised.
 */
package com.jaltatix.core.viewmodel.vse

data class VisaSavingEdgeError(val throwable: Throwable) : VisaSavingEdgeEvent()
