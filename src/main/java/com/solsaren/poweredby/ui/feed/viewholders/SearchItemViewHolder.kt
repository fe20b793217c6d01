/*
 * Draws the feed's search bar header and keeps it in one of three states chosen in bind. These are
 * the entered search text with a title and clear button, a placeholder prompt, or no criteria at
 * all. The init block only sets the icon, colours and fonts, once per holder. bind sets content,
 * visibility, card elevation and click handlers each time, then calls animateSearch. A tap on the
 * row opens the search deep link, while the clear button reports onClearSearch to the listener.
 */
package com.solsaren.poweredby.ui.feed.viewholders

import android.animation.Animator
import android.animation.AnimatorSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.solsaren.poweredby.ui.PoweredByDoshIconFactory
import com.solsaren.poweredby.ui.common.extensions.gone
import com.solsaren.poweredby.ui.common.extensions.dp
import com.solsaren.poweredby.ui.common.extensions.makeItFocusable
import com.solsaren.poweredby.ui.common.extensions.setTextColor
import com.solsaren.poweredby.ui.common.extensions.setTypeface
import com.solsaren.poweredby.ui.common.extensions.visible
import com.solsaren.poweredby.ui.feed.FeedItemWrapper
import com.solsaren.poweredby.ui.feed.FeedListener
import com.solsaren.poweredby.ui.feed.ImpressionTrackingViewHolder
import com.solsaren.poweredby.ui.feed.search.SearchAnimatorHelper

import dosh.cae.event.ImpressionMetadata
import dosh.core.theme.PoweredByDoshFontStyle

import s7.R

import x7.SearchItemBinding

class SearchItemViewHolder(
    itemView: View
) : ImpressionTrackingViewHolder<FeedItemWrapper.HeaderItem.SearchBarItem, FeedListener>(itemView) {

    private val binding = SearchItemBinding.bind(itemView)
    private val searchValueTitle = binding.searchItemValueTitle
    private val searchValueText = binding.searchItemValueText
    private val searchValueClearButton = binding.searchItemClear
    private val searchPlaceHolder = binding.searchItemPlaceholder
    private val searchCriteriaContainer = binding.searchItemCriteria
    private val searchView = binding.searchItemCard
    private val searchIcon = binding.searchItemIcon

    init {
        itemView.makeItFocusable()
        searchIcon.setImageDrawable(PoweredByDoshIconFactory.getFeedSearchIcon(searchIcon.context))

        searchPlaceHolder.apply {
            setTextColor { darkGray }
            setTypeface(PoweredByDoshFontStyle.Regular)
        }

        searchValueTitle.apply {
            setTextColor { darkText }
            setTypeface(PoweredByDoshFontStyle.Medium)
        }

        searchValueText.apply {
            setTextColor { darkText }
            setTypeface(PoweredByDoshFontStyle.Medium)
        }

    }

    /**
     * Runs on every bind with the wrapper's animateExit flag; the list holds only the icon
     * animator, played inside an outer set.
     */
    private fun animateSearch(exit: Boolean) {
        val searchAnimatorSet = AnimatorSet()
        val animators = mutableListOf<Animator>()

        animators.add(searchIconAnimator(exit))

        searchAnimatorSet.playTogether(animators)
        // A duration on an AnimatorSet is applied to each child, so both the fade and the slide of
        // the icon last 300 ms, whatever durations the helper gave them.
        searchAnimatorSet.duration = 300L
        searchAnimatorSet.start()
    }

    /**
     * Fades and slides the search icon by -10 dp. The alpha animator gets `exit` and the translation
     * gets the inverse flag.
     */
    private fun searchIconAnimator(exit: Boolean): Animator {
        val animatorSet = AnimatorSet()
        animatorSet.playTogether(
            SearchAnimatorHelper.createAlphaAnimator(searchIcon, exit),
            SearchAnimatorHelper.createTranslateAnimatorX(searchIcon, (-10).dp, !exit)
        )
        return animatorSet
    }

    override fun getVisibleImpressions(): List<ImpressionMetadata>? {
        // Null when nothing has been bound yet; otherwise one impression keyed by the search id.
        return lastWrapperItem?.headerItem?.search?.let {
            listOf<ImpressionMetadata>(
                ImpressionMetadata(it.id,
                    CONTENT_FEED_ITEM_VIEW_EVENT_NAME, null, it.analytics)
            )
        }
    }

    override fun bind(wrapperItem: FeedItemWrapper.HeaderItem.SearchBarItem, listener: FeedListener) {
        super.bind(wrapperItem, listener)
        val inlineSearch = wrapperItem.headerItem.search
        val searchText = wrapperItem.searchText
        when {
            // Entered text wins over the placeholder: with searchText "coffee" this branch runs
            // even if feedPlaceholder is set, while null or "" falls through.
            searchText.isNullOrEmpty().not() -> {
                searchValueTitle.text = inlineSearch.feedValueTitle
                searchCriteriaContainer.visible()
                searchValueText.text = searchText
                searchValueClearButton.visible()
                searchValueTitle.visible()
                searchValueText.visible()
                searchPlaceHolder.gone()

            }
            // Reached only with no search text; shows the prompt and hides the value views and the
            // clear button.
            inlineSearch.feedPlaceholder != null -> {
                searchCriteriaContainer.visible()
                searchPlaceHolder.text = inlineSearch.feedPlaceholder
                searchPlaceHolder.visible()
                searchValueTitle.gone()
                searchValueText.gone()
                searchValueClearButton.gone()
            }
            else -> {
                // Neither text nor placeholder is present, so the whole criteria area is hidden.
                searchPlaceHolder.gone()
                searchCriteriaContainer.gone()
            }
        }

        // Raises the card when the wrapper asks for a shadow: hasShadow true gives 15 dp converted
        // to pixels, false lays it flat at 0.
        val moveUp = if (wrapperItem.hasShadow) 15 else 0
        searchView.cardElevation = moveUp.dp.toFloat()
        // Listeners are replaced on every bind so they use the current listener and the current
        // urlAction, not those of an earlier item.
        itemView.setOnClickListener { listener.onDeepLinkAction(inlineSearch.urlAction) }

        searchValueClearButton.setOnClickListener {
            listener.onClearSearch()
        }
        searchValueClearButton.makeItFocusable()

        animateSearch(wrapperItem.animateExit)
    }

    companion object {
        fun create(layoutInflater: LayoutInflater, parent: ViewGroup) =
            SearchItemViewHolder(layoutInflater.inflate(R.layout.search_item, parent, false))
    }
}
