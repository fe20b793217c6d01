package com.solsaren.poweredby.ui.alerts

import dosh.core.model.UrlAlert
import w7.NavDestination
import w7.Voyage

/**
 * Routes the action of the urlAlert through the SDK's navigation.
 * Does nothing when no navigation is available.
 */
class ModalUrlAlertHandler(
    private val voyage: Voyage? = Voyage.getInstance()
) {

    fun handle(urlAlert: UrlAlert) {

        // Only the action is forwarded; the alert's title, body and button texts are not.
        voyage?.navigate(
            NavDestination.DeepLink(urlAlert.action)
        )
    }

}
