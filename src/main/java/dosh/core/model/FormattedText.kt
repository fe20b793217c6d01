package dosh.core.model

/** A text that may come with an html form; plainText is always there. */
data class FormattedText(val plainText: String, val htmlText: String?) : java.io.Serializable
