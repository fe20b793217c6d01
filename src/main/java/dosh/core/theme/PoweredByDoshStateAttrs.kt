package dosh.core.theme

/**
 * The view states a themed drawable or colour list can depend on, each with its Android state attr.
 */
enum class PoweredByDoshStateAttrs(val code: Int) {
    ENABLED(android.R.attr.state_enabled),
    FOCUSED(android.R.attr.state_focused),
    PRESSED(android.R.attr.state_pressed)
}
