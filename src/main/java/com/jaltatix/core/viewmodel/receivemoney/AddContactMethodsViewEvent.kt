/*
 * Events from adding a contact method: field errors, a thrown failure, or a payload-free signal.
 */
package com.jaltatix.core.viewmodel.receivemoney

import kotlin.Pair

sealed class AddContactMethodsViewEvent {
    /**
     * Each pair links a field to its error.
     */
    data class ContactMethodErrors(val list: List<Pair<ContactMethodFields, ContactMethodFieldErrors>>) :
        AddContactMethodsViewEvent()

    data class AddContactMethodException(val throwable: Throwable) : AddContactMethodsViewEvent()

    data object AddContactMethod : AddContactMethodsViewEvent()
}
