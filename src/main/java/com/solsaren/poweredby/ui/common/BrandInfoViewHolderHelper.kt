/*
 * Builds one brand info row and fills it from feed items, venues or map markers. The layout is
 * inflated once and its text views are styled in init. Each public bind overload then sends its
 * data through the same private binders for the logo, title, instant offer, cash back subtitle,
 * extra details and locked pill. Each binder handles its own null or false input by clearing or
 * hiding its view. The cash back subtitle takes a locked, unlocked or promotion form, and each
 * form is a SpannableStringBuilder whose spans cover computed index ranges. Only the feed item
 * overload rebuilds the pills.
 */
package com.solsaren.poweredby.ui.common

import android.graphics.Color
import android.graphics.drawable.ShapeDrawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.Spanned.SPAN_INCLUSIVE_EXCLUSIVE
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.solsaren.poweredby.ui.PoweredByDoshIconFactory
import com.solsaren.poweredby.ui.common.extensions.applyDescriptor
import com.solsaren.poweredby.ui.common.extensions.setTextColor
import com.solsaren.poweredby.ui.common.extensions.setTypeface
import com.solsaren.poweredby.ui.common.extensions.gone
import com.solsaren.poweredby.ui.common.extensions.dp
import com.solsaren.poweredby.ui.common.extensions.sp
import com.solsaren.poweredby.ui.common.extensions.makeItFocusable
import com.solsaren.poweredby.ui.common.extensions.updateMargin
import com.solsaren.poweredby.ui.common.extensions.visible
import com.solsaren.poweredby.ui.feed.FeedItemWrapper
import com.solsaren.poweredby.ui.utils.CustomTextSizeSpan
import com.solsaren.poweredby.ui.utils.CustomTypeFaceSpan
import com.google.android.flexbox.FlexboxLayout

import dosh.core.extensions.isSDK
import dosh.core.model.CashBackAmplifiedDetails
import dosh.core.model.Image
import dosh.core.model.OffersMapMarkerData
import dosh.core.model.feed.Descriptor
import dosh.core.model.feed.Venue
import dosh.core.theme.PoweredByDoshFontStyle
import dosh.core.theme.PoweredByDoshTheme

import s7.h_2
import s7.o_2
import s7.q_2

import x7.BrandInfoBinding

/**
 * Inflates with attachToRoot set to false, so the row is not added to parent here and the caller
 * must place itemView itself.
 */
class BrandInfoViewHolderHelper(
        layoutInflater: LayoutInflater,
        parent: ViewGroup
) {

    private val binding: BrandInfoBinding =
            BrandInfoBinding.inflate(layoutInflater, parent, false)

    /**
     * The only public view; every other view stays private and changes only through the bind
     * overloads.
     */
    val itemView: ConstraintLayout = binding.root
    private val logoView: DoshLogoImageView = binding.brandInfoLogo
    private val instantOfferView: TextView = binding.brandInfoInstantOffer
    private val titleView: TextView = binding.brandInfoTitle
    private val cashBackLabelView: TextView = binding.brandInfoCashBack
    private val locationDetailsView: TextView = binding.brandInfoLocationDetails
    private val lockedView: TextView = binding.brandInfoLocked

    /**
     * Read from the theme palette the first time a span needs it, then cached for the life of this
     * helper.
     */
    private val primaryColor: Int by lazy {
        PoweredByDoshTheme.getPoweredByDoshTheme(itemView.context).palette.primary.nativeColor
    }

    /**
     * Used only to color the range prefix in the unlocked subtitle.
     */
    private val boulderColor: Int by lazy {
        ContextCompat.getColor(itemView.context, h_2.e)
    }

    /**
     * Typefaces and most text colors are set once here, and the bind methods change only text and
     * visibility. The exception is cashBackLabelView, whose color each subtitle binder sets again.
     */
    init {
        itemView.makeItFocusable()

        titleView.apply {
            setTextColor { darkText }
            setTypeface(PoweredByDoshFontStyle.Bold)
        }
        cashBackLabelView.apply {
            setTextColor { darkGray }
            setTypeface(PoweredByDoshFontStyle.Medium)
        }
        locationDetailsView.apply {
            setTextColor { darkGray }
            setTypeface(PoweredByDoshFontStyle.Medium)
        }
        instantOfferView.apply {
            setTextColor { primary }
            setTypeface(PoweredByDoshFontStyle.Medium)
            // Sets the icon as a left drawable at construction; bindInstantOffer sets it again as
            // a relative start drawable each time the view is shown.
            setCompoundDrawablesWithIntrinsicBounds(
                    PoweredByDoshIconFactory.getInstantOfferIcon(context),
                    null, null, null
            )
        }
        lockedView.apply {
            setTypeface(PoweredByDoshFontStyle.Medium)
            background = PoweredByDoshIconFactory.getMainPill(context)
        }
    }

    /**
     * The builder case wins: additionalInfo is appended onto the caller's builder, so the number
     * of offers text comes first, as in offers text, then delimiter, then info. With no builder,
     * the info is shown alone, and when both are null the view is hidden.
     */
    private fun bindAdditionalDetails(additionalInfo: CharSequence?, builder: SpannableStringBuilder? = null) = when {
        builder != null -> {
            additionalInfo
                ?.let(builder::append)
            locationDetailsView.visible()
            locationDetailsView.text = builder
        }
        additionalInfo != null -> {
            locationDetailsView.visible()
            locationDetailsView.text = additionalInfo
        }
        else -> locationDetailsView.gone()
    }

    /**
     * When the instant offer is shown and the cash back label is null, the text falls back to
     * string resource q_2.W.
     */
    private fun bindInstantOffer(hasInstantOffer: Boolean, cashBackLabel: String?)
    = when (hasInstantOffer) {
        true -> {
            instantOfferView.apply {
                setCompoundDrawablesRelativeWithIntrinsicBounds(
                        PoweredByDoshIconFactory.getInstantOfferIcon(context),
                        null, null, null
                )

                visible()
                text = cashBackLabel
                        ?: context.getString(q_2.W)
            }
        }
        else -> {
            instantOfferView.gone()
        }
    }

    private fun bindLocked(locked: Boolean)
    = when (locked) {
        true -> lockedView.visible()
        else -> lockedView.gone()
    }

    /**
     * A null image clears the bitmap on the inner logo view, so the previous row's logo does not
     * stay. Elevation is set only when isSDK() is false.
     */
    private fun bindLogo(source: Image?) {
        when (source) {
            null -> logoView.logo.setImageBitmap(null)
            else -> {
                logoView.loadLogo(source)
                if (!isSDK()) {
                    logoView.elevation = 4f
                }
            }
        }
    }

    /**
     * Pills are rebuilt on every call by first removing all children but the last one, then
     * inserting new ones.
     */
    private fun bindPills(descriptors: List<Descriptor>?) {
        // Keep only the last child of the pill container
        while (binding.brandInfoPills.childCount > 1) {
            binding.brandInfoPills.removeViewAt(0)
        }

        // The divider is a transparent shape 4dp tall, so it acts only as spacing between the
        // container's pills.
        binding.brandInfoPills.setDividerDrawable(ShapeDrawable().apply {
            intrinsicHeight = 4.dp
            paint.color = Color.TRANSPARENT
        })

        // Only FeedItemPill descriptors become views, and other descriptor types are dropped. A
        // null list adds nothing. Each pill is added at its own index, so pills keep descriptor
        // order and the kept last child stays after them.
        descriptors
                ?.filterIsInstance<Descriptor.FeedItemPill>()
                ?.map { descriptor ->
                    AppCompatTextView(binding.brandInfoPills.context).apply {
                        setPadding(
                                6.dp, 1.dp,
                                6.dp, 1.dp
                        )
                        applyDescriptor(descriptor)
                        updateMargin(end = 2.dp)
                    }
                }
                ?.forEachIndexed { index, view ->
                    binding.brandInfoPills.addView(
                            view,
                            index, ConstraintLayout.LayoutParams(
                            FlexboxLayout.LayoutParams.WRAP_CONTENT,
                            FlexboxLayout.LayoutParams.WRAP_CONTENT
                    ).apply {
                        marginEnd = 4.dp
                    }
                    )
                }
    }

    /**
     * All parts go on one line without spans: an optional prefix from q_2.s0 written right against
     * the amount, then the amount, a space and the label. For a prefix P, amount 5% and label L
     * the text is P5% L. A null label falls back to q_2.u.
     */
    private fun bindSubtitleAsLocked(cashBackText: CharSequence, range: Boolean, label: String?) {
        val builder = SpannableStringBuilder()

        when (range) {
            true -> {
                val text = itemView.context?.getText(q_2.s0)
                builder.append(text)
            }
            else -> { }
        }

        builder.apply {
            append(cashBackText)
            append(' ')
            append(label ?: itemView.context?.getText(q_2.u))
        }

        cashBackLabelView.text = builder
        // The color must be set here because the view is shared across binds; the other two
        // subtitle forms reset it to darkGray.
        cashBackLabelView.setTextColor(ContextCompat.getColor(itemView.context, h_2.g))
    }

    /**
     * Shows an old amount struck through and a new amount side by side. For from 2% and to 4% the
     * text is 2% 4%: the old amount's spans cover 0 to 2, and the new amount's spans cover 3 to 5,
     * skipping the space. The label goes on a second line.
     */
    private fun bindSubtitleAsPromotion(
            from: String,
            to: String,
            label: String?
    ) {
        cashBackLabelView.setTextColor { darkGray }
        val builder = SpannableStringBuilder().apply {
            // The builder is empty here, so oldIndex is 0. The offsets are still written relative
            // to it so that every range follows the text actually appended.
            val oldIndex = length
            append(from)
            setSpan(
                    StrikethroughSpan(),
                    oldIndex,
                    from.length + oldIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            setSpan(
                    CustomTypeFaceSpan(PoweredByDoshFontStyle.Bold.toTypeface(itemView.context)),
                    oldIndex,
                    from.length + oldIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            setSpan(
                    ForegroundColorSpan(primaryColor),
                    oldIndex,
                    from.length + oldIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            setSpan(CustomTextSizeSpan(11.sp),
                    oldIndex,
                    from.length + oldIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            append(" $to")
            // The start at from.length + 1 skips the space, so the space keeps the default style.
            setSpan(
                    CustomTypeFaceSpan(PoweredByDoshFontStyle.Bold.toTypeface(itemView.context)),
                    from.length + 1 + oldIndex,
                    length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            // The new amount takes color resource h_2.s, while the old amount uses the theme's
            // primary color.
            setSpan(
                    ForegroundColorSpan(binding.brandInfoCashBack.resources
                            .getColor(h_2.s)),
                    from.length + 1 + oldIndex,
                    length,
                    SPAN_INCLUSIVE_EXCLUSIVE
            )
            setSpan(CustomTextSizeSpan(16.sp),
                    +from.length + 1 + oldIndex,
                    length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )

            // A null label falls back to the text of q_2.u.
            append('\n')
            append(label ?: itemView.context.getText(q_2.u).toString())
        }
        cashBackLabelView.text = builder
    }

    /**
     * Builds up to three lines: an optional range prefix in boulderColor, then the amount in bold
     * primary 16sp, then the label. For a 6 character prefix, the newline makes the amount start
     * at 7, so an amount of 5% is spanned from 7 to 9.
     */
    private fun bindSubtitleAsUnlocked(cashBackText: CharSequence, range: Boolean, label: String?) {
        cashBackLabelView.setTextColor { darkGray }
        val builder = SpannableStringBuilder()

        when (range) {
            true -> {
                val text = itemView.context.getText(q_2.s0)
                builder.append(text)
                val end = text.length
                builder.setSpan(
                        ForegroundColorSpan(boulderColor),
                        0, end, SPAN_INCLUSIVE_EXCLUSIVE
                )
                builder.append('\n')
            }
            else -> {} // Intentional no-op
        }

        // The start is taken after the optional prefix and its newline, so the amount spans cover
        // only cashBackText.
        val start = builder.length
        builder.apply {
            append(cashBackText)
            val end = start + cashBackText.length
            setSpan(
                    CustomTypeFaceSpan(
                            PoweredByDoshFontStyle.Bold.toTypeface(itemView.context)
                    ),
                    start, end, SPAN_INCLUSIVE_EXCLUSIVE
            )
            setSpan(
                    ForegroundColorSpan(primaryColor),
                    start, end, SPAN_INCLUSIVE_EXCLUSIVE
            )
            setSpan(CustomTextSizeSpan(16.sp),
                    start, end, SPAN_INCLUSIVE_EXCLUSIVE
            )
            // With an empty cashBackText the amount spans have zero length, and the text is a
            // newline followed by the label.
            append('\n')
            append(label ?: itemView.context.getText(q_2.u).toString())
        }
        cashBackLabelView.text = builder
    }

    private fun bindTitle(title: String?) {
        titleView.text = title
    }

    /**
     * The subtitle is chosen in a fixed order: range details first, then a fixed amount with a
     * countdown modifier, then any fixed amount, and finally an empty amount with the default
     * label. Locked items always go to the locked form with range set to true.
     */
    fun bind(wrapper: FeedItemWrapper.BrandInfo) {
        val item = wrapper.item
        bindLogo(item.logo)
        bindInstantOffer(
                item.hasInstantOffer && wrapper.instantOffersIconFeatureAllowed,
                item.cashBack.label
        )
        bindTitle(item.title)
        bindPills(wrapper.item.descriptors)

        when {
            item.cashBack.cashBackRangeDetails != null -> when {
                wrapper.locked -> bindSubtitleAsLocked(
                        item.cashBack.cashBackRangeDetails!!.max.getDetailsDisplay(),
                        true, item.cashBack.cashBackRangeDetails!!.label
                )
                else -> bindSubtitleAsUnlocked(
                        item.cashBack.cashBackRangeDetails!!.max.getDetailsDisplay(),
                        true, item.cashBack.cashBackRangeDetails!!.label
                )
            }
            // Applies only when isSDK() is false; in the SDK a countdown item falls through to the
            // plain fixed branch. The promotion form takes its label from cashBack.label, not from
            // the fixed details label.
            item.cashBack.cashBackFixedDetails?.modifier != null
                    && item.cashBack.cashBackFixedDetails?.modifier is CashBackAmplifiedDetails.CashBackAmplifiedCountDown
                    && !isSDK() -> {
                when {
                    wrapper.locked -> bindSubtitleAsLocked(
                            item.cashBack.cashBackFixedDetails!!.getDetailsDisplay(),
                            true, item.cashBack.cashBackFixedDetails!!.label
                    )
                    else -> bindSubtitleAsPromotion(
                            item.cashBack.cashBackFixedDetails!!.getDetailsDisplay(false),
                            item.cashBack.cashBackFixedDetails!!.getDetailsDisplay(),
                            item.cashBack.label
                    )
                }
            }
            item.cashBack.cashBackFixedDetails != null -> {
                var cashbackText = item.cashBack.cashBackFixedDetails!!.getDetailsDisplay()
                // Non-fiat rewards replace the fixed display with formattedAmount, but only when
                // formattedAmount is not null.
                if (item.cashBack.offersRewardsInNonFiatCurrency()) {
                    item.cashBack.formattedAmount?.let { cashbackText = it }
                }
                when {
                    wrapper.locked -> bindSubtitleAsLocked(
                            cashbackText,
                            true, item.cashBack.cashBackFixedDetails!!.label
                    )
                    else -> bindSubtitleAsUnlocked(
                            cashbackText,
                            false, item.cashBack.cashBackFixedDetails!!.label
                    )
                }
            }
            else ->
                bindSubtitleAsUnlocked(
                        "",
                        false, null
                )
        }

        // Optional number of offers and additional info bindings
        var builder: SpannableStringBuilder? = null
        when {
            // The count is passed to the plural resource o_2.e both as the quantity and as the
            // format argument, so the count picks the plural form and is also printed in the text.
            BrandInfoViewHolderHelperUtil.shouldShowNumberOfOffers(item.numberOfOffers) -> {

                builder = SpannableStringBuilder().apply {
                    append(
                            itemView.context.resources.getQuantityString(
                                    o_2.e, item.numberOfOffers,
                                    item.numberOfOffers
                            )
                    )

                    setSpan(
                            ForegroundColorSpan(primaryColor),
                            0,
                            length,
                            SPAN_INCLUSIVE_EXCLUSIVE
                    )

                    // The primary color span was set over the whole text before this append, and
                    // with SPAN_INCLUSIVE_EXCLUSIVE text added at the end is not covered. So the
                    // delimiter, and any additionalInfo appended later, keep the view's default
                    // color.
                    if (BrandInfoViewHolderHelperUtil.shouldDelimiterAfterNumberOfOffers(item.numberOfOffers, item.additionalInfo)) {
                        append(itemView.context.getString(q_2.c0))
                    }
                }
            }
        }
        bindAdditionalDetails(item.additionalInfo, builder)

        // Runs on every bind, so an unlocked item hides any pill left by an earlier locked item.
        bindLocked(locked = wrapper.locked)
    }

    /**
     * Always binds as unlocked with no range prefix and does not call bindPills. A null cash back
     * display becomes an empty amount.
     */
    fun bind(
            venue: Venue,
            instantOffersIconFeatureAllowed: Boolean
    ) {

        val brand = venue.brand

        bindLogo(brand.logo)
        bindTitle(brand.name)
        bindInstantOffer(
                instantOffersIconFeatureAllowed,
                venue.offer.cashBack?.label
        )
        bindSubtitleAsUnlocked(venue.offer.cashBack?.display ?: "", false, venue.offer.cashBack?.label)

        // A null distance hides the details view.
        bindAdditionalDetails(venue.distance?.display)
        bindLocked(locked = false)
    }

    /**
     * Locked markers use the locked form with range set to true, and unlocked markers use the
     * unlocked form with range set to false. The marker's distance string is shown as the details.
     */
    fun bind(offer: OffersMapMarkerData, instantOffersIconFeatureAllowed: Boolean, locked: Boolean) {

        bindLogo(offer.icon)
        bindTitle(offer.name)
        bindInstantOffer(instantOffersIconFeatureAllowed, offer.brandOfferNearbyDetails.cashBack?.label)
        // A missing cash back display is bound as an empty amount.
        (offer.brandOfferNearbyDetails.cashBack?.display ?: "").let { cashBack ->
            when {
                locked -> bindSubtitleAsLocked(
                    cashBack,
                    true,
                    offer.brandOfferNearbyDetails.cashBack?.label
                )
                else -> bindSubtitleAsUnlocked(
                    cashBack,
                    false,
                    offer.brandOfferNearbyDetails.cashBack?.label
                )
            }
        }

        bindAdditionalDetails(offer.distance)
        bindLocked(locked = locked)
    }

    /**
     * Takes locked before instantOffersIconFeatureAllowed, both Booleans, while the other Venue
     * overload takes only the feature flag. Calls by position must keep this order.
     */
    fun bind(
            venue: Venue,
            locked: Boolean,
            instantOffersIconFeatureAllowed: Boolean
    ) {

        bindLogo(venue.brand.logo)
        bindTitle(venue.brand.name)
        bindInstantOffer(
                instantOffersIconFeatureAllowed,
                venue.offer.cashBack?.label
        )

        // Both forms use the venue's cash back display, or an empty amount when it is null.
        when {
            locked -> bindSubtitleAsLocked(
                    venue.offer.cashBack?.display ?: "",
                    true,
                    venue.offer.cashBack?.label
            )
            else -> bindSubtitleAsUnlocked(
                    venue.offer.cashBack?.display ?: "",
                    false,
                    venue.offer.cashBack?.label
            )
        }

        // Shows the venue's distance display as the details, or hides the view when it is null.
        bindAdditionalDetails(venue.distance?.display)
        bindLocked(locked = locked)
    }
}
