/*
 * Renders one featured feed card as a RecyclerView view holder, in one of two callout layouts
 * chosen by the companion factory. The init block applies fixed styling once per inflated view.
 * Each bind then fills the texts, logo, background, card click, details area, icon action button
 * and pill for one wrapper item. Holders are reused, so each branch sets the visibility of the
 * views it governs and resets or replaces click listeners, which keeps state from a previous item
 * out of view. The details type picks between a button callout, static cash-back text and the
 * boost toggle, and the locked flag is applied last so it can override that choice.
 */
package com.solsaren.poweredby.ui.feed.viewholders.featured

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.solsaren.poweredby.ui.PoweredByDoshIconFactory
import com.solsaren.poweredby.ui.boost.BoostToggle
import com.solsaren.poweredby.ui.common.extensions.applyCashBackLabel
import com.solsaren.poweredby.ui.common.extensions.applyCashBackRepresentableDetails
import com.solsaren.poweredby.ui.common.extensions.applyStyle
import com.solsaren.poweredby.ui.common.extensions.gone
import com.solsaren.poweredby.ui.common.extensions.makeItFocusable
import com.solsaren.poweredby.ui.common.extensions.setAccessibilityText
import com.solsaren.poweredby.ui.common.extensions.setActionButtonText
import com.solsaren.poweredby.ui.common.extensions.setColorFilter
import com.solsaren.poweredby.ui.common.extensions.setScaleMode
import com.solsaren.poweredby.ui.common.extensions.setTextColor
import com.solsaren.poweredby.ui.common.extensions.setTypeface
import com.solsaren.poweredby.ui.common.extensions.visible
import com.solsaren.poweredby.ui.common.logo.LogoBitmapLoader
import com.solsaren.poweredby.ui.common.pager.LoopRecyclerViewPager
import com.solsaren.poweredby.ui.common.styles.FeedLockedStyle

import dosh.core.SectionContentItem
import dosh.core.extensions.isSDK
import dosh.core.model.IconActionButton
import dosh.core.model.Image
import dosh.core.model.UrlAction
import dosh.core.model.feed.Analytic
import dosh.core.model.feed.ContentFeedItemFeaturedDetails
import dosh.core.model.feed.ContentFeedItemFeaturedDetails.Callout
import dosh.core.model.feed.ContentFeedItemFeaturedDetails.CashBack
import dosh.core.model.feed.ContentFeedItemOverlayPill
import dosh.core.model.feed.FeedItemFeaturedBackground
import dosh.core.theme.PoweredByDoshCommonColors
import dosh.core.theme.PoweredByDoshFontStyle
import dosh.core.theme.PoweredByDoshTheme
import dosh.core.theme.dp
import dosh.core.ui.common.adapter.GenericViewHolder

import s7.R

import u7.applyScalingMode

/**
 * View lookups run once at construction. calloutType is fixed for the holder's lifetime and must
 * match the layout inflated for it, because init colours the texts according to it.
 */
@Suppress("TooManyFunctions")
class FeaturedItemCalloutViewHolder(
    itemView: View,
    private val calloutType: CalloutType
) : GenericViewHolder<FeaturedItemWrapper, FeaturedItemAdapter.Listener>(itemView) {

    /**
     * Module-visible, unlike the other views; loadBackground loads the card background image into
     * it.
     */
    internal val banner = itemView.findViewById<ImageView>(R.id.banner)
    private val offerLogo = itemView.findViewById<ImageView>(R.id.offerLogo)
    private val calloutPreface = itemView.findViewById<TextView>(R.id.calloutPreface)
    private val calloutTitle = itemView.findViewById<TextView>(R.id.calloutTitle)
    private val calloutButton = itemView.findViewById<TextView>(R.id.calloutButton)
    private val calloutSubtitle = itemView.findViewById<TextView>(R.id.calloutSubtitle)
    private val offerTitle = itemView.findViewById<TextView>(R.id.offerTitle)
    private val offerSubtitle = itemView.findViewById<TextView>(R.id.offerSubtitle)
    private val offerDescription = itemView.findViewById<TextView>(R.id.offerDescription)
    private val lockedView = itemView.findViewById<TextView>(R.id.lockedView)
    private val iconActionButtonContainer: View = itemView.findViewById(R.id.iconActionButtonContainer)
    private val iconActionButtonIcon: ImageView = itemView.findViewById(R.id.iconActionButtonIcon)
    private val iconActionButtonText: TextView = itemView.findViewById(R.id.iconActionButtonText)
    private val pillContainer = itemView.findViewById<View>(R.id.pillContainer)
    private val pillIcon = itemView.findViewById<ImageView>(R.id.pillIcon)
    private val pillTitle = itemView.findViewById<TextView>(R.id.pillTitle)

    /**
     * The display mode set on this in init is replaced by styleBoostToggle on every bind and
     * adjusted again in handleDetailsForCashBack.
     */
    private val boostToggle: BoostToggle = itemView.findViewById(R.id.boostToggle)

    init {
        // Let children draw outside the item bounds.
        if (itemView is ViewGroup) {
            itemView.clipChildren = false
            itemView.clipToPadding = false
        }

        // Make focusable.
        itemView.makeItFocusable(true)
        // When the card gains focus inside a LoopRecyclerViewPager, auto-scrolling stops; with any
        // other parent the safe cast yields null and nothing happens.
        itemView.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                (itemView.parent as? LoopRecyclerViewPager)?.stopAutoScroll()
            }
        }

        // Default Boost Toggle things.
        boostToggle.updateFinalCashBackLabelTextSize = 40f
        // These defaults are overwritten by styleBoostToggle at the start of every bind, before
        // the toggle is shown.
        boostToggle.displayMode =
            BoostToggle.DisplayMode(
                theme = BoostToggle.Theme.LIGHT,
                cashBackAlignment = BoostToggle.CashBackAlignment.RIGHT,
                rewardsInPoints = false
            )

        // Styles.
        offerLogo.elevation = 20f

        // The pill uses the palette's dark text colour for both callout types.
        pillIcon.setColorFilter { palette -> palette.darkText }
        pillTitle.setTextColor { darkText }
        pillTitle.setTypeface(PoweredByDoshFontStyle.Bold)
        iconActionButtonText.setTypeface(PoweredByDoshFontStyle.Bold)

        // NORMAL uses fixed white text, while RESPONSIVE takes colours from the theme palette.
        when (calloutType) {
            CalloutType.NORMAL -> {
                calloutTitle.setTextColor(PoweredByDoshCommonColors.WHITE)
                calloutPreface.setTextColor(PoweredByDoshCommonColors.WHITE)
                calloutSubtitle.setTextColor(PoweredByDoshCommonColors.WHITE)
                offerTitle.setTextColor(PoweredByDoshCommonColors.WHITE)
                offerSubtitle.setTextColor(PoweredByDoshCommonColors.WHITE)
            }
            CalloutType.RESPONSIVE -> {
                calloutTitle.setTextColor { header }
                calloutPreface.setTextColor { darkText }
                calloutSubtitle.setTextColor { darkText }
                offerTitle.setTextColor { darkText }
                offerSubtitle.setTextColor { mediumGray }
            }
        }
        calloutTitle.setTypeface(PoweredByDoshFontStyle.Light)
        calloutSubtitle.setTypeface(PoweredByDoshFontStyle.Medium)
        calloutPreface.setTypeface(PoweredByDoshFontStyle.Medium)
        offerTitle.setTypeface(PoweredByDoshFontStyle.Medium)
        offerSubtitle.setTypeface(PoweredByDoshFontStyle.Regular)
        offerDescription.setTypeface(PoweredByDoshFontStyle.Medium)

        // Outside the SDK build the description uses the palette's primary colour for both types;
        // inside it, only RESPONSIVE does. For example, an SDK build with NORMAL falls through to
        // WHITE.
        val descriptionColor = when {
            !isSDK() -> PoweredByDoshTheme.getPoweredByDoshTheme(offerDescription.context).palette.primary
            calloutType == CalloutType.RESPONSIVE -> PoweredByDoshTheme.getPoweredByDoshTheme(offerDescription.context).palette.primary
            else -> PoweredByDoshCommonColors.WHITE
        }
        offerDescription.setTextColor(descriptionColor)
        lockedView.applyStyle(FeedLockedStyle)

        calloutButton.setTypeface(PoweredByDoshFontStyle.Medium)
        calloutButton.background = PoweredByDoshIconFactory.getMainPill(calloutButton.context)
        iconActionButtonContainer.background =
            PoweredByDoshIconFactory.getPrimaryButtonBackground(iconActionButtonContainer.context, 14.dp)
    }

    /**
     * Shows the container only when a button is given, loads the icon only when the button has
     * one, and sets the title and click listener on every bind.
     */
    private fun bindIconActionButton(iconActionButton: IconActionButton?, listener: FeaturedItemAdapter.Listener) {
        if (iconActionButton != null) {
            iconActionButtonContainer.visible()
            // The let yields the Glide target returned by into, or null when the button has no
            // icon; the null check below uses that to hide the icon view.
            val request = iconActionButton.icon?.let {
                iconActionButtonIcon.visible()
                // Clears the previous item's image so it does not show while the new one loads.
                iconActionButtonIcon.setImageDrawable(null)
                iconActionButtonIcon.setAccessibilityText(it.accessibilityText)
                Glide
                    .with(iconActionButtonIcon)
                    .load(it.url)
                    .apply(RequestOptions().setScaleMode(it.scalingMode))
                    .into(iconActionButtonIcon)
            }

            if (request == null) {
                iconActionButtonIcon.gone()
            }

            iconActionButtonText.text = iconActionButton.title
            iconActionButtonContainer.setOnClickListener {
                // Unlike the card click, this passes null analytics.
                listener.onClicked(iconActionButton.action, null)
            }
        } else {
            iconActionButtonContainer.gone()
        }
    }

    private fun bindPill(pill: ContentFeedItemOverlayPill?) {
        // The pill shows when either field is present. For example, a pill with only a title shows
        // the container with the icon view gone.
        if (pill?.icon != null || pill?.title != null) {
            pillContainer.visible()
            // This may be null when only the icon is present, which clears any old title.
            pillTitle.text = pill?.title
            pillIcon.setImageDrawable(null)
            when (val ico = pill?.icon) {
                null -> pillIcon.gone()
                else -> {
                    pillIcon.visible()
                    pillIcon.setAccessibilityText(ico.accessibilityText)
                    Glide.with(pillIcon).load(ico.url).applyScalingMode(ico.scalingMode).into(pillIcon)
                }
            }
        } else {
            pillContainer.gone()
        }
    }

    private fun handleDetails(
        details: ContentFeedItemFeaturedDetails?,
        analytics: List<Analytic>,
        item: SectionContentItem.ContentFeedItemFeatured,
        listener: FeaturedItemAdapter.Listener,
    ) {
        // For null or any other details type, the callout texts, button and boost toggle are
        // hidden.
        when (details) {
            is Callout -> {
                handleDetailsForCallout(details, analytics, listener)
            }
            is CashBack -> {
                handleDetailsForCashBack(details, item, listener)
            }
            else -> {
                // The listener is removed as well as hiding the button, so a reused holder keeps
                // no stale action.
                calloutButton.setOnClickListener(null)
                calloutButton.gone()
                calloutTitle.gone()
                calloutSubtitle.gone()
                calloutPreface.gone()
                boostToggle.gone()
            }
        }
    }

    private fun handleDetailsForCallout(
        details: Callout,
        analytics: List<Analytic>,
        listener: FeaturedItemAdapter.Listener,
    ) {
        // Resource id 0 on all four sides removes any compound drawables from the button.
        calloutButton.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
        // The callout button reports the item's analytics with the button action.
        calloutButton.setOnClickListener { listener.onClicked(details.button.action, analytics) }
        calloutButton.setActionButtonText(details.button)
        calloutSubtitle.text = details.subtitle
        calloutButton.visible()
        calloutSubtitle.visible()
        calloutTitle.gone()
        calloutPreface.gone()
        boostToggle.gone()
    }

    /**
     * With activation details the boost toggle replaces the callout texts; without them the cash
     * back is shown as static title, subtitle and optional preface. The callout button is hidden
     * in both cases.
     */
    private fun handleDetailsForCashBack(
        details: CashBack,
        item: SectionContentItem.ContentFeedItemFeatured,
        listener: FeaturedItemAdapter.Listener,
    ) {
        val activationDetails = details.activationDetails
        if (activationDetails != null) {
            calloutTitle.gone()
            calloutSubtitle.gone()
            calloutPreface.gone()
            boostToggle.visible()
            with(boostToggle) {
                // copy keeps the theme and alignment chosen by styleBoostToggle. It recomputes
                // only rewardsInPoints, from the same cash back, so the value matches.
                displayMode =
                    displayMode.copy(
                        rewardsInPoints = details.cashBack.offersRewardsInNonFiatCurrency()
                    )
                // An activated offer shows its cash back. Otherwise the toggle is boostable from
                // the before value, and starting a boost forwards the whole item to
                // listener.onBoost.
                if (activationDetails.activated) {
                    bindAsCashBack(details.cashBack, activationDetails.activationId, details.expiration)
                } else {
                    bindAsBoostable(details.cashBack, activationDetails.activationId, activationDetails.before, details.expiration, object : BoostToggle.BoostListener {
                        override fun onBoostStarted() {
                            listener.onBoost(item)
                        }
                    })
                }
            }
        } else {
            calloutTitle.applyCashBackRepresentableDetails(details.cashBack)
            calloutSubtitle.applyCashBackLabel(details.cashBack)
            // The preface is shown only when cashBackPreface is non-null; otherwise it is hidden.
            details.cashBackPreface?.let {
                calloutPreface.text = it
                calloutPreface.visible()
            } ?: calloutPreface.gone()
            calloutTitle.visible()
            calloutSubtitle.visible()
            boostToggle.gone()
        }
        calloutButton.gone()
    }

    /**
     * A null action clears the card's click listener, so a reused holder does not keep the
     * previous item's action.
     */
    private fun handleItemClick(action: UrlAction?, analytics: List<Analytic>, listener: FeaturedItemAdapter.Listener) {
        itemView.run {
            if (action != null) {
                setOnClickListener { listener.onClicked(action, analytics) }
            } else {
                setOnClickListener(null)
            }
        }
    }

    /**
     * Returns false when the details are not CashBack or the check yields null.
     */
    private fun isNonFiatCashBack(item: SectionContentItem.ContentFeedItemFeatured): Boolean {
        val cashBackDetails = item.details as? CashBack
        return cashBackDetails?.cashBack?.offersRewardsInNonFiatCurrency() ?: false
    }

    /**
     * Only image backgrounds are loaded. Every other case, null included, clears the banner.
     */
    private fun loadBackground(background: FeedItemFeaturedBackground?, hasResponsiveBackground: Boolean) {
        when (background) {
            is FeedItemFeaturedBackground.AsImage -> {
                try {
                    val image = background.image
                    // Responsive layouts size the banner from the layout, so the load waits until
                    // the banner has been measured.
                    if (hasResponsiveBackground) {
                        // Wait for the banner to be measured so the image can be loaded at its size.
                        val preDrawListener = object : ViewTreeObserver.OnPreDrawListener {
                            override fun onPreDraw(): Boolean {
                                // The listener removes itself first, so it runs once for this
                                // bind.
                                banner.viewTreeObserver.removeOnPreDrawListener(this)
                                val w = banner.width
                                val h = banner.height

                                // override makes Glide request the measured size. For example, a
                                // banner laid out at 1080 by 540 pixels asks for exactly 1080 by
                                // 540.
                                Glide
                                    .with(banner)
                                    .load(image.url)
                                    .override(w, h)
                                    .apply(RequestOptions().setScaleMode(image.scalingMode))
                                    .into(banner)
                                // Returning true lets the pending draw proceed.
                                return true
                            }
                        }
                        banner.viewTreeObserver.addOnPreDrawListener(preDrawListener)
                    } else {
                        Glide
                            .with(banner)
                            .load(image.url)
                            .apply(RequestOptions().setScaleMode(image.scalingMode))
                            .into(banner)
                    }
                    // Accessibility text is set immediately, even when the image load is deferred
                    // to pre-draw.
                    banner.setAccessibilityText(image.accessibilityText)
                } catch (e: Exception) {
                    // Failures while building the request here are logged and binding continues.
                    // The deferred load runs later, outside this try.
                    Log.e("FeaturedItemCallout", e.stackTraceToString())
                }
            }
            else -> {
                // Video backgrounds are not loaded here; the banner is cleared as for none.
                Glide.with(banner).clear(banner)
                // clear cancels any pending Glide request for the banner, and the drawable and
                // description are then emptied.
                banner.setImageDrawable(null)
                banner.contentDescription = null
            }
        }
    }

    private fun loadLogo(icon: Image?) {
        // A null icon hides the logo view.
        icon?.let {
            offerLogo.visible()
            LogoBitmapLoader().loadLogoBitmap(offerLogo, it)
        } ?: offerLogo.gone()
    }

    /**
     * Responsive backgrounds get the FEATURED_DARK theme at 32. Otherwise LIGHT is used, at 32 for
     * non-fiat rewards and 40 for fiat, so a fiat card on a normal background gets LIGHT and 40.
     */
    private fun styleBoostToggle(wrapperItem: FeaturedItemWrapper) {
        val isNonFiatCashBack = isNonFiatCashBack(wrapperItem.item)

        val (theme, cashBackTextSize) =
            if (wrapperItem.hasResponsiveBackground) {
                BoostToggle.Theme.FEATURED_DARK to 32f
            } else {
                val textSize = if (isNonFiatCashBack) {
                    32f
                } else {
                    40f
                }
                BoostToggle.Theme.LIGHT to textSize
            }
        boostToggle.updateFinalCashBackLabelTextSize = cashBackTextSize

        val displayMode = BoostToggle.DisplayMode(
            theme = theme,
            cashBackAlignment = BoostToggle.CashBackAlignment.RIGHT,
            rewardsInPoints = isNonFiatCashBack(wrapperItem.item)
        )
        boostToggle.displayMode = displayMode
    }

    /**
     * styleBoostToggle runs before handleDetails because the cash-back path copies the display
     * mode it sets. The locked check runs last so it can override the boost toggle's visibility.
     */
    override fun bind(
        wrapperItem: FeaturedItemWrapper,
        listener: FeaturedItemAdapter.Listener,
    ) {
        super.bind(wrapperItem, listener)

        styleBoostToggle(wrapperItem)

        val item = wrapperItem.item
        offerTitle.text = item.title
        offerSubtitle.text = item.subtitle
        item.description?.let {
            offerDescription.text = it
            offerDescription.visible()
        } ?: offerDescription.gone()
        loadLogo(item.icon)
        loadBackground(item.background, wrapperItem.hasResponsiveBackground)
        handleItemClick(item.action, item.analytics, listener)
        handleDetails(item.details, item.analytics, item, listener)
        bindIconActionButton(item.iconActionButton, listener)
        bindPill(item.pill)

        // A locked card shows the overlay and hides the boost toggle even if
        // handleDetailsForCashBack made it visible; the callout texts keep their state.
        if (wrapperItem.locked) {
            lockedView.visible()
            boostToggle.gone()
        } else {
            lockedView.gone()
        }
    }

    enum class CalloutType { NORMAL, RESPONSIVE }

    companion object {
        /**
         * Inflates the layout that matches the callout type, so the holder's init styling fits the
         * views it finds. Every type other than RESPONSIVE gets the normal layout.
         */
        fun create(
            layoutInflater: LayoutInflater,
            calloutType: CalloutType,
            parent: ViewGroup,
        ): FeaturedItemCalloutViewHolder {
            val layout = when (calloutType) {
                CalloutType.RESPONSIVE -> R.layout.callout_responsive
                else -> R.layout.callout_normal
            }
            // attachToRoot is false because the RecyclerView adds the item view itself.
            val v = layoutInflater.inflate(layout, parent, false)
            return FeaturedItemCalloutViewHolder(
                v, calloutType
            )
        }
    }
}
