package com.solsaren.poweredby.ui.common.nav

import kf.CaeAnalytics

import w7.VoyageLogger
import w7.VoyageLog

/** Logs the action tag when voyage change destination */
class PoweredByVoyageLogger(private val analytics: CaeAnalytics?) : VoyageLogger {
    /**
     * Does nothing when analytics is null.
     */
    override fun log(directions: VoyageLog.Directions) {
        analytics?.trackNavigation(directions.tag())
    }
}
