/*
 * Body of an interstitial screen: either a list of rule strings or a single terms-of-service text.
 */
package com.solsaren.poweredby.ui.brand.interstitials

internal sealed class Content {
    data class Rules(val rules: List<String>): Content()
    data class TermsOfService(val text: String): Content()
}
