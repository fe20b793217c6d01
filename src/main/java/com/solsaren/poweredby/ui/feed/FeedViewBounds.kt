package com.solsaren.poweredby.ui.feed

/**
 * This model represents the after-layout dimensions of our feed endless
 * recycler view.
 *
 * @property containerWidth Int
 * @property mapWidth Int
 * @property activationCardViewBounds ActivationCardViewBounds
 */
data class FeedViewBounds(
    val containerWidth: Int,
    val mapWidth: Int,
    val activationCardViewBounds: ActivationCardViewBounds,
) {
    /**
     * Column count and spacing that fit the width left after both horizontal margins.
     */
    data class ActivationCardViewBounds(
        val maxColumns: Int,
        val columnSpacing: Int
    )
}
