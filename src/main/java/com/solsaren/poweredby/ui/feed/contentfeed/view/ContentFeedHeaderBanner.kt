/*
 * Builds a full-bleed banner header for the content feed by inflating a layout, then binding
 * title, detail, a round back button and an optional remote image. The base class calls createView
 * first, and doBind runs later on that inflated view. Binding pins the collapsing toolbar so it no
 * longer scrolls. It paints the banner transparent over the app background, and loads the image
 * with Glide under a scrim colour filter. Top insets go to an inner detail header rather than the
 * root, and the banner always reports square corners.
 */
package com.solsaren.poweredby.ui.feed.contentfeed.view

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import c8.SystemUiHelper
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.solsaren.poweredby.ui.PoweredByDoshIconFactory
import com.solsaren.poweredby.ui.common.extensions.addBackButtonContentDescription
import com.solsaren.poweredby.ui.common.extensions.makeItFocusable
import com.solsaren.poweredby.ui.common.extensions.setAccessibilityText
import com.solsaren.poweredby.ui.common.extensions.setBackgroundColor
import com.solsaren.poweredby.ui.common.extensions.setScaleMode
import com.solsaren.poweredby.ui.common.extensions.setTextOrGone
import com.solsaren.poweredby.ui.common.extensions.setTypeface
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import dosh.core.model.feed.ContentFeedScreen
import dosh.core.theme.PoweredByDoshCommonColors
import dosh.core.theme.PoweredByDoshFontStyle
import dosh.core.theme.PoweredByDoshSemanticColors
import s7.R
import x7.ContentFeedHeaderBannerBinding

class ContentFeedHeaderBanner : ContentFeedHeaderWrapper<ContentFeedScreen.Header.Banner>() {

    override fun createView(activity: Activity, topView: FrameLayout, systemUiHelper: SystemUiHelper?): View {
        // With no parent passed, the root's layout attributes are not applied here; the collapsing
        // toolbar gives it default params when the base class adds it.
        return LayoutInflater.from(activity).inflate(R.layout.poweredby_content_feed_header_banner, null)
    }

    override fun viewForTopInsets(): View {
        // Only this inner header takes the top-inset adjustment, not the whole banner.
        return view.findViewById<View>(R.id.content_header_banner_detail_header)
    }

    override fun doBind(
        header: ContentFeedScreen.Header.Banner,
        activity: Activity,
        appBarLayout: AppBarLayout,
        collapsingToolbarLayout: CollapsingToolbarLayout,
        topView: FrameLayout
    ) {
        val params = collapsingToolbarLayout.layoutParams as AppBarLayout.LayoutParams
        // Clearing every scroll flag stops the collapsing toolbar from scrolling or collapsing
        // with the feed.
        params.scrollFlags = SCROLL_FLAG_DISABLE_SCROLL

        with(ContentFeedHeaderBannerBinding.bind(view)) {
            navigationBar.apply {
                setBackgroundColor(PoweredByDoshCommonColors.TRANSPARENT)
                hideSeparator()
            }
            headerImage.setBackgroundColor { PoweredByDoshSemanticColors.CLEAR }
            title.apply {
                text = header.title
                setTypeface(PoweredByDoshFontStyle.Light)
            }
            detail.apply {
                this.setTextOrGone(header.detail)
                setTypeface(PoweredByDoshFontStyle.Medium)
            }
            backButton.apply {
                background = PoweredByDoshIconFactory.getDarkTextTransparentCircle(context)
                makeItFocusable(false)
                // Back is routed through the activity's own back handling, so the header needs no
                // reference to navigation code.
                setOnClickListener { activity.onBackPressed() }
                addBackButtonContentDescription()
            }
            view.setBackgroundColor { PoweredByDoshSemanticColors.APP_BACKGROUND }
            // With no image in the model, the image view keeps only the clear background set
            // above.
            header.image?.let { image ->
                headerImage?.apply {
                    setAccessibilityText(image.accessibilityText)
                    Glide.with(this)
                        .load(image.url)
                        .apply(RequestOptions().setScaleMode(image.scalingMode))
                        .into(this)
                    // The filter is set on the view, not the request, so it tints whatever
                    // drawable Glide later places into it.
                    setColorFilter(ContextCompat.getColor(activity, R.color.poweredby_scrim_color))
                }
            }
        }
    }

    override fun showRoundCorners(): Boolean {
        // Fixed false, unlike the basic header, which lets its constructor decide.
        return false
    }

}
