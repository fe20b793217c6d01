package com.jaltatix.lyft.ui

import com.jaltatix.core.ext.setGone
import com.jaltatix.lyft.databinding.FragmentWalletBinding
import com.jaltatix.lyft.ui.feedback.FeedbackFormActivity

/**
 * [showFeedbackRequest] hides the rating card and opens the feedback form screen
 */
internal fun WalletFragment.showFeedbackRequest(binding: FragmentWalletBinding) {
    // Hide Module
    binding.llRatingCard.root.setGone()
    // Hiding the view is not enough on its own; the feedback flag is also cleared in the view
    // model.
    viewModel.setFeedbackModule(false)

    requireContext().also {
        // The form is told it was opened from the review request.
        startActivity(
            FeedbackFormActivity.getIntent(
                it,
                "feedback_review_request"
            )
        )
    }
}
