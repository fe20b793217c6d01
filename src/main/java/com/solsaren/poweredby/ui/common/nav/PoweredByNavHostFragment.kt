package com.solsaren.poweredby.ui.common.nav

import android.os.Bundle

import androidx.navigation.fragment.c_2
import androidx.navigation.fragment.h_2
import androidx.navigation.o_2

import com.solsaren.poweredby.ui.feed.contentfeed.ContentFeedFragmentArgs

import dosh.core.deeplink.DeepLinkAction

import w7.e_2
import w7.j_2

/**
 * Nav host that installs the PoweredBy fragment navigator, registers the voyage logger
 * and opens the content feed on first creation.
 */
class PoweredByNavHostFragment : h_2() {
    override fun createFragmentNavigator(): o_2 {
        return j_2(
            requireContext(),
            childFragmentManager,
            id
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Register the FragmentLifecycleCallbacks on the child fragment manager, when they are provided
        e_2.a.a()?.let { childFragmentManager.E1(it) }
        super.onCreate(savedInstanceState)

        // May be null. The voyage logger then logs nothing.
        val analytics = s7.e_2.h.a()?.f()?.d()
        // Register the PoweredBy voyage logger to automatically analytic
        w7.h_2.g.b(
            c_2.a(this),
            PoweredByVoyageMapper(),
            PoweredByVoyageLogger(analytics)
        )

        // Only on first creation. On recreation the saved back stack is restored, and navigating
        // again would push a second feed.
        if (savedInstanceState == null) {
            c_2.a(this).k0(
                s7.n_2.a,
                ContentFeedFragmentArgs.Builder(
                    null,
                    DeepLinkAction.FeedNavigation.MAIN_FEED
                )
                    .build().toBundle()
            )
        }
    }
}
