package com.solsaren.poweredby

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentFactory
import androidx.lifecycle.viewmodel.InitializerViewModelFactoryBuilder
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.jaltatix.lyft.services.dosh.DoshHostTest
import com.solsaren.poweredby.ui.PoweredByUiOptions
import com.solsaren.poweredby.ui.common.nav.PoweredByNavHostFragment
import com.solsaren.poweredby.ui.favorites.FavoritesViewModel
import com.solsaren.poweredby.ui.feed.FeedFragment
import com.solsaren.poweredby.ui.feed.FeedViewModel
import com.solsaren.poweredby.ui.feed.contentfeed.ContentFeedFragment
import com.solsaren.poweredby.ui.feed.contentfeed.ContentFeedViewModel
import com.solsaren.poweredby.ui.feed.contentfeed.PoweredByContentFeedFragment
import com.solsaren.poweredby.ui.feed.share.OfferSharingViewModel
import com.solsaren.poweredby.ui.tracking.ImpressionTrackerManagerFactory
import dosh.core.arch.redux.translator.BoostTranslator
import dosh.core.arch.redux.translator.OfferSharingTranslator
import dosh.core.arch.redux.translator.PoweredByBrandFavoritesTranslator
import dosh.core.arch.redux.translator.PoweredByBrandTranslator
import dosh.core.arch.redux.translator.PoweredByFeatureTranslator
import dosh.core.arch.redux.translator.PoweredByFeedTranslator
import dosh.core.arch.redux.translator.PoweredByRootStateTranslator
import dosh.core.arch.utils.GlobalPreferences
import dosh.core.arch.utils.LocationUtils
import dosh.core.deeplink.DeepLinkManager
import dosh.core.performance.TimePerformanceInspector
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import s7.e_2

/**
 * The SDK's feed screens in a host activity, as the SDK's nav host shows them once the user opened
 * the rewards: until the SDK's fragment factory is installed, the screens and view models it would give.
 */
abstract class FeedHostTest : DoshHostTest() {

    /** [more] adds the view models and screens of a test's own journey; [beforeOpen] runs once the session has started. */
    protected fun openFeedScreens(more: InitializerViewModelFactoryBuilder.() -> Unit = {}, beforeOpen: () -> Unit = {}, screens: (androidx.lifecycle.ViewModelProvider.Factory) -> Map<String, () -> Fragment> = { emptyMap() }): FragmentActivity {
        signIn()
        doshService().showDoshRewards()
        val sdk = awaitValue("offers session") { e_2.h.a()?.takeIf { it.f().p().state.sessionID != null } }
        beforeOpen()
        val app = RuntimeEnvironment.getApplication()
        val store = sdk.f().p()
        val analytics = sdk.f().d()
        val models = viewModelFactory {
            initializer { FeedViewModel(app, rx.schedulers.Schedulers.immediate(), rx.schedulers.Schedulers.immediate(), store, LocationUtils(app), PoweredByFeedTranslator(), PoweredByFeatureTranslator(), PoweredByRootStateTranslator(), analytics, analytics, DeepLinkManager(), GlobalPreferences(app), BoostTranslator()) }
            initializer { ContentFeedViewModel(store, PoweredByFeedTranslator(), PoweredByRootStateTranslator()) }
            @Suppress("UNCHECKED_CAST")
            initializer { FavoritesViewModel(store as org.rekotlin.Store<dosh.core.redux.appstate.BaseAppState>, app, PoweredByBrandTranslator(), PoweredByBrandFavoritesTranslator(), PoweredByFeedTranslator()) }
            initializer { OfferSharingViewModel(store, OfferSharingTranslator()) }
            more()
        }
        val own = screens(models)
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.supportFragmentManager.fragmentFactory = object : FragmentFactory() {
            override fun instantiate(classLoader: ClassLoader, className: String): Fragment = when (className) {
                PoweredByContentFeedFragment::class.java.name, ContentFeedFragment::class.java.name -> PoweredByContentFeedFragment(models, PoweredByUiOptions("Rewards"))
                FeedFragment::class.java.name -> FeedFragment(models, analytics, ImpressionTrackerManagerFactory(analytics, analytics), TimePerformanceInspector(emptyList()))
                else -> own[className]?.invoke() ?: super.instantiate(classLoader, className)
            }
        }
        val host = PoweredByNavHostFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).setPrimaryNavigationFragment(host).commitNow()
        return activity
    }

    protected fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString()).filter { it.isNotBlank() && v.isShown }
        is android.view.ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    protected fun View.find(text: String): View? = when {
        this is TextView && this.text.toString() == text && isShown -> this
        this is android.view.ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).find(text) }
        else -> null
    }
}
