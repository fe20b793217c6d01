package com.solsaren.poweredby.ui.common.pager

import android.content.Context
import android.view.animation.DecelerateInterpolator
import android.widget.Scroller
import dosh.core.theme.PoweredByDoshColor
import dosh.core.theme.PoweredByDoshPalette

/** The colour of a pager's title: the theme's text colour. */
internal object TitleTextColor : (PoweredByDoshPalette) -> PoweredByDoshColor {
    override fun invoke(palette: PoweredByDoshPalette): PoweredByDoshColor = palette.darkText
}

/** Moves a pager to the next page slower than the platform does, so the change can be followed. */
internal class ViewPagerScroller(context: Context) : Scroller(context, DecelerateInterpolator()) {
    override fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int, duration: Int) {
        super.startScroll(startX, startY, dx, dy, PAGE_DURATION)
    }

    override fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int) {
        super.startScroll(startX, startY, dx, dy, PAGE_DURATION)
    }

    private companion object {
        const val PAGE_DURATION = 600
    }
}
