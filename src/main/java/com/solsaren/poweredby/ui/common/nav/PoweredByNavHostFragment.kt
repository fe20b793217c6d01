package com.solsaren.poweredby.ui.common.nav

import android.os.Bundle

import androidx.navigation.Navigator
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.NavHostFragment.Companion.findNavController
import androidx.navigation.fragment.FragmentNavigator

import com.solsaren.poweredby.ui.feed.contentfeed.ContentFeedFragmentArgs

import dosh.core.deeplink.DeepLinkAction

import w7.FragmentLifecycleCallbacksProvider
import w7.PoweredByFragmentNavigator

/**
 * Nav host that installs the PoweredBy fragment navigator, registers the voyage logger
 * and opens the content feed on first creation.
 */
class PoweredByNavHostFragment : NavHostFragment() {
    override fun createFragmentNavigator(): Navigator<out FragmentNavigator.Destination> {
        return PoweredByFragmentNavigator(
            requireContext(),
            childFragmentManager,
            id
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Register the FragmentLifecycleCallbacks on the child fragment manager, when they are provided
        FragmentLifecycleCallbacksProvider.callbacks?.let { childFragmentManager.registerFragmentLifecycleCallbacks(it, true) }
        // The SDK's screens take their dependencies from its fragment factory, also when restored
        s7.PoweredByDosh.getInstance()?.component()?.fragmentFactory()?.let { childFragmentManager.fragmentFactory = it }
        super.onCreate(savedInstanceState)

        // May be null. The voyage logger then logs nothing.
        val analytics = s7.PoweredByDosh.getInstance()?.component()?.analytics()
        // Register the PoweredBy voyage logger to automatically analytic
        w7.Voyage.register(
            findNavController(this),
            PoweredByVoyageMapper(),
            PoweredByVoyageLogger(analytics)
        )

        // Start arguments only on first creation. On recreation the graph is set without them and
        // the saved back stack is restored instead of pushing a second feed.
        if (savedInstanceState == null) {
            findNavController(this).setGraph(
                s7.n_2.a,
                ContentFeedFragmentArgs.Builder(
                    null,
                    DeepLinkAction.FeedNavigation.MAIN_FEED
                )
                    .build().toBundle()
            )
        } else {
            findNavController(this).setGraph(s7.n_2.a)
        }
    }
}
