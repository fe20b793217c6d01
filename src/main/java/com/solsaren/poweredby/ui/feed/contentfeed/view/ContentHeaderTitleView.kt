/*
 * Builds a content-feed header as a navigation bar with a back button, a title area and an
 * optional item on the right. createView creates the NavigationBarLayout and stores it in a
 * lateinit field, so it must run before doBind, which reads that field at every step. doBind pins
 * the collapsing toolbar in place, resets the bar, sets the back icon, and then hands the title to
 * setupTitle and the right item to setupRightItem. Taps on the subtitle or the right item go to
 * the constructor's actionListener, but only when the model carries an action.
 */
package com.solsaren.poweredby.ui.feed.contentfeed.view

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.solsaren.poweredby.ui.PoweredByDoshIconFactory
import com.solsaren.poweredby.ui.common.NavigationBarLayout
import com.solsaren.poweredby.ui.common.extensions.applyToolbarStyle
import com.solsaren.poweredby.ui.common.extensions.gone
import com.solsaren.poweredby.ui.common.extensions.makeItFocusable
import com.solsaren.poweredby.ui.common.extensions.setDynamicColorContrast
import com.solsaren.poweredby.ui.common.extensions.setImageBase64
import com.solsaren.poweredby.ui.common.extensions.setTextColor
import com.solsaren.poweredby.ui.common.extensions.setTypeface
import com.solsaren.poweredby.ui.common.extensions.visible
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import c8.SystemUiHelper
import x7.NavIconItemBinding
import x7.NavSubtitleBinding
import x7.NavTextItemBinding
import dosh.core.model.DynamicColor
import dosh.core.model.UrlAction
import dosh.core.model.feed.ContentFeedScreen
import dosh.core.theme.PoweredByDoshFontStyle
import dosh.core.theme.PoweredByDoshTheme

/**
 * programName replaces the header's dynamic title or subtitle when the model's flags ask for it,
 * and actionListener receives each UrlAction tapped in the bar.
 */
class ContentHeaderTitleView(
    private val programName: String?,
    private val actionListener: ((UrlAction) -> Unit)
) : ContentFeedHeaderWrapper<ContentFeedScreen.Header.TitleView>() {

    /**
     * This field is assigned only in createView, so reading it before that call throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var navigationBarLayout: NavigationBarLayout

    override fun createView(activity: Activity, topView: FrameLayout, systemUiHelper: SystemUiHelper?): View {
        navigationBarLayout = NavigationBarLayout(activity)
        return navigationBarLayout
    }

    override fun viewForTopInsets(): View = view

    override fun doBind(
        header: ContentFeedScreen.Header.TitleView,
        activity: Activity,
        appBarLayout: AppBarLayout,
        collapsingToolbarLayout: CollapsingToolbarLayout,
        topView: FrameLayout
    ) {
        // Keep the toolbar from scrolling or collapsing
        val layoutParams = collapsingToolbarLayout.layoutParams as AppBarLayout.LayoutParams
        // A flag value of 0 clears every scroll flag on this AppBarLayout child; the cast above
        // throws a ClassCastException if the collapsing toolbar's params are not AppBarLayout
        // params.
        layoutParams.scrollFlags = 0

        // The bar is reset before anything is set on it because the title and right-item steps
        // below add views with addView rather than replacing them.
        navigationBarLayout.reset()
        navigationBarLayout.setLeftIconDrawable(
            PoweredByDoshIconFactory.getNavBackButton(navigationBarLayout.context)
        )

        // Tapping the left container hands back navigation to the activity's onBackPressed.
        navigationBarLayout.leftContainerClickListener = { activity.onBackPressed() }
        navigationBarLayout.leftContainer.makeItFocusable()

        setupTitle(header.title, header.titleView)
        setupRightItem(header.rightItem)
    }

    /**
     * If useProgramNameForSubtitle is true and programName is null, the result is "" through
     * orEmpty; if the flag is false, a null dynamicSubtitle also becomes "".
     */
    private fun determineSubtitle(titleView: ContentFeedScreen.NavBarTitleView.Subtitle): String =
        (if (titleView.useProgramNameForSubtitle) programName else titleView.dynamicSubtitle).orEmpty()

    /**
     * Uses the same rule as determineSubtitle: with useProgramNameForTitle false and dynamicTitle
     * "Offers", the result is "Offers", and a null choice becomes "".
     */
    private fun determineTitle(titleView: ContentFeedScreen.NavBarTitleView.Title): String =
        (if (titleView.useProgramNameForTitle) programName else titleView.dynamicTitle).orEmpty()

    /**
     * The plain title argument is used only in the else branch, that is, when titleView is null or
     * another NavBarTitleView subtype.
     */
    private fun setupTitle(title: String?, titleView: ContentFeedScreen.NavBarTitleView?) {
        when(titleView) {
            is ContentFeedScreen.NavBarTitleView.Title -> {
                navigationBarLayout.setTitle(determineTitle(titleView))
            }
            is ContentFeedScreen.NavBarTitleView.Subtitle -> {
                // The binding is inflated against middleContainer only for its layout parameters
                // (attachToParent is false) and is then added to the bar itself with section
                // MIDDLE.
                val view = NavSubtitleBinding.inflate(
                    LayoutInflater.from(navigationBarLayout.context),
                    navigationBarLayout.middleContainer,
                    false
                ).also {
                    val layoutParams = NavigationBarLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    layoutParams.section = NavigationBarLayout.Section.MIDDLE
                    navigationBarLayout.addView(it.root, layoutParams)
                }

                // One listener serves both the subtitle label and its icon; it does nothing when
                // subtitleAction is null.
                val subtitleClickListener: View.OnClickListener = View.OnClickListener {
                    titleView.subtitleAction?.let {
                        actionListener.invoke(it)
                    }
                }

                with(view.titleLabel) {
                    // The title label shows titleView.title as given, so programName is never put
                    // in the title on this branch, only in the subtitle.
                    text = titleView.title
                    makeItFocusable()
                    applyToolbarStyle()
                }

                with(view.subtitleLabel) {
                    text = determineSubtitle(titleView)
                    makeItFocusable()
                    setOnClickListener(subtitleClickListener)
                    // The subtitle takes the toolbar's title color and title font, so it matches
                    // the title text apart from the weight passed below.
                    setTextColor(PoweredByDoshTheme.getPoweredByDoshTheme(context).toolbarStyle.titleColor)
                    typeface = PoweredByDoshFontStyle.toTypeface(
                        context,
                        PoweredByDoshTheme.getPoweredByDoshTheme(context).toolbarStyle.titleFont,
                        500
                    )
                }

                // The icon is shown and made clickable only when an icon string is present; the
                // null check below hides it otherwise, so its visibility is set explicitly on
                // every bind.
                val subtitleRightIcon = titleView.subtitleRightIcon
                if (subtitleRightIcon != null) {
                    with(view.subtitleIcon) {
                        visible()
                        setImageBase64(subtitleRightIcon)
                        makeItFocusable()
                        setOnClickListener(subtitleClickListener)
                    }
                }

                if (subtitleRightIcon == null) {
                    view.subtitleIcon.gone()
                }
            }
            else -> {
                navigationBarLayout.setTitle(title.orEmpty())
            }
        }
    }

    /**
     * A single params object with section RIGHT is created per call, and at most one branch adds a
     * view with it.
     */
    private fun setupRightItem(rightItem: ContentFeedScreen.NavBarItem?) {
        val layoutParams = NavigationBarLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        layoutParams.section = NavigationBarLayout.Section.RIGHT

        // The interactive palette color is looked up before the branch, even when rightItem is
        // null and no badge is drawn.
        val badgeColorHex = PoweredByDoshTheme.getPoweredByDoshTheme(navigationBarLayout.context).palette.interactive.hex
        when(rightItem) {
            is ContentFeedScreen.NavBarItem.Icon -> {
                val binding = NavIconItemBinding.inflate(
                    LayoutInflater.from(navigationBarLayout.context),
                    navigationBarLayout.rightContainer,
                    false
                )
                with(binding.iconView) {
                    // accessibilityTitle becomes the content description, and the icon is tinted
                    // with the toolbar's icon color.
                    contentDescription = rightItem.accessibilityTitle
                    setImageBase64(rightItem.icon, PoweredByDoshTheme.getPoweredByDoshTheme(context).toolbarStyle.iconColor.nativeColor)
                }
                with(binding.badge) {
                    // A badge of null or "" hides the view; a badge of "3" shows "3" with contrast
                    // derived from the interactive color.
                    if (rightItem.badge.isNullOrEmpty()) {
                        gone()
                    } else {
                        visible()
                        setDynamicColorContrast(DynamicColor(badgeColorHex, null))
                        text = rightItem.badge
                    }
                    // The typeface and background are applied even when the badge is gone, so they
                    // are already in place if a later bind shows it.
                    setTypeface(PoweredByDoshFontStyle.Medium)
                    background = PoweredByDoshIconFactory.getButtonBackground(context) { palette ->
                        palette.interactive
                    }
                }

                // The whole item root takes focus and clicks, and a tap forwards rightItem.action
                // only when it is non-null.
                binding.root.makeItFocusable()
                with(binding.root) {
                    setOnClickListener {
                        rightItem.action?.let {
                            actionListener(it)
                        }
                    }
                    navigationBarLayout.addView(this, layoutParams)
                }
            }
            is ContentFeedScreen.NavBarItem.Text -> {
                // A text item follows the icon branch step for step, except that the label is
                // colored with the toolbar's icon color instead of showing a tinted image.
                val binding = NavTextItemBinding.inflate(
                    LayoutInflater.from(navigationBarLayout.context),
                    navigationBarLayout.rightContainer,
                    false
                )
                with(binding.textView) {
                    text = rightItem.title
                    setTextColor(PoweredByDoshTheme.getPoweredByDoshTheme(context).toolbarStyle.iconColor)
                    setTypeface(PoweredByDoshFontStyle.Medium)
                }
                with(binding.badge) {
                    if (rightItem.badge.isNullOrEmpty()) {
                        gone()
                    } else {
                        visible()
                        setDynamicColorContrast(DynamicColor(badgeColorHex, null))
                        text = rightItem.badge
                    }
                    setTypeface(PoweredByDoshFontStyle.Medium)
                    background = PoweredByDoshIconFactory.getButtonBackground(context) { palette ->
                        palette.interactive
                    }
                }
                binding.root.makeItFocusable()
                with(binding.root) {
                    setOnClickListener {
                        rightItem.action?.let {
                            actionListener(it)
                        }
                    }
                    navigationBarLayout.addView(this, layoutParams)
                }
            }
            // With no right item, nothing is added to the right section.
            null -> Unit
        }
    }

    /**
     * This header reports that it does not want rounded corners.
     */
    override fun showRoundCorners() = false
}
