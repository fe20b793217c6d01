/*
 * Redux middleware that keeps feature flags, experiments and event exclusions cached in global
 * preferences and dispatches them back into the store. On a fetched user configuration it writes
 * each part to preferences, then dispatches update actions. On a feature visibility request it
 * calls the network, and the success callback dispatches the fetched configuration back through
 * the store, where this middleware sees it again. A failed fetch instead replays whatever was
 * cached. Every preference key is prefixed by the current authentication state, so authed and
 * unauthed values are stored apart.
 */
package dosh.core.arch.redux.middleware

import dosh.core.arch.redux.translator.FeatureTranslator
import dosh.core.arch.redux.translator.RootStateTranslator
import dosh.core.arch.utils.IGlobalPreferences
import dosh.core.model.ConfigurationResponse
import dosh.core.model.Experiment
import dosh.core.model.Experiments
import dosh.core.model.Feature
import dosh.core.model.Features
import dosh.core.model.features.ProjectJoinFeature
import dosh.core.redux.action.FeatureExperimentAction
import dosh.core.redux.action.SessionAction
import dosh.core.redux.appstate.BaseAppState
import r7.NetworkApi
import org.rekotlin.Action

/**
 * Implements the middleware as a curried function (dispatch, getState) -> (next) -> (action).
 * Subclasses add handling for other actions through handleOtherAction.
 */
@Suppress("MagicNumber")
abstract class AuthenticationMiddleware(
    private val baseThreadRepository: NetworkApi,
    protected val globalPreferences: IGlobalPreferences,
    private val featureTranslator: FeatureTranslator,
    private val rootStateTranslator: RootStateTranslator
) : (Function1<Action, Unit>, () -> BaseAppState?) -> (Function1<Action, Unit>) -> Function1<Action, Unit> {

    /**
     * Each action is passed to next before anything else runs. The state read afterwards therefore
     * already reflects the reducers, and the prefixes are computed from that post-reduction state.
     * When the state is null the action is forwarded but nothing is cached or dispatched.
     */
    override fun invoke(
        dispatch: (Action) -> Unit,
        state: () -> BaseAppState?
    ): (Function1<Action, Unit>) -> Function1<Action, Unit> =
        { next: Function1<Action, Unit> ->
            { action ->
                next(action)
                val currentState = state()
                if (currentState != null) {
                    when (action) {
                        is SessionAction.UserConfigurationFetched -> onUserConfigurationFetched(action.configurationResponse, currentState, dispatch)
                        is FeatureExperimentAction.FetchFeatureVisibility -> refreshFeatureFlags(currentState, dispatch)
                        else -> handleOtherAction(action, currentState, dispatch)
                    }
                }
            }
        }

    /**
     * Hook for subclasses, called for every action other than the two handled here. By default it
     * does nothing.
     */
    open fun handleOtherAction(action: Action, safeState: BaseAppState, dispatch: (Action) -> Unit) {}

    // Falls back to the card linking experiment key when nothing has been saved yet
    private fun getLastExperimentSaved(baseAppState: BaseAppState): List<String> {
        // Reads the index set of experiment keys written by cacheExperiments. When no set exists,
        // it returns a single prefixed card linking experiment key instead.
        return globalPreferences.getElements(getCacheKeyWithPrefix(baseAppState, LAST_EXPERIMENTS_SAVED))
            ?.toList() ?: listOf(
            LAST_SEEN_CARD_LINKING_EXPERIMENT.let {
                getCacheKeyWithPrefix(
                    baseAppState,
                    it
                )
            }
        )
    }

    /**
     * Returns null when no exclusion index has been saved under the current prefix.
     */
    private fun getLastEventsSaved(baseAppState: BaseAppState): List<String>? {
        return globalPreferences.getElements(
            getCacheKeyWithPrefix(
                baseAppState,
                LAST_EVENT_EXCLUSIONS_SAVED
            )
        )?.toList()
    }

    /**
     * Both caches are written before the update actions are dispatched. Because the prefixes come
     * from the current state, a later replay under the same auth state reads these same keys.
     */
    internal fun onUserConfigurationFetched(
        configurationResponse: ConfigurationResponse,
        baseAppState: BaseAppState,
        dispatch: (Action) -> Unit
    ) {
        cacheFeatureFlags(baseAppState, configurationResponse.features)
        cacheExperiments(baseAppState, configurationResponse.experiments)

        dispatch(FeatureExperimentAction.UpdateFeatureVisibility(configurationResponse.features))
        dispatch(FeatureExperimentAction.UpdateExperiments(configurationResponse.experiments))

        // When the response has no exclusions, the previously cached exclusions are left
        // untouched. No ExcludedEventsUpdated action is sent in that case.
        configurationResponse.eventExclusions?.let {
            cacheEventExclusions(baseAppState, it)
            dispatch(SessionAction.ExcludedEventsUpdated(it))
        }
        // Always dispatched last, after all update actions, on both the live path and the cached
        // path.
        dispatch(SessionAction.UserConfigurationUpdated)
    }

    /**
     * Looks up each key from the exclusion index and keeps only the values that are present. With
     * no index this yields an empty list.
     */
    private fun pullCachedEvents(baseAppState: BaseAppState): List<String> {
        return arrayListOf<String>().apply {
            getLastEventsSaved(baseAppState)?.forEach {
                globalPreferences.get(it, null)?.let { name ->
                    add(name)
                }
            }
        }
    }

    /**
     * The fetch has no local fallback other than its failure callback. On failure, the cached
     * flags, experiments and exclusions are dispatched under the current prefix.
     */
    internal fun refreshFeatureFlags(baseAppState: BaseAppState, dispatch: (Action) -> Unit) {
        baseThreadRepository.fetch(
            featureTranslator.getEndPoint(baseAppState),
            { dispatch(SessionAction.UserConfigurationFetched(it)) },
            { dispatchCachedEvents(baseAppState, dispatch) }
        )
    }

    /**
     * Deletes every per-event entry listed in the index, then the index itself. Entries saved
     * under the other auth prefix are not touched.
     */
    private fun removeEventsFromPreferences(baseAppState: BaseAppState) {
        getLastEventsSaved(baseAppState)?.forEach { event ->
            globalPreferences.remove(event)
        }
        globalPreferences.remove(getCacheKeyWithPrefix(baseAppState, LAST_EVENT_EXCLUSIONS_SAVED))
    }

    /**
     * Deletes each listed experiment key and then the index. When no index exists, only the
     * fallback card linking key is removed.
     */
    private fun removeExperimentsFromPreferences(baseAppState: BaseAppState) {
        getLastExperimentSaved(baseAppState)?.forEach {
            globalPreferences.remove(it)
        }
        globalPreferences.remove(getCacheKeyWithPrefix(baseAppState, LAST_EXPERIMENTS_SAVED))
    }

    /**
     * Replaces the whole exclusion cache. Each event name is stored as the value under its own
     * prefixed key. For example, event "checkout" while unauthenticated is saved as
     * "features_unauthed_checkout" -> "checkout", and that key is then added to the index.
     */
    fun cacheEventExclusions(baseAppState: BaseAppState, events: List<String>) {
        removeEventsFromPreferences(baseAppState)
        val cacheKeys = arrayListOf<String>().apply {
            events.forEach {
                val cacheKey = getCacheKeyWithPrefix(baseAppState, it)
                globalPreferences.save(cacheKey, it)
                add(cacheKey)
            }
        }
        // The index is stored as a set, so duplicate event names collapse to one key.
        globalPreferences.save(getCacheKeyWithPrefix(baseAppState, LAST_EVENT_EXCLUSIONS_SAVED), cacheKeys.toHashSet())
    }

    /**
     * Replaces the experiment cache, keyed by each experiment's name. Two experiments with the
     * same name share one key, and the later write wins.
     */
    fun cacheExperiments(baseAppState: BaseAppState, experiments: Experiments) {
        removeExperimentsFromPreferences(baseAppState)
        val cacheKeys = arrayListOf<String>().apply {
            experiments.experimentsMap.values.forEach {
                val cacheKey = getCacheKeyWithPrefix(baseAppState, it.name)
                globalPreferences.save(cacheKey, it)
                add(cacheKey)
            }
        }
        globalPreferences.save(getCacheKeyWithPrefix(baseAppState, LAST_EXPERIMENTS_SAVED), cacheKeys.toHashSet())
    }

    @Suppress("LongMethod")
    protected fun cacheFeatureFlags(baseAppState: BaseAppState, featureFlags: Features) {
        // Each flag is written under its own prefixed key. Keys must match the ones read back in
        // pullCachedFeatureFlags, or the replayed value falls back to the getFeature default.
        globalPreferences.apply {
            save(
                getCacheKeyWithPrefix(baseAppState, LAST_SEEN_TRAVEL_COMPARE_PRICING_FEATURE_FLAG),
                featureFlags.travelComparePricing
            )
            save(
                getCacheKeyWithPrefix(baseAppState, LAST_SEEN_BUTTON_EDU_FEATURE_FLAG),
                featureFlags.buttonOfferPromo
            )
            save(
                getCacheKeyWithPrefix(baseAppState, CARD_LINK_REGISTRATION_FEATURE),
                featureFlags.cardLinkRegistration
            )
            save(
                getCacheKeyWithPrefix(baseAppState, "unauthenticatedOnboarding"),
                featureFlags.unauthenticatedOnboarding
            )
            save(
                getCacheKeyWithPrefix(baseAppState, LAST_SEEN_TRAVEL_PROPERTY_DETAILS_V2_FEATURE_FLAG),
                featureFlags.travelPropertyDetailsV2
            )
            save(
                getCacheKeyWithPrefix(baseAppState, LAST_SEEN_FAVORITES),
                featureFlags.favoriting
            )

            // Saved under a key built from the feature's own name, so nothing is written when that
            // name is null.
            val projectJoinFeature = featureFlags.projectJoin.feature
            projectJoinFeature.name?.let {
                save(
                    getCacheKeyWithPrefix(baseAppState, it),
                    projectJoinFeature
                )
            }
            save(
                getCacheKeyWithPrefix(baseAppState, LAST_SEEN_ONBOARDING_EMAIL_FIRST_FEATURE_FLAG),
                featureFlags.onboardingEmailFirst
            )
            save(
                getCacheKeyWithPrefix(baseAppState, LAST_SEEN_INSTANT_OFFERS_ICON_FEATURE_FLAG),
                featureFlags.instantOffersIcon
            )
            save(
                getCacheKeyWithPrefix(baseAppState, "ca_content_feed_search"),
                featureFlags.searchContentFeed
            )
            save(
                getCacheKeyWithPrefix(baseAppState, "ca_show_cfs_widget"),
                featureFlags.showCfsWidget
            )
            save(
                getCacheKeyWithPrefix(baseAppState, "ca_boost_v1"),
                featureFlags.boostV1
            )
            save(
                getCacheKeyWithPrefix(baseAppState, "ca_deposit_offer_share_v1"),
                featureFlags.shareButtonDeposit
            )
            save(
                getCacheKeyWithPrefix(baseAppState, "ca_brand_offer_share_v1"),
                featureFlags.shareButtonBrandDetails
            )
            save(
                getCacheKeyWithPrefix(baseAppState, "ca_spotlight_cards_v1"),
                featureFlags.spotLightCards
            )
        }
    }

    /**
     * Rebuilds flags, experiments and exclusions from preferences and dispatches them in the same
     * order as onUserConfigurationFetched. ExcludedEventsUpdated is always sent here, even with an
     * empty list.
     */
    protected fun dispatchCachedEvents(baseAppState: BaseAppState, dispatch: (Action) -> Unit) {
        val features = pullCachedFeatureFlags(baseAppState)
        val experiments = pullCachedExperiments(baseAppState)
        val events = pullCachedEvents(baseAppState)
        dispatch(FeatureExperimentAction.UpdateFeatureVisibility(features))
        dispatch(FeatureExperimentAction.UpdateExperiments(experiments))
        dispatch(SessionAction.ExcludedEventsUpdated(events))
        dispatch(SessionAction.UserConfigurationUpdated)
    }

    /**
     * A null result from isAuthenticated counts as unauthenticated. For example, "ca_boost_v1"
     * becomes "features_authed_ca_boost_v1" when authenticated and "features_unauthed_ca_boost_v1"
     * otherwise.
     */
    fun getCacheKeyWithPrefix(baseAppState: BaseAppState, keyWithoutPrefix: String) =
        "${
        when (rootStateTranslator.isAuthenticated(baseAppState) == true) {
            true -> AUTHED_KEY_PREFIX
            false -> UNAUTHED_KEY_PREFIX
        }
        }_$keyWithoutPrefix"

    /**
     * Entries whose lookup returns null are skipped. The map is keyed by the stored experiment's
     * name rather than by its preference key.
     */
    fun pullCachedExperiments(baseAppState: BaseAppState) =
        Experiments(
            experimentsMap = mutableMapOf<String, Experiment>().apply {
                getLastExperimentSaved(baseAppState)?.forEach {
                    globalPreferences.getExperiment(it, "")?.let { experiment ->
                        put(
                            experiment.name,
                            experiment
                        )
                    }
                }
            }
        )

    /**
     * Arguments are positional up to the named ones and must follow the Features constructor
     * order. The second and fourth values are fixed Feature(false) and Feature(true) rather than
     * read from preferences.
     */
    protected fun pullCachedFeatureFlags(baseAppState: BaseAppState) = globalPreferences.run {
        Features(
            getFeature(getCacheKeyWithPrefix(baseAppState, LAST_SEEN_TRAVEL_COMPARE_PRICING_FEATURE_FLAG), ""),
            Feature(false),
            getFeature(getCacheKeyWithPrefix(baseAppState, LAST_SEEN_BUTTON_EDU_FEATURE_FLAG), ""),
            Feature(true),
            getFeature(getCacheKeyWithPrefix(baseAppState, CARD_LINK_REGISTRATION_FEATURE), ""),
            getFeature(getCacheKeyWithPrefix(baseAppState, "unauthenticatedOnboarding"), ""),
            getFeature(getCacheKeyWithPrefix(baseAppState, LAST_SEEN_TRAVEL_PROPERTY_DETAILS_V2_FEATURE_FLAG), ""),
            ProjectJoinFeature(
                getFeature(
                    getCacheKeyWithPrefix(
                        baseAppState,
                        "ca_onboarding_join_card"
                    ),
                    ""
                )
            ),
            getFeature(getCacheKeyWithPrefix(baseAppState, LAST_SEEN_ONBOARDING_EMAIL_FIRST_FEATURE_FLAG), ""),
            getFeature(getCacheKeyWithPrefix(baseAppState, LAST_SEEN_INSTANT_OFFERS_ICON_FEATURE_FLAG), ""),
            getFeature(getCacheKeyWithPrefix(baseAppState, "ca_content_feed_search"), ""),
            getFeature(getCacheKeyWithPrefix(baseAppState, "ca_show_cfs_widget"), ""),
            getFeature(getCacheKeyWithPrefix(baseAppState, LAST_SEEN_FAVORITES), ""),
            boostV1 = getFeature(getCacheKeyWithPrefix(baseAppState, "ca_boost_v1"), ""),
            shareButtonDeposit = getFeature(getCacheKeyWithPrefix(baseAppState, "ca_deposit_offer_share_v1"), ""),
            shareButtonBrandDetails = getFeature(getCacheKeyWithPrefix(baseAppState, "ca_brand_offer_share_v1"), ""),
            spotLightCards = getFeature(getCacheKeyWithPrefix(baseAppState, "ca_spotlight_cards_v1"), "")
        )
    }

    /**
     * Key suffixes shared by the cache and restore paths. Each one is combined with an auth prefix
     * by getCacheKeyWithPrefix.
     */
    companion object {
        /**
         * Prefixes that separate the authenticated cache from the unauthenticated one.
         */
        const val AUTHED_KEY_PREFIX = "features_authed"
        const val UNAUTHED_KEY_PREFIX = "features_unauthed"

        const val LAST_SEEN_TRAVEL_COMPARE_PRICING_FEATURE_FLAG =
            "last_seen_travel_compare_pricing_feature_flag"
        const val LAST_SEEN_BUTTON_EDU_FEATURE_FLAG = "last_seen_button_edu_feature_flag"
        const val CARD_LINK_REGISTRATION_FEATURE = "card_link_registration_feature"
        const val LAST_SEEN_TRAVEL_PROPERTY_DETAILS_V2_FEATURE_FLAG =
            "last_seen_travel_property_details_v2_feature_flag"
        const val LAST_SEEN_FAVORITES = "features_favoriting"
        const val LAST_SEEN_ONBOARDING_EMAIL_FIRST_FEATURE_FLAG =
            "last_seen_onboarding_email_first"
        const val LAST_SEEN_INSTANT_OFFERS_ICON_FEATURE_FLAG = "last_seen_instant_offers_icon"

        /**
         * Index keys that hold the set of saved experiment and exclusion keys. The card linking
         * key is the fallback used when no experiment index exists.
         */
        const val LAST_EXPERIMENTS_SAVED = "last_experiment_saved"
        const val LAST_SEEN_CARD_LINKING_EXPERIMENT = "card_linking_experiment"
        const val LAST_EVENT_EXCLUSIONS_SAVED = "last_event_exclusions_saved"
    }
}
