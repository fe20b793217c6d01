/*
 * Builds, starts and tracks countdown notifiers that fire feed actions when a cashback offer's
 * time window opens or closes. The companion chooses notifiers from the subtype of
 * CashBackAmplifiedDetails and from its state. An upcoming time range gets an activate timer, and
 * a started offer gets a remove timer. Offers in sections that show expired items get no remove
 * timer. initCashBackModifiers creates and starts the timers with a listener, registerNotifiers
 * stores lists under a level and an id, and the clean methods dispose the stored timers. Every map
 * access locks the manager instance.
 */
package dosh.core.arch.ui.utils

import dosh.core.arch.ui.utils.CountDownNotifier.NotifierType
import dosh.core.arch.ui.utils.CountDownNotifier.NotifierType.ListenerNotifierType
import dosh.core.deeplink.DeepLinkAction.FeedNavigation
import dosh.core.extensions.timeToEnd
import dosh.core.extensions.timeToStart
import dosh.core.model.AmplifiedState
import dosh.core.model.CashBackAmplifiedDetails
import dosh.core.model.CashBackAmplifiedDetails.CashBackAmplified
import dosh.core.model.CashBackAmplifiedDetails.CashBackAmplifiedCountDown
import dosh.core.model.CashBackAmplifiedDetails.CashBackAmplifiedPromotion
import dosh.core.model.CashBackAmplifiedDetails.CashBackAmplifiedTimeRange
import dosh.core.model.Section
import dosh.core.redux.DoshAction
import dosh.core.redux.action.FeedAction
import java.util.HashMap
import java.util.concurrent.TimeUnit

@Deprecated(message = "Instead use Fee",)
open class CountDownNotifierManager {

    /**
     * Keyed first by level and then by id. Each entry holds the notifiers registered for that id.
     */
    private val notifierMap = hashMapOf<String, HashMap<String, List<CountDownNotifier>>>()

    @Synchronized
    open fun registerNotifiers(level: String, id: String, notifiers: List<CountDownNotifier>?) {
        // A null list is ignored. An id already present under the level keeps its first list; a
        // later list for the same id is neither stored nor disposed here, so the caller still owns
        // it.
        if (notifiers != null) {
            if (!notifierMap.containsKey(level)) {
                notifierMap[level] = hashMapOf()
            }
            notifierMap[level]?.let {
                if (!it.containsKey(id)) {
                    it[id] = notifiers
                }
            }
        }
    }

    open fun cleanAllNotifiers() = synchronized(this) {
        // cleanNotifiersByLevel also locks this, but the monitor is reentrant, so the nested call
        // does not block. It only clears the inner maps, so the outer map is cleared after the
        // loop rather than changed during iteration.
        this.notifierMap.entries.iterator().forEach { cleanNotifiersByLevel(it.key) }
        this.notifierMap.clear()
    }

    open fun cleanNotifiersByLevel(level: String) = synchronized(this) {
        this.notifierMap[level]?.let { it.entries.iterator()?.forEach { it.value.forEach { it.dispose() } } }
        // The level key stays in notifierMap with an empty map, so a later registerNotifiers call
        // reuses it.
        this.notifierMap[level]?.clear()
    }

    open fun initCashBackModifiers(amplified: CashBackAmplifiedDetails,
                                   section: Section,
                                   itemId: String,
                                   feedNavigationAction: FeedNavigation,
                                   listener: ((DoshAction) -> Unit)?): List<CountDownNotifier>? =
        if (amplified.state == AmplifiedState.UNDEFINED) {
            createNotifiers(amplified = amplified,
                            section = section,
                            itemId = itemId,
                            feedNavigationAction = feedNavigationAction,
                            notifierType = ListenerNotifierType(listener))?.onEach {
                it.start()
            }
        } else {
            null
        }

    companion object {
        fun createNotifiers(amplified: CashBackAmplifiedDetails,
                            section: Section,
                            itemId: String? = null,
                            feedNavigationAction: FeedNavigation,
                            notifierType: NotifierType? = null): List<CountDownNotifier>? = with(amplified) {
            // CashBackAmplified and CashBackAmplifiedPromotion produce no notifiers.
            when (this) {
                is CashBackAmplifiedTimeRange -> createNotifiersForTimeRange(amplified = this, section = section, itemId = itemId, feedNavigationAction = feedNavigationAction, notifierType = notifierType)
                is CashBackAmplifiedCountDown -> createNotifiersForCountDown(amplified = this, section = section, itemId = itemId, feedNavigationAction = feedNavigationAction, notifierType = notifierType)
                is CashBackAmplified -> null // TODO do we need it?
                is CashBackAmplifiedPromotion -> null // TODO do we need it?
            }
        }

        protected fun createNotifier(action: FeedAction,
                                     duration: Long,
                                     tickInterval: TimeUnit? = null,
                                     notifierType: NotifierType?): CountDownNotifier =
            CountDownNotifier(action, duration, CountDownNotifier.getTicks(tickInterval), notifierType)

        private fun createNotifiersForCountDown(amplified: CashBackAmplifiedCountDown,
                                                section: Section,
                                                itemId: String?,
                                                feedNavigationAction: FeedNavigation,
                                                notifierType: NotifierType?): List<CountDownNotifier>? {
            // Called before state is read, so the when below branches on whatever state this call
            // leaves.
            amplified.determinateState()
            return when (amplified.state) {
                AmplifiedState.STARTED -> arrayListOf<CountDownNotifier>().also {
                    // If the section shows expired items, the result is an empty list rather than
                    // null, and no remove action is scheduled.
                    if (!section.showsExpiredItems) {
                        it += createNotifier(action = FeedAction.RemoveOfferAction(sectionId = section.id, itemId = itemId, feedNavigationAction = feedNavigationAction), duration = amplified.interval.timeToEnd(), tickInterval = TimeUnit.SECONDS, notifierType = notifierType)
                    }
                }
                else -> null
            }
        }

        private fun createNotifiersForTimeRange(amplified: CashBackAmplifiedTimeRange,
                                                section: Section,
                                                itemId: String?,
                                                feedNavigationAction: FeedNavigation,
                                                notifierType: NotifierType?): List<CountDownNotifier>? {
            // As in the countdown case, the state is settled before it is read.
            amplified.determinateState()
            return when (amplified.state) {
                AmplifiedState.STARTED -> arrayListOf<CountDownNotifier>().also {
                    if (!section.showsExpiredItems) {
                        it += createNotifier(action = FeedAction.RemoveOfferAction(sectionId = section.id, itemId = itemId, feedNavigationAction = feedNavigationAction), duration = amplified.interval.timeToEnd(), tickInterval = TimeUnit.SECONDS, notifierType = notifierType)
                    }
                }
                AmplifiedState.UPCOMING -> arrayListOf<CountDownNotifier>().also {
                    // Both timers are counted from the moment they are started. The activate timer
                    // uses the time until start, and the remove timer uses the time until end. For
                    // example, an offer that starts in 1 minute and ends in 2 hours gives timers
                    // that fire after 1 minute and after 2 hours.
                    it += createNotifier(action = FeedAction.ActivateOfferAction(sectionId = section.id, itemId = itemId, feedNavigationAction = feedNavigationAction), duration = amplified.interval.timeToStart(), tickInterval = TimeUnit.SECONDS, notifierType = notifierType)
                    if (!section.showsExpiredItems) {
                        it += createNotifier(action = FeedAction.RemoveOfferAction(sectionId = section.id, itemId = itemId, feedNavigationAction = feedNavigationAction), duration = amplified.interval.timeToEnd(), tickInterval = TimeUnit.SECONDS, notifierType = notifierType)
                    }
                }
                else -> null
            }
        }
    }
}
