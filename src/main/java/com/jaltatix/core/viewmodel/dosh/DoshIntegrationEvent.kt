/*
 * Events the Dosh integration view model sends: a token failure, any other error, or a location
 * for showing rewards.
 */
package com.jaltatix.core.viewmodel.dosh

import android.location.Location

/**
 * Purpose: Tracks dosh integration status
 */
sealed class DoshIntegrationEvent {
    object DoshIntegrationDoshTokenError : DoshIntegrationEvent()
    data class DoshIntegrationException(val exception: Throwable) : DoshIntegrationEvent()
    data class ShowDoshReward(val location: Location) : DoshIntegrationEvent()

}
