/*
 * Builds one ImpressionTrackerManager for each view tracker, all sharing one CAE tracker. The
 * lambda reads the user ID again on each call, so a changed ID is picked up.
 */
package com.solsaren.poweredby.ui.tracking

import kf.CaeImpressionsTracker
import kf.CaeProvider

internal class ImpressionTrackerManagerFactory(
        private val caeImpressionsTracker: CaeImpressionsTracker,
        private val caeProvider: CaeProvider) {
    fun getImpressionTrackerManager(impressionViewTracker: ImpressionViewTracker): ImpressionTrackerManager {
        return ImpressionTrackerManager(impressionViewTracker, caeImpressionsTracker, { caeProvider.userId() })
    }
}
