package dosh.core.redux.appstate

/** The offers widgets of the host app's screens, by widget id. */
data class PoweredByOffersWidgetAppState(
    var widgets: HashMap<String, PoweredByOffersWidgetEntry> = HashMap()
) {
    fun deepCopy() = PoweredByOffersWidgetAppState(
        HashMap(widgets.mapValues { it.value.copy(widgetDetails = it.value.widgetDetails?.deepCopy()) })
    )
}
