package s7

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.room.Room
import com.solsaren.poweredby.ui.FinishFeedBroadcastReceiver
import com.solsaren.poweredby.ui.PoweredByDeepLinkHandler
import com.solsaren.poweredby.ui.PoweredByUiOptions
import com.solsaren.poweredby.ui.PoweredByViewModelFactory
import com.solsaren.poweredby.ui.cards.PoweredByCardsTabTranslator
import com.solsaren.poweredby.ui.common.nav.PoweredByFragmentFactory
import com.solsaren.poweredby.ui.tracking.ImpressionTrackerManagerFactory
import com.solsaren.poweredby.ui.termsandprivacy.PoweredByTermsAndPrivacyTranslator
import dosh.core.arch.redux.translator.BoostTranslator
import dosh.core.arch.redux.translator.OfferSharingTranslator
import dosh.core.arch.redux.translator.PoweredByBrandFavoritesTranslator
import dosh.core.arch.redux.translator.PoweredByTravelTranslator
import dosh.core.arch.utils.LocationUtils
import dosh.core.deeplink.DeepLinkManager
import dosh.cae.storage.CAEDatabase
import dosh.core.ApplicationId
import dosh.core.BuildConfig
import dosh.core.DeviceIdRetriever
import dosh.core.Location
import dosh.core.PartnerType
import dosh.core.arch.redux.middleware.AccountTransactionMiddleware
import dosh.core.arch.redux.middleware.AnalyticsMiddleware
import dosh.core.arch.redux.middleware.BaseBoostMiddleware
import dosh.core.arch.redux.middleware.CardVaultingMiddleware
import dosh.core.arch.redux.middleware.DelayMiddleware
import dosh.core.arch.redux.middleware.EducationMiddleware
import dosh.core.arch.redux.middleware.FeedMiddleware
import dosh.core.arch.redux.middleware.InitializationMiddleware
import dosh.core.arch.redux.middleware.LinkCardMiddleware
import dosh.core.arch.redux.middleware.LocationMiddleware
import dosh.core.arch.redux.middleware.LoggingMiddleware
import dosh.core.arch.redux.middleware.OffersMiddleware
import dosh.core.arch.redux.middleware.PoweredByAccountsMiddleware
import dosh.core.arch.redux.middleware.PoweredByAuthenticationMiddleware
import dosh.core.arch.redux.middleware.PoweredByBrandMiddleware
import dosh.core.arch.redux.middleware.PoweredByOffersWidgetMiddleware
import dosh.core.arch.redux.translator.PoweredByBrandTranslator
import dosh.core.arch.redux.translator.PoweredByDelayTranslator
import dosh.core.arch.redux.translator.PoweredByEducationTranslator
import dosh.core.arch.redux.translator.PoweredByFeatureTranslator
import dosh.core.arch.redux.translator.PoweredByFeedTranslator
import dosh.core.arch.redux.translator.PoweredByOffersTranslator
import dosh.core.arch.redux.translator.ToastTranslator
import dosh.core.arch.redux.translator.PoweredByRootStateTranslator
import dosh.core.arch.ui.utils.CountDownNotifierManager
import dosh.core.arch.utils.GlobalPreferences
import dosh.core.error.DoshErrorListener
import dosh.core.monitors.LifecycleMonitorStore
import dosh.core.log.DoshLogger
import dosh.core.performance.PerformanceInspectorDispatcher
import dosh.core.performance.TimePerformanceInspector
import dosh.core.redux.PoweredByAppReducer
import dosh.core.redux.PoweredByReduxBuilder
import dosh.core.redux.action.CoreLocationAction
import dosh.core.redux.action.SessionAction
import dosh.core.redux.appstate.BaseAppState
import dosh.core.redux.appstate.PoweredByAppState
import dosh.core.theme.PoweredByDoshTheme
import dosh.core.utils.ApplicationLifeCycleObserver
import com.solsaren.poweredby.ui.cardlinking.PoweredByCardLinkTranslator
import kf.CaeAnalytics
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import org.rekotlin.Action
import org.rekotlin.StoreType
import r7.RxPoweredByThreadRepository
import rx.schedulers.Schedulers
import y7.DeepLinkRoute
import y7.DeepLinkConverter

/**
 * The offers SDK as the host app sees it: [initialize] sets it up once, [getInstance] is the instance. It builds
 * the store with its middleware, the requests to the SDK's backend and its analytics, and hands
 * the host app's settings to them. The store is only touched on the main thread.
 */
class PoweredByDosh private constructor(context: Context, val partnerType: PartnerType, val applicationId: ApplicationId) {

    private val application = context.applicationContext
    private val mainHandler = Handler(Looper.getMainLooper())
    private val http = OkHttpClient()
    private val deviceIdRetriever = DeviceIdRetriever(application)
    private val lifecycleMonitorStore = LifecycleMonitorStore()
    private val preferences = GlobalPreferences(application)
    private val repository = RxPoweredByThreadRepository(http, backendUrl(BuildConfig.DOSH_GQL_PROD_BASE_URL), applicationId.value, deviceIdRetriever)
    private val analytics = CaeAnalytics(
        application,
        Room.databaseBuilder(application, CAEDatabase::class.java, "dosh_cae.db").build(),
        http,
        backendUrl(BuildConfig.DOSH_CAE_PROD_BASE_URL).newBuilder().addPathSegment(applicationId.value).addPathSegment("events").build(),
        applicationId.value,
        deviceIdRetriever,
        lifecycleMonitorStore
    ) { repository.userId }
    /** Measures the feed's load, from the request to the rendered feed. */
    private val performanceInspector = TimePerformanceInspector(listOf(PerformanceInspectorDispatcher { DoshLogger.d(it.toString()) }))
    private val store: StoreType<PoweredByAppState> = PoweredByReduxBuilder.build(PoweredByAppReducer(), PoweredByAppState(), middleware())
    private val configuration = Configuration()
    private val component = Component()
    private var errorListener: DoshErrorListener? = null

    init {
        repository.dispatch = store::dispatch
        repository.onAuthenticationError = { error ->
            analytics.trackError(error)
            errorListener?.onErrorOccurred(error)
        }
        onMainThread { ProcessLifecycleOwner.get().lifecycle.addObserver(ApplicationLifeCycleObserver(lifecycleMonitorStore)) }
    }

    private fun middleware(): List<((Action) -> Unit, () -> PoweredByAppState) -> ((Action) -> Unit) -> ((Action) -> Unit)> {
        val app = application as android.app.Application
        val rootStateTranslator = PoweredByRootStateTranslator()
        val featureTranslator = PoweredByFeatureTranslator()
        return listOfNotNull(
            LoggingMiddleware().takeIf { BuildConfig.DOSH_LOGGING_ENABLED },
            InitializationMiddleware(app, repository),
            PoweredByAuthenticationMiddleware(repository, preferences, featureTranslator, rootStateTranslator),
            AnalyticsMiddleware(repository, analytics, preferences, PoweredByBrandTranslator(), app),
            LocationMiddleware(analytics, repository),
            EducationMiddleware(repository, rootStateTranslator),
            DelayMiddleware(Schedulers.computation(), Schedulers.from(mainHandler::post), PoweredByDelayTranslator()),
            FeedMiddleware(
                repository, analytics, CountDownNotifierManager(), analytics, PoweredByFeedTranslator(), rootStateTranslator,
                featureTranslator, performanceInspector
            ),
            OffersMiddleware(repository, PoweredByOffersTranslator()),
            LinkCardMiddleware(repository, analytics, preferences, PoweredByCardLinkTranslator()),
            CardVaultingMiddleware(repository),
            BaseBoostMiddleware<BaseAppState>(repository, app),
            PoweredByAccountsMiddleware(repository, analytics, repository),
            AccountTransactionMiddleware(repository, analytics),
            PoweredByBrandMiddleware(preferences),
            PoweredByOffersWidgetMiddleware(repository)
        )
    }

    /** The look of the SDK's screens. */
    fun setTheme(theme: PoweredByDoshTheme) {
        PoweredByDoshTheme.theme = theme
    }

    /** Told of the failures the host app should know about, such as its token being refused. */
    fun setErrorListener(listener: DoshErrorListener) {
        errorListener = listener
    }

    /** The host app's rewards program, which titles the SDK's screens. */
    fun setRewardsProgramName(rewardsProgramName: String) = dispatch(SessionAction.RewardsProgramNameUpdated(rewardsProgramName))

    /**
     * Signs the user in: whenever the SDK needs a token of the host app's backend, [authorization]
     * is handed a callback to call with one.
     */
    fun setAuthorization(authorization: ((String) -> Unit) -> Unit) {
        repository.sessionTokenFetcher = authorization
        dispatch(SessionAction.SessionTokenFetcherUpdated)
    }

    /** Where the user is; offers are looked for around it. */
    fun setLocation(location: android.location.Location) = dispatch(CoreLocationAction.LocationUpdated(Location(location.latitude, location.longitude)))

    /** Opens the feed of offers. */
    fun openFeed(context: Context) = showFeed(context, null, null)

    /** Opens the feed on the screen of [route]. */
    fun openRoute(activity: Activity, route: DeepLinkRoute, options: PoweredByUiOptions) = showFeed(activity, route.uri, options)

    /** Opens the feed from an offers widget whose offers are all activated, with the widget's animations. */
    fun presentAlert(configuration: com.solsaren.poweredby.ui.widget.DoshOffersWidgetConfiguration, activity: Activity) = showFeed(
        activity, null,
        PoweredByUiOptions(activity.getString(com.solsaren.poweredby.R.string.dosh_default_feed_title), enterAnimationId = configuration.enterAnimationId, exitAnimationId = configuration.exitAnimationId)
    )

    fun component(): Component = component

    private fun showFeed(context: Context, deepLink: Uri?, options: PoweredByUiOptions?) {
        options?.let { configuration.uiOptions = it }
        val intent = Intent().setClassName(context, FEED_ACTIVITY)
        deepLink?.let { intent.putExtra(DEEP_LINK_EXTRA, it) }
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    private fun dispatch(action: Action) = onMainThread { store.dispatch(action) }

    private fun onMainThread(block: () -> Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) block() else mainHandler.post(block)
    }

    /** The SDK's parts its screens reach. */
    inner class Component {
        /** Converts the deep link the feed is opened with. */
        fun deepLinkConverter(): DeepLinkConverter = DeepLinkConverter()

        /** Builds the view model of program education, which the host shows itself. */
        fun programEducationViewModelFactory(): ViewModelProvider.Factory = viewModels

        fun store(): StoreType<PoweredByAppState> = store

        fun analytics(): CaeAnalytics = analytics

        fun configuration(): Configuration = configuration

        /**
         * Follows the deep links of the SDK's screens: to the screens of its navigation, to the
         * browser for web links.
         */
        fun deepLinkHandler(): PoweredByDeepLinkHandler = deepLinkHandler

        /** Builds the view model that hands the store's toasts to the SDK's screens. */
        fun toastViewModelFactory(): ViewModelProvider.Factory = viewModels

        /** Builds the view models of the SDK's screens. */
        fun viewModelFactory(): ViewModelProvider.Factory = viewModels

        /** Builds the SDK's screens with what they take, in the look the host app asked for. */
        fun fragmentFactory(): PoweredByFragmentFactory = PoweredByFragmentFactory(
            viewModels, LocationUtils(application), analytics, analytics, analytics, preferences, DeepLinkManager(),
            configuration.uiOptions ?: PoweredByUiOptions(application.getString(com.solsaren.poweredby.R.string.dosh_default_feed_title)),
            analytics, analytics, ImpressionTrackerManagerFactory(analytics, analytics), performanceInspector
        )

        /** Builds the view models of the host's offers widget: its offers and its toasts. */
        fun widgetViewModelFactory(): ViewModelProvider.Factory = viewModels

        /** The host app's authorization callback, which hands out partner tokens. */
        fun tokenFetcher(): (((String) -> Unit) -> Unit)? = repository.sessionTokenFetcher
    }

    private val viewModels by lazy {
        val app = application as android.app.Application
        PoweredByViewModelFactory(
            app, store = store, locationUtils = LocationUtils(app), offersViewModelUtil = null, feedTranslator = PoweredByFeedTranslator(),
            brandTranslator = PoweredByBrandTranslator(), offersTranslator = PoweredByOffersTranslator(), featureTranslator = PoweredByFeatureTranslator(),
            rootStateTranslator = PoweredByRootStateTranslator(), feedAnalyticsService = analytics, offersAnalyticsService = analytics,
            globalPreferences = preferences, caeImpressionsTracker = analytics, caeAnalyticsService = analytics, deepLinkManager = DeepLinkManager(),
            educationTranslator = PoweredByEducationTranslator(), brandFavoriteTranslator = PoweredByBrandFavoritesTranslator(),
            cardsTabTranslator = PoweredByCardsTabTranslator(), cardLinkingAnalyticsService = analytics, linkCardTranslator = PoweredByCardLinkTranslator(),
            boostTranslator = BoostTranslator(), termsAndPrivacyTranslator = PoweredByTermsAndPrivacyTranslator(), travelTranslator = PoweredByTravelTranslator(),
            offerSharingTranslator = OfferSharingTranslator(), toastTranslator = ToastTranslator()
        )
    }

    private val deepLinkHandler by lazy {
        PoweredByDeepLinkHandler(
            store,
            onActivityFinishCallback = { FinishFeedBroadcastReceiver.finishFeed(application) },
            onOpenWebLinkCallback = ::openWebLink,
            onDestinationDetermined = { destination -> w7.Voyage.getInstance()?.navigate(destination) }
        )
    }

    /** Opens [url] in the browser. */
    fun openWebLink(url: String) {
        application.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    /** How the host app asked for the feed to be shown. */
    class Configuration {
        var uiOptions: PoweredByUiOptions? = null
    }

    companion object {
        /** Names the SDK backend's address on this machine ("http://127.0.0.1:8090"), in place of the build's. */
        const val BACKEND_SETTING = "dosh.backend"
        private const val FEED_ACTIVITY = "com.solsaren.poweredby.ui.PoweredByFeedActivity"
        private const val DEEP_LINK_EXTRA = "dosh_deep_link_extra"

        @Volatile
        private var instance: PoweredByDosh? = null

        /** The SDK, once set up. */
        fun getInstance(): PoweredByDosh? = instance

        /** Sets the SDK up for the host app; later calls keep the first set-up. */
        @Synchronized
        fun initialize(partnerType: PartnerType, applicationId: ApplicationId, context: Context) {
            if (instance == null) instance = PoweredByDosh(context, partnerType, applicationId)
        }

        /** Whether the SDK was set up. */
        fun isInitialized(): Boolean = instance != null

        private fun backendUrl(built: String): HttpUrl {
            val url = built.toHttpUrl()
            val setting = System.getProperty(BACKEND_SETTING)?.toHttpUrl() ?: return url
            return url.newBuilder().scheme(setting.scheme).host(setting.host).port(setting.port).build()
        }
    }
}
