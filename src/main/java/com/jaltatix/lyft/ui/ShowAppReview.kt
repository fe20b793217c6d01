package com.jaltatix.lyft.ui

import com.jaltatix.core.ext.setGone
import com.jaltatix.lyft.databinding.FragmentWalletBinding

/**
 * [showAppReview] hides the rating card, marks the review module as complete
 * and launches the market
 */
internal fun WalletFragment.showAppReview(binding: FragmentWalletBinding) {
    // Hide Module
    binding.llRatingCard.root.setGone()
    viewModel.setAppReviewModule(false)
    // Unlike the feedback path, this marks the review module complete before launching the market.
    viewModel.updateReviewModule("complete")
    launchMarket()
}
