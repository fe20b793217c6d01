package com.jaltatix.core.viewmodel.rewards

import android.location.Address

/**
 * Takes an Address and returns a reducer that stores it as currentAddress.
 */
internal fun SetAddressState(address: Address) =
    { state: RewardsTilesViewModelState ->
        state.copy(currentAddress = address)
    }
