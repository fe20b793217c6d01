/*
 * Lays out one activation offer in a feed row: logo, title, description, expiration, a boost
 * toggle, a points label, a lock notice and a block of text lines. The init block styles the
 * inflated children once. Both feed-item bind overloads copy their fields into the parameterized
 * bind, which sets texts and visibilities from the given values. Cash back picks one of three
 * states: none, already activated, or boostable. In the boostable state, the toggle's finish
 * callback starts activateDaysRemainingAppearingAnimation when there is an expiration. The locked
 * flag is applied last, so it overrides the toggle's visibility.
 */
package com.solsaren.poweredby.ui.offers

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.TranslateAnimation
import androidx.constraintlayout.widget.ConstraintLayout
import com.solsaren.poweredby.ui.boost.BoostToggle
import com.solsaren.poweredby.ui.common.extensions.applyStyle
import com.solsaren.poweredby.ui.common.extensions.dp
import com.solsaren.poweredby.ui.common.extensions.gone
import com.solsaren.poweredby.ui.common.extensions.makeItFocusable
import com.solsaren.poweredby.ui.common.extensions.setBackgroundColor
import com.solsaren.poweredby.ui.common.extensions.setTextColor
import com.solsaren.poweredby.ui.common.extensions.setTypeface
import com.solsaren.poweredby.ui.common.extensions.visible
import com.solsaren.poweredby.ui.common.styles.FeedLockedStyle
import dosh.core.SectionContentItem
import dosh.core.model.CashBackRepresentableDetails
import dosh.core.model.Image
import dosh.core.model.OfferItemActivationDetails
import dosh.core.theme.PoweredByDoshFontStyle
import org.joda.time.DateTime
import s7.k_2
import x7.HorizontalActivationBinding

/**
 * The override methods below implement ActivationView, whose callers feed data only through the
 * bind overloads.
 */
class HorizontalActivationView : ConstraintLayout, ActivationView {

  constructor(context: Context) : super(context)

  constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

  constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

  /**
   * Passing this as the parent attaches the inflated layout to the view. Declared above init, so
   * it is already set when init reads it.
   */
  private val binding = HorizontalActivationBinding.inflate(LayoutInflater.from(context), this)

  init {
    // Clipping is off so activationDaysRemaining is not cut off while it starts 20dp to the right of its resting place.
    clipChildren = false
    clipToPadding = false

    with(binding.activationBoostToggle) {
      displayMode = BoostToggle.DisplayMode(
        cashBackAlignment = BoostToggle.CashBackAlignment.RIGHT
      )
      makeItFocusable()
    }
    with(binding.activationTitle) {
      setTextColor { darkText }
      setTypeface(PoweredByDoshFontStyle.Bold)
    }
    binding.activationDescription.setTypeface(PoweredByDoshFontStyle.Regular)
    binding.activationLocked.applyStyle(FeedLockedStyle)
    binding.activationTextItems.setTypeface(PoweredByDoshFontStyle.Regular)
    binding.activationBottomDivider.setBackgroundColor { lightGray }
    with(binding.activationPoints) {
      setTextColor { primary }
      setTypeface(PoweredByDoshFontStyle.Bold)
    }
  }

  /**
   * Builds a new AnimationSet on every call. The not-activated bind path calls it only after the
   * boost animation finishes and only when an expiration exists.
   */
  fun activateDaysRemainingAppearingAnimation() {
    // Fades the days remaining view in while sliding it in from the right.
    val animationDuration = 400L
    val alphaAnimation = AlphaAnimation(0f, 1f)
    alphaAnimation.duration = animationDuration

    val translateAnimation = TranslateAnimation(20.dp.toFloat(), 0f, 0f, 0f)
    // The slide runs 150ms longer than the fade (550ms against 400ms), so activationDaysRemaining is fully opaque before
    // it stops moving.
    translateAnimation.duration = animationDuration + 150L
    // The true argument makes both child animations share the set's interpolator.
    val animationSet = AnimationSet(true)
    animationSet.addAnimation(alphaAnimation)
    animationSet.addAnimation(translateAnimation)

    animationSet.setAnimationListener(object : Animation.AnimationListener {
      override fun onAnimationStart(animation: Animation?) {
        // activationDaysRemaining stays INVISIBLE until the set starts; it is never hidden again on end, so it stays
        // shown.
        binding.activationDaysRemaining.visibility = View.VISIBLE
      }

      override fun onAnimationEnd(animation: Animation?) {}

      override fun onAnimationRepeat(animation: Animation?) {}
    })

    binding.activationDaysRemaining.startAnimation(animationSet)
  }

  /**
   * Feed items pass their own text items through, unlike cards.
   */
  override fun bind(source: SectionContentItem.ContentFeedItemActivation, locked: Boolean, activationListener: BoostToggle.BoostListener) {
    bind(
      offerLogo = source.logo,
      offerTitle = source.title,
      offerDescription = source.description,
      offerItemActivationDetails = source.offerItemActivationDetails,
      cashBack = source.cashBack,
      expiration = source.expiration,
      locked = locked,
      textItems = source.textItems,
      activationListener = activationListener
    )
  }

  /**
   * Resolves the view by id through findViewById on each call, not through binding.
   */
  override fun bottomDivider(): View = findViewById(k_2.i0)

  override fun bind(source: SectionContentItem.ContentFeedItemActivationCard, locked: Boolean, activationListener: BoostToggle.BoostListener) {
    // Cards carry no text items, so activationTextItems is always hidden for them.
    bind(
      offerLogo = source.logo,
      offerTitle = source.title,
      offerDescription = source.description,
      offerItemActivationDetails = source.offerItemActivationDetails,
      cashBack = source.cashBack,
      expiration = source.expiration,
      locked = locked,
      textItems = null,
      activationListener = activationListener
    )
  }

  override fun bind(
    offerLogo: Image?,
    offerTitle: String?,
    offerDescription: String?,
    offerItemActivationDetails: OfferItemActivationDetails,
    cashBack: CashBackRepresentableDetails?,
    expiration: DateTime?,
    locked: Boolean,
    textItems: List<String>?,
    activationListener: BoostToggle.BoostListener
  ) {
    with(binding) {
      // rewardsInPoints is true only when cashBack is non-null and offersRewardsInNonFiatCurrency
      // returns true, so a null cashBack gives false. copy keeps the RIGHT alignment set in init.
      // It must be set before the branches below, because the not-activated branch reads it.
      activationBoostToggle.displayMode = activationBoostToggle.displayMode.copy(rewardsInPoints = cashBack?.offersRewardsInNonFiatCurrency() == true)
      // The answer may carry no logo (or no cash back, for an offer whose rate is not revealed yet).
      if (offerLogo != null) activationLogo.loadLogo(offerLogo) else activationLogo.logo.setImageDrawable(null)
      activationTitle.text = offerTitle
      activationDescription.text = offerDescription

      if (expiration != null) {
        activationExpiration.updateExpiration(expiration)
        activationExpiration.visible()
      } else {
        activationExpiration.gone()
      }

      // With no cash back, the toggle and points are hidden and activationDaysRemaining keeps its
      // space but shows nothing.
      if (cashBack == null) {
        activationBoostToggle.gone()
        activationPoints.gone()
        activationDaysRemaining.visibility = View.INVISIBLE
      } else if (offerItemActivationDetails.activated) {
        activationBoostToggle.visible()
        // The activated state shows no points label, whatever rewardsInPoints holds.
        activationBoostToggle.bindAsCashBack(cashBack, offerItemActivationDetails.activationId, expiration)
        activationPoints.gone()
        // Without an expiration activationDaysRemaining is never revealed.
        if (expiration != null) {
          // While the boost animation runs, the days remaining view is revealed once it finishes.
          if (!activationBoostToggle.animating) {
            activationDaysRemaining.visibility = View.VISIBLE
          }
        } else {
          // INVISIBLE rather than GONE keeps activationDaysRemaining's space, so the layout does not shift when it
          // appears.
          activationDaysRemaining.visibility = View.INVISIBLE
        }
      } else {
        activationBoostToggle.visible()
        activationDaysRemaining.visibility = View.INVISIBLE
        // For points rewards, cashBack.display is shown as text, e.g. a display of "500 pts"
        // appears in activationPoints.
        if (activationBoostToggle.displayMode.rewardsInPoints) {
          activationPoints.text = cashBack.display
          activationPoints.visible()
        } else {
          activationPoints.gone()
        }
        // The caller's listener is wrapped: onBoostStarted is passed on to activationListener, and
        // the finish event is handled here instead.
        activationBoostToggle.bindAsBoostable(
          cashBack,
          offerItemActivationDetails.activationId,
          offerItemActivationDetails.before,
          null,
          object : BoostToggle.BoostListener {
            // With no expiration, the days-remaining view stays INVISIBLE after the boost.
            override fun onBoostAnimationFinished() {
              if (expiration != null) {
                activateDaysRemainingAppearingAnimation()
              }
            }

            override fun onBoostStarted() {
              activationListener.onBoostStarted()
            }
          }
        )
      }

      // This runs after the cash-back branches, so a locked row hides the toggle even if a branch
      // above made it visible.
      if (locked) {
        activationLocked.visible()
        activationDescription.gone()
        activationBoostToggle.gone()
      } else {
        activationLocked.gone()
        activationDescription.visible()
      }

      // Items are joined one per line, e.g. ["A", "B"] shows "A\nB"; a null or empty list hides activationTextItems.
      if (!textItems.isNullOrEmpty()) {
        activationTextItems.visible()
        val builder = StringBuilder()
        textItems.forEachIndexed { index, item ->
          if (index != 0) {
            builder.append('\n')
          }
          builder.append(item)
        }
        activationTextItems.text = builder
        // Only the bottom padding is replaced; left, top and right keep their current values.
        activationTextItems.setPadding(activationTextItems.paddingLeft, activationTextItems.paddingTop, activationTextItems.paddingRight, 10.dp)
      } else {
        activationTextItems.gone()
      }
    }
  }
}
