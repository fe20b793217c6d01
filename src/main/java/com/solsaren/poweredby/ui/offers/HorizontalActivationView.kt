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
import org.joda.time.DateTime as b_2
import s7.k_2
import x7.j2_2

/**
 * Rebinds on every call, so each bind sets the visibility of every view it touches and nothing
 * carries over from a previous offer.
 */
class HorizontalActivationView : ConstraintLayout, ActivationView {

  constructor(context: Context) : super(context)

  constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

  constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

  private val binding = j2_2.b(LayoutInflater.from(context), this)

  init {
    // Clipping is off so g is not cut off while it starts 20dp to the right of its resting place.
    clipChildren = false
    clipToPadding = false

    with(binding.b) {
      displayMode = BoostToggle.DisplayMode(
        cashBackAlignment = BoostToggle.CashBackAlignment.RIGHT
      )
      makeItFocusable()
    }
    with(binding.q) {
      setTextColor { darkText }
      setTypeface(PoweredByDoshFontStyle.Bold)
    }
    binding.j.setTypeface(PoweredByDoshFontStyle.Regular)
    binding.m.applyStyle(FeedLockedStyle)
    binding.p.setTypeface(PoweredByDoshFontStyle.Regular)
    binding.c.setBackgroundColor { lightGray }
    with(binding.d) {
      setTextColor { primary }
      setTypeface(PoweredByDoshFontStyle.Bold)
    }
  }

  fun activateDaysRemainingAppearingAnimation() {
    // Fades the days remaining view in while sliding it in from the right.
    val animationDuration = 400L
    val alphaAnimation = AlphaAnimation(0f, 1f)
    alphaAnimation.duration = animationDuration

    val translateAnimation = TranslateAnimation(20.dp.toFloat(), 0f, 0f, 0f)
    // The slide runs 150ms longer than the fade (550ms against 400ms), so g is fully opaque before
    // it stops moving.
    translateAnimation.duration = animationDuration + 150L
    // True makes both animations share the set's interpolator.
    val animationSet = AnimationSet(true)
    animationSet.addAnimation(alphaAnimation)
    animationSet.addAnimation(translateAnimation)

    animationSet.setAnimationListener(object : Animation.AnimationListener {
      override fun onAnimationStart(animation: Animation?) {
        // g stays INVISIBLE until the set starts; it is never hidden again on end, so it stays
        // shown.
        binding.g.visibility = View.VISIBLE
      }

      override fun onAnimationEnd(animation: Animation?) {}

      override fun onAnimationRepeat(animation: Animation?) {}
    })

    binding.g.startAnimation(animationSet)
  }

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

  override fun bottomDivider(): View = findViewById(k_2.i0)

  override fun bind(source: SectionContentItem.ContentFeedItemActivationCard, locked: Boolean, activationListener: BoostToggle.BoostListener) {
    // Cards carry no text items, so p is always hidden for them.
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
    expiration: b_2?,
    locked: Boolean,
    textItems: List<String>?,
    activationListener: BoostToggle.BoostListener
  ) {
    with(binding) {
      // Copy keeps the layout options set in init and only refreshes the points flag for this
      // offer.
      b.displayMode = b.displayMode.copy(rewardsInPoints = cashBack?.offersRewardsInNonFiatCurrency() == true)
      // The answer may carry no logo (or no cash back, for an offer whose rate is not revealed yet).
      if (offerLogo != null) n.loadLogo(offerLogo) else n.logo.setImageDrawable(null)
      q.text = offerTitle
      j.text = offerDescription

      if (expiration != null) {
        e.updateExpiration(expiration)
        e.visible()
      } else {
        e.gone()
      }

      if (cashBack == null) {
        b.gone()
        d.gone()
        g.visibility = View.INVISIBLE
      } else if (offerItemActivationDetails.activated) {
        b.visible()
        b.bindAsCashBack(cashBack, offerItemActivationDetails.activationId, expiration)
        d.gone()
        // Without an expiration g is never revealed.
        if (expiration != null) {
          // While the boost animation runs, the days remaining view is revealed once it finishes.
          if (!b.animating) {
            g.visibility = View.VISIBLE
          }
        } else {
          // INVISIBLE rather than GONE keeps g's space, so the layout does not shift when it
          // appears.
          g.visibility = View.INVISIBLE
        }
      } else {
        b.visible()
        g.visibility = View.INVISIBLE
        if (b.displayMode.rewardsInPoints) {
          d.text = cashBack.display
          d.visible()
        } else {
          d.gone()
        }
        b.bindAsBoostable(
          cashBack,
          offerItemActivationDetails.activationId,
          offerItemActivationDetails.before,
          null,
          object : BoostToggle.BoostListener {
            // Only onBoostStarted reaches the caller's listener; animation end is handled here.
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

      if (locked) {
        m.visible()
        j.gone()
        b.gone()
      } else {
        m.gone()
        j.visible()
      }

      // Items are joined one per line, e.g. ["A", "B"] shows "A\nB"; a null or empty list hides p.
      if (!textItems.isNullOrEmpty()) {
        p.visible()
        val builder = StringBuilder()
        textItems.forEachIndexed { index, item ->
          if (index != 0) {
            builder.append('\n')
          }
          builder.append(item)
        }
        p.text = builder
        p.setPadding(p.paddingLeft, p.paddingTop, p.paddingRight, 10.dp)
      } else {
        p.gone()
      }
    }
  }
}
