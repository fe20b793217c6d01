/*
 * A ConstraintLayout that shows offers loaded by a view model scoped to its activity, switching
 * between loading, offers, empty and error layers through a renderer. Each constructor inflates
 * the layout, then initialize subscribes to the offers UI model and to toasts, and waits until the
 * view has a width. At that point it fits the renderer to the style and width, records that the
 * widget was initialized, and loads offers for the widget id. Configuration comes from XML
 * attributes or from setConfiguration, and must be in place before the first layout pass. User
 * actions return through offerWidgetListener, which forwards them to the view model, the alert, or
 * deep-link routing.
 */
package com.solsaren.poweredby.ui.widget

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProviders
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import com.solsaren.poweredby.R
import com.solsaren.poweredby.databinding.OffersWidgetBinding
import com.solsaren.poweredby.ui.PoweredByUiOptions
import com.solsaren.poweredby.ui.toast.ToastManagerFactory
import com.solsaren.poweredby.ui.toast.ToastViewModel
import dosh.core.deeplink.DeepLinkAction
import dosh.core.log.DoshLogger
import dosh.core.model.OfferItemActivationDetails
import dosh.core.model.UrlAction
import dosh.core.model.uriWithPoweredByDoshScheme
import s7.PoweredByDosh
import y7.DeepLinkRoute

class OffersWidget : ConstraintLayout {

    /**
     * Stays null until XML attributes supply a style or setConfiguration is called; reading
     * widgetId or style while it is null throws IllegalStateException.
     */
    internal var offersWidgetConfiguration: OffersWidgetConfiguration? = null

    private val widgetId: String
        get() = checkNotNull(offersWidgetConfiguration?.id) {
            "Ensure a widget ID has been set"
        }

    internal val style: Style
        get() = checkNotNull(offersWidgetConfiguration?.style) {
            "Ensure a widget Style has been set"
        }

    /**
     * Lazy, but first read inside initialize, so PoweredByDosh must already be initialized when
     * the widget is constructed. ViewModelProviders returns one instance per activity and class,
     * so every widget in the same activity shares it. A context that is not one of the matched
     * activity types throws ClassCastException.
     */
    internal val offersWidgetViewModel: OffersWidgetViewModel by lazy {
        val factory = checkNotNull(getPoweredByDosh()?.component()?.widgetViewModelFactory()) {
            "Ensure PoweredByDosh is initialized before rendering OffersWidget"
        }
        val provider = OffersWidgetViewModelProvider(
            context,
            factory
        )
        // The view model is scoped to the hosting activity
        when (provider.context) {
            is FragmentActivity -> ViewModelProviders.of(provider.context as FragmentActivity, provider.factory)
                .get(OffersWidgetViewModel::class.java)
            is AppCompatActivity -> ViewModelProviders.of(provider.context as FragmentActivity, provider.factory)
                .get(OffersWidgetViewModel::class.java)
            else -> throw ClassCastException("Please ensure that the OffersWidget or ProgramEducation Context is a valid AppCompatActivity, FragmentActivity or Fragment")
        }
    }

    /**
     * Scoped to the activity in the same way as offersWidgetViewModel, but it is a separate
     * ToastViewModel instance.
     */
    private val toastViewModel: ToastViewModel by lazy {
        val factory = checkNotNull(getPoweredByDosh()?.component()?.widgetViewModelFactory()) {
            "Ensure PoweredByDosh is initialized before rendering OffersWidget"
        }
        val provider = OffersWidgetViewModelProvider(
            context,
            factory
        )
        when (provider.context) {
            is FragmentActivity -> ViewModelProviders.of(provider.context as FragmentActivity, provider.factory)
                .get(ToastViewModel::class.java)
            is AppCompatActivity -> ViewModelProviders.of(provider.context as FragmentActivity, provider.factory)
                .get(ToastViewModel::class.java)
            else -> throw ClassCastException("Please ensure that the OffersWidget or ProgramEducation Context is a valid AppCompatActivity, FragmentActivity or Fragment")
        }
    }

    /**
     * Built on first render or layout callback and reads style, so a style must be set by then. It
     * binds to this view, which already holds the views inflated in the constructor.
     */
    private val widgetRenderer: OffersWidgetRenderer by lazy {
        val offersAdapter = OffersWidgetAdapter(
            widgetStyle = style,
            offerWidgetListener = offerWidgetListener
        )
        val binding = OffersWidgetBinding.bind(this)
        OffersWidgetRenderer(
            offersAdapter = offersAdapter,
            offersLoadingView = binding.offersLoadingView,
            offersRecyclerView = binding.offersRecyclerView,
            offersButton = binding.offersButton,
            offersLayer = binding.offersLayer,
            emptyTitleTextView = binding.emptyTitleTextView,
            emptyBodyTextView = binding.emptyBodyTextView,
            emptyButton = binding.emptyButton,
            emptyLayer = binding.emptyLayer,
            errorLogoImageView = binding.errorLogoImageView,
            errorTitleTextView = binding.errorTitleTextView,
            errorBodyTextView = binding.errorBodyTextView,
            errorButton = binding.errorButton,
            errorLayer = binding.errorLayer,
            offerWidgetListener = offerWidgetListener
        )
    }

    constructor(context: Context) : super(context) {
        // Inflation comes before initialize so that the binding and renderer find their child
        // views.
        inflate(getContext(), R.layout.dosh_offers_widget, this)
        initialize()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        inflate(getContext(), R.layout.dosh_offers_widget, this)
        initialize()
        // Runs after initialize. If the observer fired while the configuration was still null, it
        // posted its render, so a style parsed here is in place before that render runs.
        buildConfiguration(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) :
            super(context, attrs, defStyle) {
        inflate(getContext(), R.layout.dosh_offers_widget, this)
        initialize()
        buildConfiguration(context, attrs)
    }

    private fun buildConfiguration(context: Context, attrs: AttributeSet) {
        val typedArray = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.OffersWidget,
            0, 0
        )

        try {
            // getResourceId returns the -1 default when the attribute is absent, and that default
            // is turned into null to mean no animation.
            val enterAnimation: Int? = typedArray.getResourceId(R.styleable.OffersWidget_enterAnimation, -1).let {
                if (it == -1) null else it
            }
            val exitAnimation: Int? = typedArray.getResourceId(R.styleable.OffersWidget_exitAnimation, -1).let {
                if (it == -1) null else it
            }
            // A missing style, or an integer matching no Style.attrValue, gives null, and the
            // configuration is then left unset.
            val offerStyle: Style? = when (typedArray.getInteger(R.styleable.OffersWidget_style, -1)) {
                Style.Grid.attrValue -> Style.Grid
                Style.VerticalList.attrValue -> Style.VerticalList
                Style.HorizontalList.attrValue -> Style.HorizontalList
                else -> null
            }
            offerStyle?.let {
                // The configuration built here carries only the style and animations, with no id
                // passed.
                offersWidgetConfiguration = OffersWidgetConfiguration(
                    style = it,
                    enterAnimationId = enterAnimation,
                    exitAnimationId = exitAnimation
                )
            }
        } finally {
            // Recycling in finally returns the TypedArray even if parsing throws.
            typedArray.recycle()
        }
    }

    private fun initialize() {
        // Ending running transitions before starting a new 175 ms AutoTransition keeps
        // back-to-back UI models from stacking animations.
        offersWidgetViewModel.uiModel.observe(getLifecycleOwner(context)) { uiModel ->
            val show = {
                TransitionManager.endTransitions(this)
                val transition = AutoTransition()
                transition.duration = 175
                TransitionManager.beginDelayedTransition(this, transition)
                widgetRenderer.render(uiModel)
            }
            // A widget made once the activity's offers have loaded gets them here, inside its
            // constructor: they are shown once its configuration is set.
            if (offersWidgetConfiguration != null) show() else post { show() }
        }

        toastViewModel.toastLiveData.observe(getLifecycleOwner(context)) { toast ->
            if (toast != null) {
                // The toast is acknowledged to the view model before it is shown; if no
                // ToastManager is found for the root view, nothing is displayed.
                toastViewModel.onToastShown()
                ToastManagerFactory.getToastManager(rootView)?.showToast(toast)
            }
        }

        // A view already laid out with no layout pending has a valid width now; otherwise the work
        // waits for the first layout change.
        if (ViewCompat.isLaidOut(this) && !isLayoutRequested) {
            val measurementHelper = WidgetMeasurementHelper(context, width)
            widgetRenderer.adjustUiFor(style, measurementHelper.calculateWidgetViewBounds())
            // A height other than wrap_content only triggers a warning, and setup continues.
            if (layoutParams?.height != ViewGroup.LayoutParams.WRAP_CONTENT) {
                DoshLogger.w("Widget height is not set to wrap_content. Please update to ensure correct item rendering.")
            }
            // Tracking is recorded before the load starts, and both need widgetId, so a missing id
            // throws here.
            offersWidgetViewModel.trackWidgetInitialized(widgetId, style)
            offersWidgetViewModel.loadOffers(widgetId)
        } else {
            addOnLayoutChangeListener(object : OnLayoutChangeListener {
                override fun onLayoutChange(
                    view: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // Removing the listener first makes it fire once, so later layout changes do
                    // not reload offers or track initialization again.
                    view.removeOnLayoutChangeListener(this)
                    val measurementHelper = WidgetMeasurementHelper(context, width)
                    widgetRenderer.adjustUiFor(style, measurementHelper.calculateWidgetViewBounds())
                    if (layoutParams?.height != ViewGroup.LayoutParams.WRAP_CONTENT) {
                        DoshLogger.w("Widget height is not set to wrap_content. Please update to ensure correct item rendering.")
                    }
                    offersWidgetViewModel.trackWidgetInitialized(widgetId, style)
                    offersWidgetViewModel.loadOffers(widgetId)
                }
            })
        }
    }

    /**
     * May return null; the view model getters turn that into an exception, while the alert and
     * deep-link paths simply do nothing.
     */
    private fun getPoweredByDosh(): PoweredByDosh? {
        return PoweredByDosh.getInstance()
    }

    /**
     * Initialized with the other property initializers, which run before any constructor body, so
     * it is already set when initialize builds the renderer.
     */
    private val offerWidgetListener = object : OfferWidgetListener {
        override fun onOfferActivationStarted(offerItemActivationDetails: OfferItemActivationDetails) {
            offersWidgetViewModel.onOfferActivation(offerItemActivationDetails)
        }

        // The throwable is ignored; the retry always uses the current widgetId.
        override fun onTryAgainClicked(throwable: Throwable?) {
            offersWidgetViewModel.onTryAgain(widgetId)
        }

        override fun onEmptyStateButtonClick() {
            presentWidgetAlert()
        }

        override fun onDeepLinkTriggered(urlAction: UrlAction) {
            // NoOp actions, URLs that yield no scheme URI, and URIs with no matching route are all
            // dropped without notice.
            if (urlAction.deepLinkAction is DeepLinkAction.NoOp) return

            val uri = urlAction.uriWithPoweredByDoshScheme ?: return
            DeepLinkRoute.fromUri(uri)?.let { deepLink ->
                val uiOptions = PoweredByUiOptions(
                    feedTitle = context.getString(R.string.dosh_default_feed_title),
                    enterAnimationId = offersWidgetConfiguration?.enterAnimationId,
                    exitAnimationId = offersWidgetConfiguration?.exitAnimationId
                )
                // The route opens only when the widget's context is an Activity; in any other
                // context the link does nothing.
                val activity = context as? Activity
                activity?.let {
                    PoweredByDosh.getInstance()?.openRoute(it, deepLink, uiOptions)
                }
            }
        }
    }

    /**
     * Does nothing unless the context is an AppCompatActivity and a configuration is set.
     */
    internal fun presentWidgetAlert() {
        val activityContext = context as? AppCompatActivity
        activityContext?.let {
            offersWidgetConfiguration?.let { config ->
                getPoweredByDosh()?.presentAlert(config.toExternalConfig(), it)
            }
        }
    }

    /**
     * Set the [DoshOffersWidgetConfiguration] for the view
     */
    fun setConfiguration(offersWidgetConfiguration: DoshOffersWidgetConfiguration) {
        // An invalid configuration throws IllegalStateException; a valid one fully replaces any
        // configuration parsed from XML.
        check(!offersWidgetConfiguration.isInvalid()) {
            "Provided WidgetConfiguration is invalid. Please check a Style is provided"
        }
        // The label picks the property rather than the parameter of the same name.
        this@OffersWidget.offersWidgetConfiguration = offersWidgetConfiguration.toInternalConfig()
    }
}
