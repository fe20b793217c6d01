/*
 * Handles a tap on a banner by branching on the click type. Most types log an event with the
 * banner title, then do one of three things: route the lowercased value through the fragment, load
 * a help topic through the fragment's view model, or open the value with a DeepLinkHandler. The
 * context and the handler are both built lazily, so each is created only in branches that use it.
 */
package com.jaltatix.lyft.ui

import android.view.View

import com.jaltatix.api.client.model.BannerClick
import com.jaltatix.api.client.model.Banners
import com.jaltatix.lyft.ext.trackEventWithSource
import com.jaltatix.lyft.notifications.DeepLinkHandler

import java.util.Locale

import timber.log.Timber

class BannerClickAction(
    private val bannerClick: BannerClick,
    private val banner: Banners,
    private val fragment: WalletFragment
) {

    fun invoke(view: View) {


        // Lazy, so requireContext, which throws when the fragment is detached, runs only in
        // branches that log an event.
        val firebaseAnalytics by lazy { fragment.requireContext() }
        val deepLinkHandler by lazy { DeepLinkHandler() }

        when (bannerClick.type) {
            // A banner without a type does nothing
            null -> {}

            BannerClick.BannerType.NAVIGATION, BannerClick.BannerType.DEFAULT -> {
                banner.title?.let {
                    firebaseAnalytics.trackEventWithSource(
                        "Banner",
                        it
                    )
                }
                val screen: String = bannerClick.value.toString()
                // Lowercased with the default locale, so a value of "Rewards" becomes "rewards". A
                // null value arrives here as the text "null".
                val screenLowerCase = screen.lowercase(Locale.getDefault())
                fragment.handleDeepLinkingForBannerClicks(screenLowerCase)
            }

            BannerClick.BannerType.HELP_TOPIC -> {
                banner.title?.let {
                    firebaseAnalytics.trackEventWithSource(
                        "Banner",
                        it
                    )
                }
                bannerClick.value?.let {
                    fragment.viewModel.loadHelpTopic(it)
                }
            }

            // Behaves the same as HELP_TOPIC: the value, when present, is loaded as a help topic.
            BannerClick.BannerType.CONTENTFUL-> {
                banner.title?.let {
                    firebaseAnalytics.trackEventWithSource(
                        "Banner",
                        it
                    )
                }
                bannerClick.value?.let {
                    fragment.viewModel.loadHelpTopic(it)
                }
            }

            // Web branches need a non-null value, because !! throws otherwise. Of these, only the
            // full-screen variant also logs the banner title.
            BannerClick.BannerType.WEB_VIEW -> {
                deepLinkHandler.handleDeepLinkInLoggedOutState(
                    "webview",
                    fragment.requireActivity(),
                    null,
                    bannerClick.value!!
                )
            }

            BannerClick.BannerType.EXTLINK -> {
                deepLinkHandler.handleDeepLinkInLoggedOutState(
                    "exlink",
                    fragment.requireActivity(),
                    null,
                    bannerClick.value!!
                )
            }

            BannerClick.BannerType.FULL_SCREEN_WEB_VIEW -> {
                banner.title?.let {
                    firebaseAnalytics.trackEventWithSource(
                        "Banner",
                        it
                    )
                }
                deepLinkHandler.handleDeepLinkInLoggedOutState(
                    "FullScreenWebView",
                    fragment.requireActivity(),
                    null,
                    bannerClick.value!!
                )
            }

            else -> Timber.d("Unexpected type " + bannerClick.type)
        }

    }

}
