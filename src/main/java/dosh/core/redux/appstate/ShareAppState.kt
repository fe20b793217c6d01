/*
 * Mutable sharing state: an untyped payload and a sharing status that starts at PENDING.
 */
package dosh.core.redux.appstate

import dosh.core.model.SharingState

data class ShareAppState(
    var shareData: Any? = null,
    var sharingState: SharingState = SharingState.PENDING
)
