package w3

/** The ease of the offers map's "search this area" button fading in. */
typealias SearchButtonInterpolator = androidx.interpolator.view.animation.LinearOutSlowInInterpolator
