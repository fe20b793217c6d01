package com.solsaren.poweredby.ui.common.pager

/** Told how the pages of a looping pager move. */
interface LoopPageChangeListener {
    /** How much of each page shows, by its real position, 0 to 1. */
    fun onPageScrolled(positionOffsets: List<Float>)

    fun onPagesReset(pageCount: Int)

    fun onPageSelected(position: Int)
}
