/*
 * Hosts the feed UI and decides where it opens. onCreate checks for the deprecated theme, styles
 * the system bars, plays the enter animation, inflates the layout and turns the deep link extra or
 * the configured landing screen into a navigation destination. Destinations that act on the main
 * feed are held in a store subscriber until that feed finishes its first load, then navigated
 * through Voyage. onCreate also registers the finish receiver and the toast observer. onDestroy
 * clears toasts, drops any pending launch link and unregisters the receiver.
 */
package com.solsaren.poweredby.ui

import android.content.res.Resources
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.TypedValue
import android.view.View

import androidx.core.view.ViewCompat
import androidx.lifecycle.ViewModelProvider

import com.solsaren.poweredby.ui.common.modals.ModalFragment
import com.solsaren.poweredby.ui.toast.ToastManagerFactory
import com.solsaren.poweredby.ui.toast.ToastViewModel

import dosh.core.deeplink.DeepLinkAction
import dosh.core.log.DoshLogger
import dosh.core.model.Toast
import dosh.core.model.UrlAction
import dosh.core.redux.appstate.PoweredByAppState
import dosh.core.theme.PoweredByDoshTheme

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat

import s7.k_2
import s7.r_2

import org.rekotlin.StoreSubscriber
import w7.Voyage

internal class PoweredByFeedActivity : androidx.appcompat.app.AppCompatActivity() {

    private lateinit var binding: x7.PoweredByFeedActivityBinding

    /**
     * Set in onCreate before super.onCreate; getTheme reads it and applies style r_2.f to the
     * theme on every call while it is true.
     */
    private var usingOldTheme: Boolean = false

    /**
     * If this is null, every lazy value built from it is null too, and the code that uses them
     * does nothing.
     */
    private val poweredByDosh: s7.PoweredByDosh? by lazy { s7.PoweredByDosh.getInstance() }

    private val deepLinkConverter: y7.DeepLinkConverter? by lazy { poweredByDosh?.component()?.deepLinkConverter() }

    private val uiOptions: PoweredByUiOptions? by lazy { poweredByDosh?.component()?.configuration()?.uiOptions }

    private val receiver by lazy { FinishFeedBroadcastReceiver(this) }

    /**
     * Null when no factory is available; otherwise the model is held in this activity's
     * viewModelStore, so it outlives configuration changes.
     */
    private val toastViewModel: ToastViewModel? by lazy {
        val toastViewModelFactory = poweredByDosh?.component()?.toastViewModelFactory()
        toastViewModelFactory?.let {
            return@lazy ViewModelProvider(this.viewModelStore, it)
                .get(ToastViewModel::class.java)
        }
    }

    override fun getTheme(): Resources.Theme {
        val theme = super.getTheme()
        if (usingOldTheme) {
            theme.applyStyle(r_2.f, true)
        }
        return theme
    }

    /**
     * A deep link wins over the landing screen; a link the converter cannot turn into an action
     * leads to no navigation at all. With no link and ACCOUNT_SUMMARY, the result is
     * LaunchAccountSummary, which is navigated to at once because onFeed is false.
     */
    private fun adjustLandingScreen(deepLink: Uri?, landingScreen: LandingScreen?) {
        val deepLinkAction: w7.NavDestination? = if (deepLink != null) {
            deepLinkConverter?.convert(deepLink)?.let {
                w7.NavDestination.DeepLink(UrlAction(it, null), true)
            }
        } else if (landingScreen == LandingScreen.ACCOUNT_SUMMARY) {
            w7.NavDestination.LaunchAccountSummary
        } else {
            null
        }
        deepLinkAction?.let { go ->
            val store = poweredByDosh?.component()?.store()
            // Uses .let, not ?.let, so a non-DeepLink destination passes null into the block; null
            // matches none of the types, so onFeed is false.
            val onFeed = (go as? w7.NavDestination.DeepLink)?.url?.deepLinkAction.let {
                it is DeepLinkAction.OffersSearch || it is DeepLinkAction.SearchEdit || it is DeepLinkAction.WelcomeOffer
            }
            // The pending link is kept in launchLink so onDestroy can unsubscribe it if the feed
            // never finishes loading.
            if (store == null || !onFeed) Voyage.getInstance()?.navigate(go) else LaunchLink(go).also { launchLink = it; store.subscribe(it) }
        }
    }

    private var launchLink: LaunchLink? = null

    /**
     * A launch link that acts on the main feed's state (a search, the welcome offers), followed once
     * that feed has loaded its first page, as it is inside the feed.
     */
    private inner class LaunchLink(private val destination: w7.NavDestination) : StoreSubscriber<PoweredByAppState> {
        /**
         * Latches true once the main feed is seen loading. A feed that is already idle when the
         * subscription starts does not fire. For loading states false, true, true, false,
         * navigation happens only on the fourth.
         */
        private var loading = false

        override fun newState(state: PoweredByAppState) {
            // Waits, without latching, until the main feed entry and its paged data exist.
            val feed = state.feedAppState.getFeedEntryByAction(DeepLinkAction.FeedNavigation.MAIN_FEED)?.pagedData ?: return
            if (feed.loading) loading = true
            if (!loading || feed.loading) return
            // Unsubscribing and clearing the field first stops later states from navigating again;
            // post runs the navigation after the current dispatch finishes.
            poweredByDosh?.component()?.store()?.unsubscribe(this)
            launchLink = null
            window.decorView.post { Voyage.getInstance()?.navigate(destination) }
        }
    }

    /**
     * Lays content out behind the system bars and paints both bars in the toolbar background color
     * of the current theme.
     */
    private fun adjustSystemUi() {
        val themeColor = PoweredByDoshTheme.getPoweredByDoshTheme(this).toolbarStyle.backgroundColor.nativeColor
        window.decorView.run {
            systemUiVisibility = systemUiVisibility or
                    // Lay the content out behind the system bars.
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        }
        with(c8.SystemUiHelper(window)) {
            setStatusBarColor(themeColor)
            setNavigationBarColor(themeColor)
        }
    }

    /**
     * Builds a fresh theme holding only style r_2.f. If any bar attribute resolves in it
     * (windowLightNavigationBar is checked only on API 27 and up), the style is treated as the old
     * theme and a warning is logged.
     */
    private fun checkIfWeAreUsingOldTheme(): Boolean {
        fun Resources.Theme.hasResolvableAttr(attributes: Iterable<Int>): Boolean {
            val attrValue = TypedValue()
            attributes.forEach {
                if (resolveAttribute(it, attrValue, true)) {
                    return true
                }
            }
            return false
        }

        val newTheme = resources.newTheme()
        newTheme.applyStyle(r_2.f, true)
        val attributes = mutableListOf(android.R.attr.statusBarColor, android.R.attr.navigationBarColor)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            attributes += android.R.attr.windowLightNavigationBar
        }
        val isUsingOldTheme = newTheme.hasResolvableAttr(attributes)
        if (isUsingOldTheme) {
            DoshLogger.w("PoweredBy.Main theme is being deprecated in favor of PoweredBy.Default.Main, please use the later")
        }
        return isUsingOldTheme
    }

    /**
     * The 0 means no animation on the side that is not being set.
     */
    private fun handleEnterAnimation() {
        uiOptions?.enterAnimationId?.let { overridePendingTransition(it, 0) }
    }

    private fun handleExitAnimation() {
        uiOptions?.exitAnimationId?.let { overridePendingTransition(0, it) }
    }

    private fun registerObservers() {
        toastViewModel?.toastLiveData?.observe(this) { event ->
            if (event != null) {
                toastViewModel?.onToastShown()
                showToast(event)
            }
        }
    }

    /**
     * The exit transition is overridden after super.finish, as overridePendingTransition must
     * follow finish.
     */
    override fun finish() {
        super.finish()
        handleExitAnimation()
    }

    override fun onBackPressed() {
        // Looks at the newest child fragment of the host fragment k_2.a7; a ModalFragment that
        // consumes back stops the activity from handling it.
        val modalFragment = (supportFragmentManager.findFragmentById(k_2.a7)?.childFragmentManager?.fragments?.lastOrNull())
        if(modalFragment is ModalFragment<*> && modalFragment.onBackPressed()) {
            return
        }

        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        title = " "
        usingOldTheme = checkIfWeAreUsingOldTheme()
        adjustSystemUi()
        handleEnterAnimation()
        super.onCreate(savedInstanceState)
        binding = x7.PoweredByFeedActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Null when the launching intent carries no such extra.
        val deepLinkUri: Uri? = intent.getParcelableExtra("dosh_deep_link_extra")
        adjustLandingScreen(deepLinkUri, uiOptions?.landingScreen)

        // Paired with unregisterReceiver in onDestroy.
        registerReceiver(receiver, FinishFeedBroadcastReceiver.buildIntentFilter())

        registerObservers()

        binding.root.apply {
            // Lets the root take focus in touch mode.
            isFocusableInTouchMode = true
            ViewCompat.replaceAccessibilityAction(this, AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_CLICK, null) { _, _ ->
                // Replace the action with a handler that just consumes it.
                true
            }
        }
    }

    override fun onDestroy() {
        ToastManagerFactory.getToastManager(binding.poweredbyNavHost.rootView)?.clear()
        // Stops a pending launch link from receiving store states after this activity is gone.
        launchLink?.let { poweredByDosh?.component()?.store()?.unsubscribe(it) }
        super.onDestroy()
        unregisterReceiver(receiver)
    }

    fun showToast(event: Toast) {
        // Does nothing when no toast manager is found for the nav host's root view.
        val toastManager = ToastManagerFactory.getToastManager(binding.poweredbyNavHost.rootView)
        toastManager?.showToast(event)
    }
}
