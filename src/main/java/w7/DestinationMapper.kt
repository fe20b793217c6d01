package w7

/**
 * Maps destinations to directions: per screen shown (by its id in the navigation graph), then the
 * destinations reached the same way from every screen.
 */
abstract class DestinationMapper {
    abstract fun buildAvailableMaps(
        availableMaps: MutableMap<Int, (NavDestination) -> NavResult>
    ): MutableMap<Int, (NavDestination) -> NavResult>

    open fun checkForCommonDestination(destination: NavDestination): NavResult =
        NavResult.NotFound("Directions not found for destination: $destination")
}
