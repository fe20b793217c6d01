package com.solsaren.poweredby.ui.alerts

import dosh.core.model.UrlAlert
import w7.NavDestination
import w7.h_2

/**
 * Routes the action of the urlAlert through the SDK's navigation.
 * Does nothing when no navigation is available.
 */
class ModalUrlAlertHandler(
    private val voyage: h_2? = h_2.g.a()
) {

    fun handle(urlAlert: UrlAlert) {

        // Only the action is forwarded; the alert's title, body and button texts are not.
        voyage?.k(
            NavDestination.DeepLink(urlAlert.action)
        )
    }

}
