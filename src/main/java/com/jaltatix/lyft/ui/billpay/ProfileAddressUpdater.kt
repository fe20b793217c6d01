/*
 * When invoked, stores the given address in the shared ObjectRef, so every holder of that
 * reference sees it as the profile address.
 */
package com.jaltatix.lyft.ui.billpay

import com.jaltatix.api.client.model.address.Address
import kotlin.jvm.internal.Ref

internal class ProfileAddressUpdater(
    private val profileAddress: Ref.ObjectRef<Address?>,
    private val addressValidateResponse: Address
) : () -> Unit {
    override fun invoke() {
        profileAddress.element = addressValidateResponse
    }
}
