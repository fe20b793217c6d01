/*
 * Specializes the content feed fragment with the given UI options. It turns off default rounded
 * corners, picks the logo header layout from the brand details header style, and applies the theme
 * helper to its views once the base fragment has created them.
 */
package com.solsaren.poweredby.ui.feed.contentfeed

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.solsaren.poweredby.R
import com.solsaren.poweredby.ui.DoshBrandDetailsHeaderStyle
import com.solsaren.poweredby.ui.PoweredByThemeHelper
import com.solsaren.poweredby.ui.PoweredByUiOptions
import com.solsaren.poweredby.ui.common.extensions.withViews

internal class PoweredByContentFeedFragment(factory: ViewModelProvider.Factory, private val uiOptions: PoweredByUiOptions) :
    ContentFeedFragment(factory) {

    override val defaultRounderCorners: Boolean = false

    private fun setupUiOptions() {
        // This needs the views, so it runs after super.onViewCreated.
        withViews {
            PoweredByThemeHelper(uiOptions = uiOptions).configure(this)
        }
    }

    /**
     * The when covers both header styles, so any new style needs its own layout here.
     */
    override val logoHeaderLayoutRes: Int get() = when (uiOptions.brandDetailsHeaderStyle) {
        DoshBrandDetailsHeaderStyle.DIAGONAL -> R.layout.feed_header_logo
        DoshBrandDetailsHeaderStyle.RECTANGLE -> R.layout.feed_header_logo_rectangle
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUiOptions()
    }
}
