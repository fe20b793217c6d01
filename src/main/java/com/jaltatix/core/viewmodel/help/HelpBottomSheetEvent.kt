/*
 * Lists what the help sheet can ask its view to do: close, show loaded help, contact by email or
 * phone, open customer support, or report a contact failure.
 */
package com.jaltatix.core.viewmodel.help

import com.jaltatix.api.client.model.User
import com.jaltatix.core.contentful.HelpScreen

sealed class HelpBottomSheetEvent {
    object DismissDialog : HelpBottomSheetEvent()
    data class OnHelpDataLoaded(val helpScreen: HelpScreen) : HelpBottomSheetEvent()
    data class ContactViaEmail(val email: String) : HelpBottomSheetEvent()
    data class ContactViaPhone(val phoneNumber: String) : HelpBottomSheetEvent()
    data class ContactCustomerSupportError(val exception: Throwable) : HelpBottomSheetEvent()
    /**
     * The user defaults to null, so support can be opened without one.
     */
    data class OpenContactCustomerSupport(val user: User? = null) : HelpBottomSheetEvent()
}
