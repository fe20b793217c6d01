package w7

/** Told each time the SDK's navigation reaches a screen: its id and label, and the destination asked for, if any. */
interface DestinationChangedListener {
    fun onDestinationChanged(id: Int, label: String?, nextDestination: NavDestination?)
}
