/*
 * Renders a feed block about card types: an optional title, a list of card images, a
 * supported-cards line and an optional action link. bind picks one of two layouts from
 * BuildConfig.IS_SDK and rewrites constraints, text sizes and fonts in code on every call. It then
 * fills the title, hands image and support pairs to a nested adapter, and routes the action's
 * clicks to the listener's deep-link callback. Assigning to the adapter's list reloads every item.
 * Each item holder loads its image with Glide, then dims unsupported cards and shows a
 * strike-through over them.
 */
package com.solsaren.poweredby.ui.feed.viewholders

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.solsaren.poweredby.ui.common.extensions.gone
import com.solsaren.poweredby.ui.common.extensions.dp
import com.solsaren.poweredby.ui.common.extensions.setAccessibilityText
import com.solsaren.poweredby.ui.common.extensions.setActionButtonText
import com.solsaren.poweredby.ui.common.extensions.setTextColor
import com.solsaren.poweredby.ui.common.extensions.setTypeface
import com.solsaren.poweredby.ui.common.extensions.visible
import com.solsaren.poweredby.ui.feed.FeedItemWrapper
import com.solsaren.poweredby.ui.feed.FeedListener
import com.solsaren.poweredby.ui.feed.ImpressionTrackingViewHolder
import dosh.cae.event.ImpressionMetadata
import dosh.core.BuildConfig
import dosh.core.model.Image
import dosh.core.theme.PoweredByDoshCommonColors
import dosh.core.theme.PoweredByDoshFontStyle
import dosh.core.theme.PoweredByDoshTheme
import s7.m_2
import u7.applyScalingMode
import x7.CardTypeInfoBinding
import x7.CardTypeItemBinding

internal class CardTypeInfoViewHolder(itemView: View) : ImpressionTrackingViewHolder<FeedItemWrapper.CardTypeInfo, FeedListener>(itemView) {

    private val binding = CardTypeInfoBinding.bind(itemView)

    private val constraintLayout: ConstraintLayout = binding.constraintLayout
    private val titleView: TextView = binding.title
    private val cardsRecyclerView: RecyclerView = binding.cardsRecyclerView
    private val supportedCardsText: TextView = binding.supportedCardsText
    private val actionText: TextView = binding.actionText

    /**
     * One adapter lives for the whole life of the holder, and bind only swaps its list, so
     * cardsRecyclerView never gets a new adapter.
     */
    private val cardTypeAdapter = CardTypeAdapter()

    /**
     * These are starting styles. bind sets actionText's color again on every call, and the layout
     * methods restyle supportedCardsText. The title color set here is kept.
     */
    init {
        cardsRecyclerView.adapter = cardTypeAdapter
        titleView.setTextColor { darkGray }
        titleView.setTypeface(PoweredByDoshFontStyle.Regular)
        actionText.setTextColor { primary }
        actionText.setTypeface(PoweredByDoshFontStyle.Medium)
    }

    /**
     * The whole block counts as one impression, built from the wrapper's own id and analytics. It
     * returns null, not an empty list, while no wrapper is recorded.
     */
    override fun getVisibleImpressions(): List<ImpressionMetadata>? {
        return lastWrapperItem?.let { wrapper ->
            listOf(ImpressionMetadata(wrapper.id, CONTENT_FEED_ITEM_VIEW_EVENT_NAME, null, wrapper.analytics))
        }
    }

    override fun bind(wrapperItem: FeedItemWrapper.CardTypeInfo, listener: FeedListener) {
        super.bind(wrapperItem, listener)
        // IS_SDK is a build constant, so one build always takes the same branch. The chosen layout
        // method still rewrites the layout params on every bind.
        if (BuildConfig.IS_SDK) {
            supportedCardsText.text = wrapperItem.supportedCardText
            actionText.setTextColor { primary }
            bindUiForSDK()
        } else {
            // The app build tints each ampersand light gray and gives the action a fixed blue,
            // where the SDK build uses the theme's primary color.
            supportedCardsText.text = changeAndSignColorForApp(wrapperItem.supportedCardText)
            actionText.setTextColor(PoweredByDoshCommonColors.BLUE)
            bindUiForApp()
        }

        if (!wrapperItem.title.isNullOrEmpty()) {
            titleView.visible()
            titleView.text = wrapperItem.title
        } else {
            titleView.gone()
        }

        // Supported images come first, then unsupported ones, each paired with its flag. For
        // example, two supported and one unsupported give [(a,true),(b,true),(c,false)], so the
        // adapter shows three items and dims only the last.
        val supportedCardImages = wrapperItem.supportedCardsImages.map { it to true }
        val unsupportedCardImages = wrapperItem.unsupportedCardsImages.map { it to false }
        cardTypeAdapter.supportCardTypeStates = supportedCardImages + unsupportedCardImages

        // Without a button the link is gone. With one, the new click listener captures this bind's
        // action and replaces the listener from any earlier bind.
        wrapperItem.actionButton?.let { actionButton ->
            actionText.visible()
            actionText.setActionButtonText(actionButton)
            actionText.setOnClickListener {
                listener.onDeepLinkAction(actionButton.action)
            }
        } ?: run {
            actionText.gone()
        }
    }

    /**
     * App layout: the image list sits at the top start. The action is centred vertically against
     * the list at the end edge. The 10sp title sits 5dp below the list, with the supported-cards
     * text 3dp to its right, aligned to the title's top and bottom.
     */
    private fun bindUiForApp() {
        val params = cardsRecyclerView.layoutParams as ConstraintLayout.LayoutParams
        params.topToTop = constraintLayout.id
        params.startToStart = constraintLayout.id
        // Reassigning layoutParams makes the view request a new layout, so the edited constraints
        // take effect.
        cardsRecyclerView.layoutParams = params

        val actionTextParams = actionText.layoutParams as ConstraintLayout.LayoutParams
        actionTextParams.topToTop = cardsRecyclerView.id
        actionTextParams.bottomToBottom = cardsRecyclerView.id
        actionTextParams.endToEnd = constraintLayout.id
        actionText.layoutParams = actionTextParams

        titleView.textSize = 10f
        val titleParams = titleView.layoutParams as ConstraintLayout.LayoutParams
        titleParams.topMargin = 5.dp
        titleParams.topToBottom = cardsRecyclerView.id
        titleParams.startToStart = constraintLayout.id
        titleView.layoutParams = titleParams

        supportedCardsText.textSize = 10f
        supportedCardsText.setTextColor { darkGray }
        supportedCardsText.setTypeface(PoweredByDoshFontStyle.Regular)

        val supportedCardsTextParams = supportedCardsText.layoutParams as ConstraintLayout.LayoutParams
        supportedCardsTextParams.marginStart = 3.dp
        supportedCardsTextParams.topToTop = titleView.id
        supportedCardsTextParams.bottomToBottom = titleView.id
        supportedCardsTextParams.startToEnd = titleView.id
        supportedCardsText.layoutParams = supportedCardsTextParams
    }

    /**
     * SDK layout stacks everything, centred horizontally. The title is at the top, the list sits
     * 10dp below it, the supported-cards text 10dp below the list, and the action 10dp below that,
     * pinned to the parent's bottom.
     */
    private fun bindUiForSDK() {
        val params = cardsRecyclerView.layoutParams as ConstraintLayout.LayoutParams
        params.topMargin = 10.dp
        params.startToStart = constraintLayout.id
        params.endToEnd = constraintLayout.id
        params.topToBottom = titleView.id
        cardsRecyclerView.layoutParams = params

        val actionTextParams = actionText.layoutParams as ConstraintLayout.LayoutParams
        actionTextParams.topMargin = 10.dp
        actionTextParams.startToStart = constraintLayout.id
        actionTextParams.endToEnd = constraintLayout.id
        actionTextParams.topToBottom = supportedCardsText.id
        actionTextParams.bottomToBottom = constraintLayout.id
        actionText.layoutParams = actionTextParams

        titleView.textSize = 12f
        val titleParams = titleView.layoutParams as ConstraintLayout.LayoutParams
        titleParams.startToStart = constraintLayout.id
        titleParams.endToEnd = constraintLayout.id
        titleParams.topToTop = constraintLayout.id
        titleView.layoutParams = titleParams

        supportedCardsText.textSize = 14f
        supportedCardsText.setTextColor { darkGray }
        supportedCardsText.setTypeface(PoweredByDoshFontStyle.Medium)

        val supportedCardsTextParams = supportedCardsText.layoutParams as ConstraintLayout.LayoutParams
        supportedCardsTextParams.topMargin = 10.dp
        supportedCardsTextParams.startToStart = constraintLayout.id
        supportedCardsTextParams.endToEnd = constraintLayout.id
        supportedCardsTextParams.topToBottom = cardsRecyclerView.id
        supportedCardsText.layoutParams = supportedCardsTextParams
    }

    // Tints every '&' in the text with the theme's light gray.
    private fun changeAndSignColorForApp(inputString: String?): SpannableString {
        val spannableString = SpannableString(inputString)
        // The color comes from the theme through the holder's context on every call.
        val color = PoweredByDoshTheme.getPoweredByDoshTheme(itemView.context).palette.lightGray.nativeColor
        // Each '&' gets its own one-character span from index to index+1. For example, "A & B"
        // gets one span at 2..3.
        inputString?.forEachIndexed { index, char ->
            if(char == '&') {
                val foregroundColorSpan = ForegroundColorSpan(color)
                spannableString.setSpan(foregroundColorSpan, index, index + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            }
        }
        return spannableString
    }

    /**
     * Adapter for the card images. Its item count is the length of supportCardTypeStates, and each
     * position binds one image with its supported flag.
     */
    private class CardTypeAdapter : RecyclerView.Adapter<CardTypeViewHolder>() {

        var supportCardTypeStates: List<Pair<Image, Boolean>> = emptyList()
            set(value) {
                field = value
                this.notifyDataSetChanged()
            }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardTypeViewHolder =
            CardTypeViewHolder.create(parent)

        override fun onBindViewHolder(holder: CardTypeViewHolder, position: Int) =
            supportCardTypeStates.get(position).let {
                holder.bind(it.first, it.second)
            }

        override fun getItemCount(): Int = supportCardTypeStates.size
    }

    private class CardTypeViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {

        private val binding = CardTypeItemBinding.bind(itemView)

        private val supportedCardImage: ImageView = binding.supportedCardImage
        private val cardStrikeThrough: FrameLayout = binding.cardStrikeThrough

        init {
            // Clips drawing to the view's outline, so the image cannot draw past the shape of its
            // background.
            supportedCardImage.clipToOutline = true
        }

        fun bind(image: Image, supported: Boolean) {
            // Clears the old bitmap first, so a recycled cell does not keep showing the previous
            // card while the new image loads.
            supportedCardImage.setImageBitmap(null)
            supportedCardImage.setAccessibilityText(image.accessibilityText)

            // Glide ties the request to this view, which replaces any earlier load into it.
            Glide.with(supportedCardImage)
                .load(image.url)
                .applyScalingMode(image.scalingMode)
                .into(supportedCardImage)

            // Supported cards are fully opaque with the strike-through hidden. Unsupported cards
            // are drawn at half opacity with the strike-through shown.
            if (supported) {
                supportedCardImage.alpha = SUPPORTED_ALPHA
                cardStrikeThrough.gone()
            }
            else {
                supportedCardImage.alpha = NON_SUPPORTED_ALPHA
                cardStrikeThrough.visible()
            }
        }

        companion object {
            /**
             * Inflates from the parent's context without attaching, leaving attachment to
             * RecyclerView.
             */
            fun create(parent: ViewGroup) : CardTypeViewHolder = LayoutInflater.from(parent.context)
                .inflate(m_2.J1, parent, false)
                .let { CardTypeViewHolder(it) }

            private const val SUPPORTED_ALPHA = 1f
            private const val NON_SUPPORTED_ALPHA = .5f
        }
    }

    companion object {
        fun create(
            layoutInflater: LayoutInflater,
            parent: ViewGroup
        ) : CardTypeInfoViewHolder = layoutInflater.inflate(m_2.n0, parent, false).let { CardTypeInfoViewHolder(it) }
    }
}
