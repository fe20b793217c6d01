package dosh.core.model

/** A button of a card or section: its label and the action a tap leads to. */
data class ActionButton(val accessibilityText: AccessibilityText?, val action: UrlAction) : java.io.Serializable
