/*
 * Where a logo comes from: a drawable resource id, or an Image that may itself be null.
 */
package com.solsaren.poweredby.ui.brand.interstitials

import dosh.core.model.Image

internal sealed class LogoSource {
    data class FromResource(val drawableResId: Int) : LogoSource()
    data class FromImage(val image: Image?) : LogoSource()
}
