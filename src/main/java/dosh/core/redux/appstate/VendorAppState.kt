/*
 * Mutable holder for vendor keys, null until set.
 */
package dosh.core.redux.appstate

import dosh.core.model.VendorKeys

data class VendorAppState(
    var vendorKeys: VendorKeys? = null
)
