/*
 * Navigation target the interstitial can emit; its only case is a deep link carrying its action.
 */
package com.solsaren.poweredby.ui.brand.interstitials

import dosh.core.deeplink.DeepLinkAction

internal sealed class InterstitialDestination {
    data class DeepLink(val deepLinkAction: DeepLinkAction): InterstitialDestination()
}
