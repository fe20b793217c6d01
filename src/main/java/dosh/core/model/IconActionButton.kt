package dosh.core.model

/** A button drawn as an icon with a title under it. */
data class IconActionButton(val icon: Image?, val title: String, val action: UrlAction) : java.io.Serializable
