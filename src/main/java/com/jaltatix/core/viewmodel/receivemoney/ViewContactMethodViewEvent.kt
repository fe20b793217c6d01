/*
 * Signals whether deleting a contact method succeeded or failed with the thrown cause.
 */
package com.jaltatix.core.viewmodel.receivemoney

sealed class ViewContactMethodViewEvent{
    data class ContactMethodDeletionError(val throwable: Throwable): ViewContactMethodViewEvent()
    data object ContactMethodDeleted: ViewContactMethodViewEvent()
}
