package com.solsaren.poweredby.ui.events

import dosh.core.model.UrlAction

/**
 * Indicates that a DeepLink action should be processed.
 */
data class DeepLinkEvent(val action: UrlAction)
