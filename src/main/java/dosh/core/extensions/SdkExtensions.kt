package dosh.core.extensions

import kotlin.math.roundToInt

/** Whether the screens run as the offers SDK inside a host app, themed by it; this build is the SDK. */
fun isSDK(): Boolean = true

/** An opacity of 0 to 1 as a drawable's alpha, 0 to 255. */
val Float.toIntAlphaRange: Int
    get() = (coerceIn(0f, 1f) * 255).roundToInt()
