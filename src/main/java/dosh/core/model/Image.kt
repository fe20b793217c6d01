package dosh.core.model

import java.io.Serializable

class Image(
    uri: String,
    val scalingMode: ScalingMode = ScalingMode.FILL,
    val accessibilityText: String? = null
) : Serializable {

    val url: String = uri

    enum class ScalingMode { FILL, FIT }

    override fun equals(other: Any?): Boolean =
        other is Image && url == other.url && scalingMode == other.scalingMode &&
            accessibilityText == other.accessibilityText

    override fun hashCode(): Int = (url.hashCode() * 31 + scalingMode.hashCode()) * 31 + accessibilityText.hashCode()
}
