package dosh.core.model

/**
 * An image sent inline, base64 encoded. scaleFactor is the density (dpi) it was drawn for, and
 * tintColor, when set, the colour to tint it with.
 */
data class Base64Image(
    val serializedImage: String,
    val scaleFactor: Int,
    val tintColor: DynamicColor?,
    val description: AccessibilityText?
)
