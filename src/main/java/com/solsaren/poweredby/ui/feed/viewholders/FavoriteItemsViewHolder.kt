/*
 * Renders one favorited brand row in the feed. bind replays the heart animation when the item asks
 * for it, then picks a filled or gray heart and fills in the logo, title and a details line. A
 * brand with fewer than one offer is dimmed to half alpha, and its details and instant-offer badge
 * are hidden. Otherwise the details line is built from an optional colored offers count, an
 * optional delimiter and the additional info. The animatorSet field is shared by bind and recycle,
 * so a running heart animation is cancelled before a new one starts or when the row is recycled.
 */
package com.solsaren.poweredby.ui.feed.viewholders

import android.animation.AnimatorSet
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.solsaren.poweredby.ui.PoweredByDoshIconFactory
import com.solsaren.poweredby.ui.common.BrandInfoViewHolderHelperUtil
import com.solsaren.poweredby.ui.common.DoshLogoImageView
import com.solsaren.poweredby.ui.common.extensions.gone
import com.solsaren.poweredby.ui.common.extensions.setTextColor
import com.solsaren.poweredby.ui.common.extensions.setTypeface
import com.solsaren.poweredby.ui.common.extensions.visible
import com.solsaren.poweredby.ui.favorites.HeartAnimatorHelper
import com.solsaren.poweredby.ui.feed.FeedItemWrapper
import com.solsaren.poweredby.ui.feed.FeedListener
import com.solsaren.poweredby.ui.feed.ImpressionTrackingViewHolder

import dosh.cae.event.ImpressionMetadata
import dosh.core.SectionContentItem
import dosh.core.model.Image
import dosh.core.theme.PoweredByDoshCommonColors
import dosh.core.theme.PoweredByDoshFontStyle

import s7.R
import x7.FavoriteItemBinding

/**
 * A view holder to handle rendering a favorite brand
 */
internal class FavoriteItemsViewHolder(itemView: View) : ImpressionTrackingViewHolder<FeedItemWrapper.FavoritedItem, FeedListener>(itemView) {

    /**
     * Holds the heart animation started by bind so a later bind or recycle can cancel it; null
     * before the first animated bind and after recycle.
     */
    private var animatorSet: AnimatorSet? = null
    private val binding = FavoriteItemBinding.bind(itemView)
    private val brandLogo: DoshLogoImageView = binding.logo
    private val locationDetails: TextView = binding.locationDetails
    private val unFavorite: ImageView = binding.favoriteButton
    private val name: TextView = binding.brandName
    private val instantOfferView: TextView = binding.instantOffer

    /**
     * Colors and typefaces do not depend on the bound item, so they are applied once per holder
     * rather than on every bind.
     */
    init {
        name.setTextColor { darkText }
        name.setTypeface(PoweredByDoshFontStyle.Bold)
        locationDetails.setTextColor { darkGray }
        locationDetails.setTypeface(PoweredByDoshFontStyle.Medium)
        instantOfferView.setTypeface(PoweredByDoshFontStyle.Medium)
    }

    /**
     * Resolves the theme attribute to a color resource on first use and caches it for this holder;
     * it colors the offers count span.
     */
    private val primaryColor by lazy {
        itemView.run {
            val typedValue = TypedValue()
            context.theme.resolveAttribute(R.attr.pbdListTextPrimarySecondary, typedValue, true)
            context.getColor(typedValue.resourceId)
        }
    }

    /**
     * There are three cases. With a builder, any additionalInfo is appended and the whole builder
     * is shown. With no builder but some additionalInfo, the info is shown plainly. With neither,
     * both let blocks are skipped, bindingStatus is null and the details line is hidden.
     */
    private fun bindAdditionalDetails(additionalInfo: CharSequence?, builder: SpannableStringBuilder? = null) {
        var bindingStatus = builder?.let {
            additionalInfo?.let {
                builder.append(additionalInfo)
            }
            locationDetails.visible()
            locationDetails.text = builder
        } ?: additionalInfo?.let {
            locationDetails.visible()
            locationDetails.text = additionalInfo
        }

        // bindingStatus is null only when both builder and additionalInfo are null; a non-null
        // builder always shows the view, even if it is empty.
        bindingStatus ?: locationDetails.gone()
    }

    private fun bindInstantOffer(hasInstantOffer: Boolean) {
        if (hasInstantOffer) {
            // The instant-offer icon is placed as the start compound drawable before the badge is
            // made visible.
            PoweredByDoshIconFactory.getInstantOfferIcon(instantOfferView.context).let {
                instantOfferView.setCompoundDrawablesRelativeWithIntrinsicBounds(it, null, null, null)
            }
            instantOfferView.visible()
        } else {
            instantOfferView.gone()
        }

    }

    /**
     * Clearing the bitmap when there is no logo keeps a recycled row from showing the previous
     * brand's logo.
     */
    private fun bindLogo(logo: Image?) {
        if (logo != null) {
            brandLogo.loadLogo(logo)
        } else {
            brandLogo.logo.setImageBitmap(null)
        }
    }

    private fun bindTitle(title: String?) {
        name.text = title
    }

    /**
     * Reports a single impression built from the wrapped item's id and analytics, or null when
     * lastWrapperItem or its item is null.
     */
    override fun getVisibleImpressions(): List<ImpressionMetadata>? {
        return lastWrapperItem?.item?.let {
            listOf(
                ImpressionMetadata(
                    it.id,
                    CONTENT_FEED_ITEM_VIEW_EVENT_NAME,
                    null,
                    analytics = it.analytics
                )
            )
        }
    }

    /**
     * Cancels and drops any heart animation so it stops before the view is rebound to another
     * item.
     */
    override fun recycle() {
        super.recycle()
        animatorSet?.cancel()
        animatorSet = null
    }

    override fun bind(wrapperItem: FeedItemWrapper.FavoritedItem, listener: FeedListener) {
        super.bind(wrapperItem, listener)
        // Cancelling the old set first keeps two animator sets from driving the same heart when
        // the holder is rebound mid-animation.
        if (wrapperItem.item.shouldAnimate) {
            animatorSet?.cancel()
            animatorSet = HeartAnimatorHelper.getHeartAnimatorSet(unFavorite)
            animatorSet?.start()
        }

        // Favorites get the default heart; non-favorites get a medium-gray outline with the same
        // gray at 20% alpha as the fill.
        val imageVector = if (wrapperItem.item.isFavorite) {
            PoweredByDoshIconFactory.getHeart(itemView.context)
        } else {
            PoweredByDoshIconFactory.getHeart(
                itemView.context,
                fillColor = PoweredByDoshCommonColors.GRAY_MEDIUM.copy(alpha = .2f),
                outlineColor = PoweredByDoshCommonColors.GRAY_MEDIUM
            )
        }

        unFavorite.setImageDrawable(imageVector)

        val favorite = wrapperItem.item

        bindLogo(favorite.logo)
        bindTitle(favorite.title)

        var builder: SpannableStringBuilder? = null

        // A count of zero or less dims the row. The else branch resets alpha to 1 because a
        // recycled view may still carry 0.5 from an earlier item.
        if (favorite.numberOfOffers < 1) {
            brandLogo.alpha = .5f
            name.text = favorite.title
            name.alpha = .5f
            locationDetails.gone()
            instantOfferView.gone()
        } else {
            brandLogo.alpha = 1f
            name.alpha = 1f
            locationDetails.alpha = 1f
            locationDetails.visible()
            bindInstantOffer(favorite.hasInstantOffer)
            // The helper decides whether the count appears. If it does, the plural offersCount
            // string for that number is colored across its full length. A delimiter follows only
            // when the helper says one belongs before the additional info.
            if (BrandInfoViewHolderHelperUtil.shouldShowNumberOfOffers(favorite.numberOfOffers)) {
                builder = SpannableStringBuilder()
                val offersText = itemView.context.resources.getQuantityString(
                    R.plurals.offersCount,
                    favorite.numberOfOffers,
                    favorite.numberOfOffers
                )
                builder.append(offersText)
                val colorSpan = ForegroundColorSpan(primaryColor)
                // With SPAN_INCLUSIVE_EXCLUSIVE, text appended at the end is not covered, so the
                // delimiter and additional info keep the view's normal color.
                builder.setSpan(colorSpan, 0, builder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

                if (BrandInfoViewHolderHelperUtil.shouldDelimiterAfterNumberOfOffers(favorite.numberOfOffers, favorite.additionalInfo)) {
                    builder.append(itemView.context.getString(R.string.offersDelimiter))
                }
            }

            // builder stays null when the count is not shown, leaving only the additional info, or
            // a hidden line if there is none.
            bindAdditionalDetails(favorite.additionalInfo, builder)
        }
        // The button is enabled for every item. The click passes the isFavorite value
        // captured at bind time.
        unFavorite.isEnabled = true
        unFavorite.setOnClickListener {
            listener.onFavoriteSelected(favorite.id, favorite.title, wrapperItem.item.isFavorite)
        }
        // A tap anywhere else on the row forwards the item's action with no analytics.
        itemView.setOnClickListener {
            listener.onFeedItemActionClicked(wrapperItem.item.action, null)
        }

        // Clips the logo view's content to its outline shape.
        brandLogo.clipToOutline = true

    }

    companion object {

        /**
         * Inflates item_favorite without attaching it, leaving attachment to the RecyclerView.
         */
        fun create(layoutInflater: LayoutInflater, parent: ViewGroup): FavoriteItemsViewHolder {
            val itemView = layoutInflater.inflate(R.layout.item_favorite, parent, false)
            return FavoriteItemsViewHolder(itemView)
        }
    }

}
