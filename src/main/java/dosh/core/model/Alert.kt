package dosh.core.model

/** An alert the server asks the app to show, with its buttons. */
data class Alert(val title: String?, val body: FormattedText?, val buttons: List<ActionButton>)
