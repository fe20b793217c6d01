/*
 * Checks how the authentication middleware handles the user configuration. A fetched configuration
 * sets features and experiments in the state. A later store that shares the same preferences
 * restores them when its fetch fails, but only for a signed-in session like the one that saved
 * them. The network proxy fails on any call, so the whole path runs from dispatched actions and
 * the shared MemoryPreferences.
 */
package dosh.core.arch.redux.middleware

import dosh.core.arch.redux.translator.PoweredByFeatureTranslator
import dosh.core.arch.redux.translator.PoweredByRootStateTranslator
import dosh.core.arch.utils.IGlobalPreferences
import dosh.core.model.ConfigurationResponse
import dosh.core.model.Experiment
import dosh.core.model.Experiments
import dosh.core.model.Feature
import dosh.core.model.Features
import dosh.core.model.features.ProjectJoinFeature
import dosh.core.redux.PoweredByAppReducer
import dosh.core.redux.PoweredByReduxBuilder
import dosh.core.redux.action.SessionAction
import dosh.core.redux.appstate.PoweredByAppState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import r7.NetworkApi
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class AuthenticationMiddlewareTest {

    /** Preferences kept in memory. */
    private class MemoryPreferences : IGlobalPreferences {
        val values = HashMap<String, Any?>()
        override fun save(key: String, value: Any?) { values[key] = value }
        override fun get(key: String, defaultValue: Boolean) = values[key] as? Boolean ?: defaultValue
        override fun get(key: String, defaultValue: String?) = values[key] as? String ?: defaultValue
        @Suppress("UNCHECKED_CAST")
        override fun getElements(key: String) = values[key] as? Set<String>
        override fun getFeature(key: String, defaultName: String) = values[key] as? Feature ?: Feature(false, defaultName)
        override fun getExperiment(key: String, defaultVariant: String) = values[key] as? Experiment
        override fun remove(key: String) { values.remove(key) }
        override fun isFeatureActivated(featureName: String) = false
        override fun setFeatureActivated(featureName: String) = Unit
    }

    /**
     * Any request fails the test, so each dispatch must be handled from its payload and the
     * preferences alone.
     */
    private val offline = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(NetworkApi::class.java)) { _, method, _ ->
        error("no request expected: ${method.name}")
    } as NetworkApi

    /**
     * Each call builds a new store with fresh state and its own middleware; only the preferences
     * passed in are shared.
     */
    private fun store(preferences: IGlobalPreferences, authenticated: Boolean) = PoweredByReduxBuilder.build(
        PoweredByAppReducer(),
        PoweredByAppState(isAuthenticated = authenticated),
        listOf(PoweredByAuthenticationMiddleware(offline, preferences, PoweredByFeatureTranslator(), PoweredByRootStateTranslator()))
    )

    @Test
    fun fetchedConfigurationIsAppliedAndReplayedFromTheCacheOfTheSameSessionKindOnError() {
        val preferences = MemoryPreferences()
        // The arguments are positional: only card_link, the join-card project feature (off) and
        // ca_content_feed_search are set, and every other slot is null.
        val features = Features(
            null, null, null, null, Feature(true, "card_link"), null, null,
            ProjectJoinFeature(Feature(false, "ca_onboarding_join_card")),
            null, null, Feature(true, "ca_content_feed_search"), null, null
        )
        val experiments = Experiments(mapOf("ca_boost_v1" to Experiment("ca_boost_v1", "B")))
        val signedIn = store(preferences, authenticated = true)

        signedIn.dispatch(SessionAction.UserConfigurationFetched(ConfigurationResponse(features, experiments, listOf("screen_view"))))

        assertEquals(true, signedIn.state.featuresAppState?.searchContentFeed?.enabled)
        assertEquals("B", signedIn.state.experimentsAppState.experimentsMap.getValue("ca_boost_v1").variant)

        // A new store on the same preferences stands for the next launch; its state starts empty,
        // so every value checked after the error comes from what the first store saved.
        val nextLaunch = store(preferences, authenticated = true)
        nextLaunch.dispatch(SessionAction.UserConfigurationError(IllegalStateException("offline")))

        val cached = nextLaunch.state
        assertTrue(cached.featuresAppState!!.isFetched)
        assertEquals(true, cached.featuresAppState?.searchContentFeed?.enabled)
        assertEquals(true, cached.featuresAppState?.cardLinkRegistration?.enabled)
        assertEquals("B", cached.experimentsAppState.experimentsMap.getValue("ca_boost_v1").variant)

        // Signed out, the values saved while signed in are not replayed: search stays disabled and
        // no experiments appear, yet featuresAppState is still filled in.
        val signedOut = store(preferences, authenticated = false)
        signedOut.dispatch(SessionAction.UserConfigurationError(IllegalStateException("offline")))

        assertFalse(signedOut.state.featuresAppState!!.searchContentFeed!!.enabled)
        assertTrue(signedOut.state.experimentsAppState.experimentsMap.isEmpty())
    }
}
