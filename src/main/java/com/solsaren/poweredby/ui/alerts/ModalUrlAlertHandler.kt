package com.solsaren.poweredby.ui.alerts

import dosh.core.model.UrlAlert
import w7.Voyage
import w7.VoyageEvent

/**
 * Routes a VoyageEvent carrying the action of the urlAlert.
 * Does nothing when no Voyage instance is available.
 */
class ModalUrlAlertHandler(
    private val voyage: Voyage? = Voyage.default()
) {

    fun handle(urlAlert: UrlAlert) {

        // Only the action is forwarded; the alert's title, body and button texts are not.
        voyage?.dispatch(
            VoyageEvent.Alert(urlAlert.action)
        )
    }

}
