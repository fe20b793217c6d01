/*
 * Holds the user's contact details for a support web page and builds the script that prepares that
 * page. setupWebViewData stores the details in state and then sends LoadWebView, so the view can
 * start loading. Once the page is up, the view calls getFillInputsWithUserProfileString and runs
 * the returned JavaScript. It hides page sections and fills form fields with the escaped stored
 * values.
 */
package com.jaltatix.core.viewmodel

class CustomerSupportWebViewModel :
    MviBaseViewModel<CustomerSupportWebViewState, CustomerSupportWebViewEvent>(
        CustomerSupportWebViewState()
    ) {

    fun setupWebViewData(userFullName: String, userPhoneNumber: String, userEmail: String) {
        updateState {
            copy(
                userProfile = UserProfileContactSupportModel(
                    fullName = userFullName,
                    phoneNumber = userPhoneNumber.replace("+", ""),
                    email = userEmail
                )
            )
        }
        // Sent after the state update, so a listener that reacts to it can read the stored
        // profile.
        sendEvent(CustomerSupportWebViewEvent.LoadWebView)
    }

    fun getFillInputsWithUserProfileString(): String? {
        val currentState = state.value
        // Returns null until setupWebViewData has stored a profile.
        val userProfile = currentState.userProfile ?: return null
        // Backslashes are escaped first, so the ones added for quotes aren't doubled; O'Brien
        // becomes O\'Brien.
        return FILL_PROFILE_INPUTS_SCRIPT
            .replace("{fullName}", userProfile.fullName.escapeForJsString())
            .replace("{phoneNumber}", userProfile.phoneNumber.escapeForJsString())
            .replace("{email}", userProfile.email.escapeForJsString())
    }

    // Escapes a value so it can be placed inside a single-quoted JavaScript string literal.
    private fun String.escapeForJsString(): String =
        replace("\\", "\\\\")
            .replace("'", "\\'")
            .replace("\n", "\\n")
            .replace("\r", "\\r")

    companion object {
        // The placeholders sit inside single-quoted literals, which is why values need escaping.
        const val FILL_PROFILE_INPUTS_SCRIPT =
            "document.querySelector('.header').style.display = 'none';              \n" +
                    "                document.querySelector('.breadcrumbs').style.display = 'none';\n" +
                    "                document.getElementById('request_anonymous_requester_email').value = '{email}'; \n" +
                    "                document.getElementById('request_custom_fields_10503965363725').value = '{fullName}'; \n" +
                    "                document.getElementById('request_custom_fields_10504064476173').value = '{phoneNumber}'\n" +
                    "                document.querySelector('.sub-nav').style.display = 'none';"
    }
}
