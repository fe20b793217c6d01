/*
 * Holds login state: a loading flag, the phone number as formatted text and as h_2, password,
 * error, and the twoFA code, loading flag and challenge counter.
 */
package dosh.core.redux.appstate

import od.h_2

data class LoginAppState(
    var isLoading: Boolean = false,
    var phoneNumberFormatted: String = "",
    var phoneNumber: h_2? = null,
    var password: String? = null,

    var error: Throwable? = null,

    var twoFALoading: Boolean = false,
    var twoFACode: String? = null,
    var twoFaChallengeCounter: Int = 0
)
