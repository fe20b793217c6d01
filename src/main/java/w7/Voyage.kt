package w7

import android.content.res.Resources
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import dosh.core.log.DoshLogger

/**
 * The navigation of the SDK's screens ("Voyage"): a destination is mapped from the screen shown to
 * directions that [navController] follows, and each navigation is logged.
 */
class Voyage private constructor(
    private val navController: NavController,
    private val mapper: DestinationMapper,
    private val logger: VoyageLogger?
) {
    private val maps = mapper.buildAvailableMaps(mutableMapOf())
    private val listeners = mutableMapOf<DestinationChangedListener, NavController.OnDestinationChangedListener>()
    private var pending: NavDestination? = null

    /** Tells [listener] of each screen reached from now on, until [removeDestinationChangedListener]. */
    fun addDestinationChangedListener(listener: DestinationChangedListener) {
        val changed = NavController.OnDestinationChangedListener { _, to, _ -> listener.onDestinationChanged(to.id, to.label?.toString(), pending) }
        listeners[listener] = changed
        navController.addOnDestinationChangedListener(changed)
    }

    fun removeDestinationChangedListener(listener: DestinationChangedListener) {
        listeners.remove(listener)?.let { navController.removeOnDestinationChangedListener(it) }
    }

    /** Goes to [destination]; answers what the mapper made of it. */
    fun navigate(destination: NavDestination): NavResult {
        val result = navController.currentDestination?.id?.let { maps[it] }?.invoke(destination)
            ?.takeUnless { it is NavResult.NotFound } ?: mapper.checkForCommonDestination(destination)
        pending = destination
        when (result) {
            is NavResult.Navigate -> {
                navController.navigate(result.directions)
                logger?.log(VoyageLog.Directions(tag(result.directions.actionId)))
            }
            is NavResult.Modal -> {
                val options = NavOptions.Builder()
                    .setEnterAnim(result.animation.enter).setExitAnim(result.animation.exit)
                    .setPopEnterAnim(result.animation.enter).setPopExitAnim(result.animation.exit)
                navController.navigate(result.destinationId, result.args, options.build())
                logger?.log(VoyageLog.Directions(tag(result.destinationId)))
            }
            is NavResult.Deeplink -> Unit
            is NavResult.NotFound -> DoshLogger.w(result.message)
        }
        pending = null
        return result
    }

    private fun tag(id: Int): String = try {
        navController.context.resources.getResourceEntryName(id)
    } catch (e: Resources.NotFoundException) {
        id.toString()
    }

    companion object {
        @Volatile
        private var instance: Voyage? = null

        /** The navigation of the SDK's screens shown now, if any. */
        fun getInstance(): Voyage? = instance

        /** The SDK's navigation host registers its controller with the mapper and logger of its screens. */
        fun register(navController: NavController, mapper: DestinationMapper, logger: VoyageLogger?) {
            instance = Voyage(navController, mapper, logger)
        }
    }
}
