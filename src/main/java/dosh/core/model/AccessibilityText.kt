package dosh.core.model

/** A text to show, with what a screen reader reads instead when it differs. */
data class AccessibilityText(val text: String?, val accessibilityLabel: String?) : java.io.Serializable
