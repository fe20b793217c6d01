/*
 * Animates the offers search screen out by reversing the enter motion, using the same helpers with
 * their flags flipped, and then hides the view with GONE. It extends the androidx Visibility
 * transition in MODE_OUT, so only disappearing views get an animator.
 */
package com.solsaren.poweredby.ui.feed.search

import android.animation.Animator
import android.animation.AnimatorSet
import android.view.View
import android.view.ViewGroup
import androidx.transition.TransitionValues
import androidx.transition.Visibility
import com.solsaren.poweredby.ui.common.extensions.dp
import com.solsaren.poweredby.ui.utils.AbstractAnimatorListener
import dosh.core.theme.PoweredByDoshCommonColors
import x7.OffersSearchBinding

class OffersSearchReturnTransition: Visibility() {

    init {
        mode = MODE_OUT
    }

    override fun onDisappear(sceneRoot: ViewGroup, view: View, startValues: TransitionValues?, endValues: TransitionValues?): Animator?  {
        // Binds from the start-values view rather than the view parameter; if there is no start
        // view, no animation runs.
        return startValues?.view?.run {
            val binding = OffersSearchBinding.bind(this)
            AnimatorSet().apply {
                // No child has a start delay, so the 300 ms translations set the total length. The
                // hint and the alpha fades finish earlier, at 110 ms and 170 ms.
                playTogether(
                    listOf(
                        cancelTextAnimator(binding),
                        searchFieldAnimator(binding),
                        locationFieldAnimator(binding)
                    )
                )
                addListener(object: AbstractAnimatorListener() {
                    override fun onAnimationEnd(animation: Animator) {
                        // Setting GONE only after the whole set ends keeps the view laid out while
                        // its parts fade.
                        this@run.visibility = View.GONE
                    }
                })
            }
        }
    }

    private fun searchFieldAnimator(binding: OffersSearchBinding): Animator {
        return with(SearchAnimatorHelper) {
            createHintColorAnimator(binding.safeSearchTermField, true, PoweredByDoshCommonColors.SILVER_CHALICE.nativeColor).apply {
                duration = 110L
            }
        }
    }

    private fun locationFieldAnimator(binding: OffersSearchBinding): Animator {
        return AnimatorSet().apply {
            with(SearchAnimatorHelper) {
                val locationField = binding.safeLocationField
                playTogether(
                    createAlphaAnimator(locationField, true).apply {
                        duration = 110L
                    },
                    createTranslateAnimatorY(locationField, binding.locationAnchor.top - locationField.top, false).apply {
                        duration = 300L
                    }
                )
            }
        }
    }

    private fun cancelTextAnimator(binding: OffersSearchBinding): Animator {
        return AnimatorSet().apply {
            with(SearchAnimatorHelper) {
                val cancelButton = binding.safeCancelButton
                playTogether(
                    createAlphaAnimator(cancelButton, true).apply {
                        duration = 170L
                    },
                    createTranslateAnimatorX(cancelButton, (-20).dp, false).apply {
                        duration = 300L
                    }
                )
            }
        }
    }
}
