/*
 * Animates the offers search screen into place: the cancel button, the location field and the
 * search hint animate together. When all of them finish, the keyboard opens on the search term
 * field if it is empty, and otherwise on the search input. This is a platform
 * android.transition.Transition, unlike the androidx-based return transition, so it must be used
 * with the matching transition framework.
 */
package com.solsaren.poweredby.ui.feed.search

import android.animation.Animator
import android.animation.AnimatorSet
import android.transition.Transition
import android.transition.TransitionValues
import android.view.ViewGroup
import com.solsaren.poweredby.ui.common.extensions.dp
import com.solsaren.poweredby.ui.utils.AbstractAnimatorListener
import com.solsaren.poweredby.ui.utils.SpringInterpolator
import com.solsaren.poweredby.ui.utils.UiUtil
import dosh.core.theme.PoweredByDoshCommonColors
import x7.OffersSearchBinding

class OffersSearchEnterTransition: Transition() {

    /**
     * The start and end markers give the framework a pair of values for the view; createAnimator
     * never reads them.
     */
    override fun captureEndValues(transitionValues: TransitionValues?) {
        transitionValues?.values?.put("OffersSearchEnterTransition", 1f)
    }

    override fun captureStartValues(transitionValues: TransitionValues?) {
        transitionValues?.values?.put("OffersSearchEnterTransition", 0f)
    }

    override fun createAnimator(sceneRoot: ViewGroup?, startValues: TransitionValues?, endValues: TransitionValues?): Animator? {
        // When there is no end view, this returns null and no animation runs. The view must be
        // inflated from the offers search layout, because bind looks up its child views.
        return endValues?.view?.run {
            val binding = OffersSearchBinding.bind(this)
            AnimatorSet().apply {
                // With the delays set below, the children span 0–300 ms for the cancel button,
                // 80–380 ms for the location field and 130–450 ms for the hint, so the end
                // listener fires at about 450 ms.
                playTogether(
                    listOf(
                        cancelTextAnimator(binding),
                        searchFieldAnimator(binding),
                        locationFieldAnimator(binding)
                    )
                )
                addListener(object: AbstractAnimatorListener() {
                    override fun onAnimationEnd(animation: Animator) {
                        handleAnimationEnd(binding)
                    }
                })
            }
        }
    }

    private fun handleAnimationEnd(binding: OffersSearchBinding) = with(binding) {
        (if (safeSearchTermField.text?.isEmpty() == true) {
            safeSearchTermField
        } else {
            searchInput
        }).run(UiUtil::showKeyboard)
    }

    private fun searchFieldAnimator(binding: OffersSearchBinding): Animator {
        return with(SearchAnimatorHelper) {
            createHintColorAnimator(binding.safeSearchTermField, false, PoweredByDoshCommonColors.SILVER_CHALICE.nativeColor).apply {
                startDelay = 130L
                duration = 320L
            }
        }
    }

    private fun locationFieldAnimator(binding: OffersSearchBinding): Animator {
        return AnimatorSet().apply {
            with(SearchAnimatorHelper) {
                val locationField = binding.safeLocationField
                // The Y offset is the anchor's top minus the field's top. For example, an anchor
                // at 200 px and a field at 120 px give an offset of 80 px.
                playTogether(
                    createAlphaAnimator(locationField, false),
                    createTranslateAnimatorY(
                        locationField,
                        binding.locationAnchor.top - locationField.top,
                        true
                    )
                )
            }

            startDelay = 80L
            duration = 300L
            interpolator = SpringInterpolator(0.8f)
        }
    }

    private fun cancelTextAnimator(binding: OffersSearchBinding): Animator {
        return AnimatorSet().apply {
            with(SearchAnimatorHelper) {
                val cancelButton = binding.safeCancelButton
                playTogether(
                    createAlphaAnimator(cancelButton, false),
                    createTranslateAnimatorX(cancelButton, (-20).dp, true)
                )
            }
            duration = 300L
        }
    }
}
