/*
 * Renders a horizontal row of bonus cards inside a feed section and reports which cards are on
 * screen for impression tracking. bind clears the container and builds one card per item through
 * createBonusView, which picks a StateAwardResources subclass from the bonus state and kind, then
 * applies its drawables, colors and visibility to an inflated item layout. Each card's root view
 * carries its item as a tag, which getVisibleImpressions reads whenever the scroll view reports
 * movement. On the first bind of a section, recorded in the adapter's scrollingPositionMap, the
 * row scrolls near the first unlocked card, or near the end when every card is completed.
 */
package com.solsaren.poweredby.ui.feed.viewholders.bonus

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.solsaren.poweredby.ui.PoweredByDoshIconFactory
import com.solsaren.poweredby.ui.common.extensions.afterMeasured
import com.solsaren.poweredby.ui.common.extensions.setScaleMode
import com.solsaren.poweredby.ui.common.extensions.setTextColor
import com.solsaren.poweredby.ui.common.extensions.setTypeface
import com.solsaren.poweredby.ui.common.extensions.visible
import com.solsaren.poweredby.ui.common.extensions.gone
import com.solsaren.poweredby.ui.common.extensions.dp
import com.solsaren.poweredby.ui.feed.FeedAdapter
import com.solsaren.poweredby.ui.feed.FeedItemWrapper
import com.solsaren.poweredby.ui.feed.FeedListener
import com.solsaren.poweredby.ui.feed.ImpressionTrackingViewHolder
import com.solsaren.poweredby.ui.tracking.ImpressionTrackerListener
import com.solsaren.poweredby.ui.tracking.ImpressionViewTracker

import dosh.cae.event.ImpressionMetadata
import dosh.core.SectionContentItem
import dosh.core.model.DynamicColor
import dosh.core.model.Image
import dosh.core.model.feed.Bonus
import dosh.core.model.feed.ContentFeedItemBonusState
import dosh.core.theme.PoweredByDoshFontStyle

import kotlin.math.max

import s7.R

import x7.BonusBinding
import x7.BonusItemBinding

/**
 * The adapter is kept only for its scrollingPositionMap, which is shared across holders so that
 * the initial scroll runs once per section id.
 */
internal class BonusViewHolder(itemView: View, private val feedAdapter: FeedAdapter) : ImpressionTrackingViewHolder<FeedItemWrapper.BonusItem, FeedListener>(itemView) {

    companion object {
        /**
         * Inflates without attaching, because the RecyclerView adds the item view itself.
         */
        fun create(layoutInflater: LayoutInflater, parent: ViewGroup, feedAdapter: FeedAdapter) = BonusViewHolder(layoutInflater.inflate(R.layout.e0,
                parent, false), feedAdapter)
    }

    /**
     * Set in bind and read lazily by the scroll callback, so a rebind redirects impression reports
     * to the newest listener.
     */
    private var impressionTrackerListener: ImpressionTrackerListener? = null
    private val layoutInflater = LayoutInflater.from(itemView.context)
    private val binding = BonusBinding.bind(itemView)
    internal val container = binding.container
    internal val horizontalScrollView = binding.horizontalScrollView

    init {
        // The section background is set once per holder and is not changed by bind.
        binding.background.background = PoweredByDoshIconFactory.getFeedBonusSectionBackground(itemView.context)
    }

    /**
     * Returns null when the item has no bonus or its state is not LOCKED, UNLOCKED or COMPLETED.
     * Otherwise it inflates a card from the chosen resources and returns its unattached root for
     * bind to add.
     */
    private fun createBonusView(bonusItem: SectionContentItem.ContentFeedItemBonus): View? {
        val bonus = bonusItem.bonus ?: return null
        val stateAwardRes: StateAwardResources = when (bonus.metadata.state) {
            ContentFeedItemBonusState.LOCKED -> createLockedStateResources(bonus)
            ContentFeedItemBonusState.UNLOCKED -> createUnlockedStateResources(bonus)
            ContentFeedItemBonusState.COMPLETED -> createCompletedStateResources(bonus)
            else -> return null
        }
        val itemBinding: BonusItemBinding = BonusItemBinding.inflate(layoutInflater, container, false).apply {
            // getVisibleImpressions finds the item through this tag, so a card without it never
            // produces an impression.
            root.tag = bonusItem
        }

        itemBinding.bgImage.let { imageView ->
            imageView.setImageBitmap(null)

            // This is data present in the contentFeedItem
            val bgResImage = stateAwardRes.bgResImage

            // Every create*StateResources copies metadata.image here, so a server image, when
            // present, always replaces the state's local bgResId.
            bgResImage?.let { image ->
                Glide.with(imageView)
                    .load(image.url)
                    .apply(RequestOptions().setScaleMode(image.scalingMode))
                    .into(imageView)
            } ?: run {
                imageView.setImageResource(stateAwardRes.bgResId)
            }
        }

        // Only the Brand bonus kind gets a null icon. There the image is cleared, while the
        // vertical bias below is still set from the resources; that cast requires the icon to sit
        // in a ConstraintLayout.
        itemBinding.actionIcon.let { imageView ->
            stateAwardRes.actionIconResId?.let {
                imageView.setImageResource(it)
            } ?: kotlin.run {
                imageView.setImageBitmap(null)
            }

            (imageView.layoutParams as ConstraintLayout.LayoutParams).verticalBias = stateAwardRes.actionIconVerticalBias
        }

        // rewardText is empty unless the bonus is a Reward kind, where it comes from
        // cashBack.getDetailsDisplay().
        itemBinding.reward.apply {
            text = stateAwardRes.rewardText
            setTextColor(ContextCompat.getColor(context, stateAwardRes.rewardTextColorResId))
            setTypeface(PoweredByDoshFontStyle.Bold)
        }

        // Locked and completed cards get a lock drawable. Unlocked cards return null and hide the
        // icon.
        itemBinding.lockIcon.let { imageView ->
            stateAwardRes.lockResId?.let {
                imageView.visible()
                imageView.setImageResource(it)
            } ?: kotlin.run {
                imageView.gone()
            }

        }

        itemBinding.title.apply {
            text = bonus.metadata.title
            // A server-provided title color wins, and the state's color resource is only the
            // fallback.
            val textColor = stateAwardRes.titleTextColor?.color(context) ?: ContextCompat.getColor(context, stateAwardRes.titleTextColorResId)
            setTextColor(textColor)
            setTypeface(PoweredByDoshFontStyle.Bold)
        }

        itemBinding.subtitle.apply {
            text = bonus.metadata.subtitle
            // Only UnlockedStateAwardResources sets showSubtitle, so locked and completed cards
            // hide the subtitle.
            if (stateAwardRes.showSubtitle) visible()
            else gone()
            setTextColor { darkGray }
            setTypeface(PoweredByDoshFontStyle.Medium)
        }

        itemBinding.reward.apply {
            setTypeface(PoweredByDoshFontStyle.Bold)
        }

        return itemBinding.root
    }

    /**
     * Only the Reward kind overrides the completed background (R.drawable.l), the icon bias (0.55)
     * and the reward text. The other kinds keep the constructor defaults.
     */
    private fun createCompletedStateResources(bonus: Bonus): StateAwardResources {
        val stateAwardResources: StateAwardResources = when (bonus) {
            is Bonus.ContentFeedItemBonusAwardStart -> CompletedStateAwardResources(R.drawable.j)
            is Bonus.ContentFeedItemBonusAwardShare -> CompletedStateAwardResources(R.drawable.n)
            is Bonus.ContentFeedItemBonusAwardTransact -> CompletedStateAwardResources(R.drawable.p)
            is Bonus.ContentFeedItemBonusAwardReward -> CompletedStateAwardResources(R.drawable.o, R.drawable.l, 0.55f, bonus.cashBack.getDetailsDisplay())
            is Bonus.ContentFeedItemBonusBrand -> CompletedStateAwardResources(null)
        }

        // Applied after the when, so every kind gets the item's title color and image.
        stateAwardResources.apply {
            titleTextColor = bonus.metadata.titleColor
            bgResImage = bonus.metadata.image
        }
        return stateAwardResources
    }

    private fun createLockedStateResources(bonus: Bonus): StateAwardResources {
        // A Start bonus in the LOCKED state is drawn exactly like an unlocked one. The early
        // return skips the apply below, but createUnlockedStateResources copies the same two
        // fields.
        val stateAwardResources: StateAwardResources = when (bonus) {
            is Bonus.ContentFeedItemBonusAwardStart -> return createUnlockedStateResources(bonus)
            is Bonus.ContentFeedItemBonusAwardShare -> LockedStateAwardResources(R.drawable.t)
            is Bonus.ContentFeedItemBonusAwardTransact -> LockedStateAwardResources(R.drawable.u)
            is Bonus.ContentFeedItemBonusAwardReward -> LockedStateAwardResources(R.drawable.s, 0.64f, bonus.cashBack.getDetailsDisplay())
            is Bonus.ContentFeedItemBonusBrand -> LockedStateAwardResources(null)
        }
        stateAwardResources.apply {
            titleTextColor = bonus.metadata.titleColor
            bgResImage = bonus.metadata.image
        }
        return stateAwardResources
    }

    /**
     * Unlocked cards differ from locked ones by having no lock icon, showing the subtitle, and
     * using R.color.q for both title and reward.
     */
    private fun createUnlockedStateResources(bonus: Bonus): StateAwardResources {
        val stateAwardResources: StateAwardResources = when (bonus) {
            is Bonus.ContentFeedItemBonusAwardStart -> UnlockedStateAwardResources(R.drawable.z)
            is Bonus.ContentFeedItemBonusAwardShare -> UnlockedStateAwardResources(R.drawable.x)
            is Bonus.ContentFeedItemBonusAwardTransact -> UnlockedStateAwardResources(R.drawable.y)
            is Bonus.ContentFeedItemBonusAwardReward -> UnlockedStateAwardResources(R.drawable.w, 0.64f, bonus.cashBack.getDetailsDisplay())
            is Bonus.ContentFeedItemBonusBrand -> UnlockedStateAwardResources(null)
        }
        stateAwardResources.apply {
            titleTextColor = bonus.metadata.titleColor
            bgResImage = bonus.metadata.image
        }

        return stateAwardResources

    }

    /**
     * Per-state appearance of one card. Subclasses fix state-wide values, while constructor
     * arguments carry the per-kind icon, bias and reward text.
     */
    private abstract class StateAwardResources {
        abstract val bgResId: Int
        abstract val lockResId: Int?
        abstract val actionIconResId: Int?
        abstract val actionIconVerticalBias: Float
        abstract val rewardText: String
        abstract val rewardTextColorResId: Int
        abstract val titleTextColorResId: Int
        /**
         * These two vars are mutable so the create*StateResources functions can fill them from the
         * item's metadata after construction.
         */
        abstract var titleTextColor: DynamicColor?
        abstract var bgResImage: Image?
        abstract val showSparkles: Boolean
        abstract val showSubtitle: Boolean
    }

    private class UnlockedStateAwardResources(
        override val actionIconResId: Int?,
        override val actionIconVerticalBias: Float = 0.5f,
        override val rewardText: String = ""
    ) : StateAwardResources() {
        override val bgResId: Int = R.drawable.v
        override val lockResId: Int? = null
        override val rewardTextColorResId: Int = R.color.q
        /**
         * Declared after rewardTextColorResId, so it is read after initialization and the title
         * and reward share one color.
         */
        override val titleTextColorResId: Int = rewardTextColorResId
        override val showSparkles: Boolean = true
        override val showSubtitle: Boolean = true
        override var titleTextColor: DynamicColor? = null
        override var bgResImage: Image? = null

    }

    private class LockedStateAwardResources(
        override val actionIconResId: Int?,
        override val actionIconVerticalBias: Float = 0.5f,
        override val rewardText: String = ""
    ) : StateAwardResources() {
        override val bgResId: Int = R.drawable.q
        /**
         * A locked card always shows the lock drawable and uses its own background, reward color
         * and title color.
         */
        override val lockResId: Int? = R.drawable.r
        override val rewardTextColorResId: Int = R.color.d

        override val titleTextColorResId: Int = R.color.j
        override val showSparkles: Boolean = false
        override val showSubtitle: Boolean = false
        override var titleTextColor: DynamicColor? = null
        override var bgResImage: Image? = null


    }

    /**
     * bgResId is a constructor parameter only here, because the Reward kind uses a different
     * completed background.
     */
    private class CompletedStateAwardResources(
        override val actionIconResId: Int?,
        override val bgResId: Int = R.drawable.k,
        override val actionIconVerticalBias: Float = 0.5f,
        override val rewardText: String = ""
    ) : StateAwardResources() {
        /**
         * Completed cards also show an icon in the lock slot, with white reward text.
         */
        override val lockResId: Int? = R.drawable.m
        override val rewardTextColorResId: Int = android.R.color.white
        override val titleTextColorResId: Int = R.color.q
        override val showSparkles: Boolean = false
        override val showSubtitle: Boolean = false

        override var titleTextColor: DynamicColor? = null
        override var bgResImage: Image? = null

    }

    /**
     * Returns one entry per card that is visible under ImpressionViewTracker's rule and tagged
     * with its bonus item, in container order.
     */
    override fun getVisibleImpressions(): List<ImpressionMetadata> {
        return mutableListOf<ImpressionMetadata>().apply {
            for (i in 0 until container.childCount) {
                val child = container.getChildAt(i)
                if (child != null && ImpressionViewTracker.isViewVisibleForTracking(child)) {
                    (child.tag as? SectionContentItem.ContentFeedItemBonus)?.let { item ->
                        add(
                            ImpressionMetadata(
                                item.id,
                                CONTENT_FEED_ITEM_VIEW_EVENT_NAME,
                                null,
                                item.analytics
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Detaching the scroll callback keeps a recycled holder from reporting impressions for views
     * it no longer shows.
     */
    override fun recycle() {
        super.recycle()
        horizontalScrollView.scrollChangeListener = null
    }

    /**
     * The holder is reused, so the container is emptied before the cards are rebuilt from
     * wrapperItem.items.
     */
    override fun bind(wrapperItem: FeedItemWrapper.BonusItem, listener: FeedListener) {
        super.bind(wrapperItem, listener)

        container.removeAllViews()

        val totalItems = wrapperItem.items.size

        var firstUnlockedIndex = -1
        var isLastItemCompleted = true
        for ((index, item) in wrapperItem.items.withIndex()) {
            // Every item must be a ContentFeedItemBonus; any other type makes this cast throw.
            val bonusItem = item as SectionContentItem.ContentFeedItemBonus
            if (bonusItem.bonus != null) {
                // A null result, from a missing bonus or an unhandled state, adds no view. That
                // item is not counted in the scroll index.
                val view = createBonusView(bonusItem)
                if (view != null) {
                    val lp = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    // The 24dp gap is decided by position in wrapperItem.items, not among the
                    // added views.
                    if (index < totalItems - 1) lp.marginEnd = 24.dp
                    container.addView(view, lp)

                    view.setOnClickListener {
                        listener.showBonus(wrapperItem.sectionId, bonusItem)
                    }
                }

                // -1 means "none found yet". The value is the container child index of the card.
                if (bonusItem.bonus!!.metadata.state == ContentFeedItemBonusState.UNLOCKED && firstUnlockedIndex == -1) {
                    // An UNLOCKED bonus always produces a view, so childCount - 1 is that card's
                    // index here.
                    firstUnlockedIndex = container.childCount - 1
                }

                // Once a non-completed bonus is seen this stays false, so it ends true only when
                // every bonus is COMPLETED, or when there are none.
                if (isLastItemCompleted) {
                    isLastItemCompleted = bonusItem.bonus!!.metadata.state == ContentFeedItemBonusState.COMPLETED
                }
            }
        }

        // Example: states COMPLETED, UNLOCKED, LOCKED give firstUnlockedIndex 1 and a target of 1.
        // Three COMPLETED give target 2. With no unlocked card and not all completed, the target
        // is -1.
        val initialScrollPositionIndex = if (isLastItemCompleted) container.childCount - 1 else firstUnlockedIndex

        impressionTrackerListener = listener
        // The callback reports the current visible impressions on every scroll change through the
        // field rather than the captured parameter.
        horizontalScrollView.scrollChangeListener = { _, _, _, _ ->
            impressionTrackerListener?.onVisibleContentChanged(getVisibleImpressions())
        }

        // Scroll to one item before the initial position
        val scrollPosition = max(0, initialScrollPositionIndex - 1)
        // The map entry is written before the deferred scroll runs, so later binds of the same
        // section skip scrolling and leave the row where the user moved it.
        if (this.feedAdapter.scrollingPositionMap.containsKey(wrapperItem.sectionId).not()) {
            this.feedAdapter.scrollingPositionMap[wrapperItem.sectionId] = 0 // Placeholder to make sure we only add listener once
            // child.left is only meaningful once the children are laid out, which is why the
            // scroll is handed to afterMeasured.
            this.container.afterMeasured {
                this@BonusViewHolder.container.getChildAt(scrollPosition)?.let { child ->
                    horizontalScrollView.scrollTo(child.left, 0)
                }
            }
        }


    }
}
