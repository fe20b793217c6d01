/*
 * Holds an optional location and the feature a permission is asked for. Both are null by default.
 */
package com.jaltatix.core.viewmodel.dosh

import com.google.android.gms.maps.model.LatLng
import com.jaltatix.core.viewmodel.MviBaseViewState

data class DoshIntegrationViewModelState(
    val location: LatLng? = null,
    val permissionFor: FeaturePermissionType? = null,
) : MviBaseViewState
