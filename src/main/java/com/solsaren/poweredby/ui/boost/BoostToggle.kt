/*
 * A ConstraintLayout widget that shows a cash-back value in one of two ways: as a plain value, or
 * as a two-tab toggle that reveals a boosted value when the tab changes. bindAsCashBack sets up
 * the plain state. bindAsBoostable fills in the tabs and installs a tab-change callback that swaps
 * in the boost value and starts an animation: first a ripple, then the toggle shrinks away while
 * the value, label and expiration appear. The fields animating, activationId, nextBoostableState
 * and boostListener hold state across binds. A boostable bind for the same activation during an
 * animation is stored and replayed when it ends. Assigning displayMode reapplies theme colors and
 * layout constraints, and the binds and animators also read it when they run.
 */
package com.solsaren.poweredby.ui.boost

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat

import com.solsaren.poweredby.ui.PoweredByDoshIconFactory
import com.solsaren.poweredby.ui.common.extensions.invisible
import com.solsaren.poweredby.ui.common.extensions.setEvenScale
import com.solsaren.poweredby.ui.common.extensions.setTextColor
import com.solsaren.poweredby.ui.common.extensions.setTypeface
import com.solsaren.poweredby.ui.common.extensions.visible
import com.solsaren.poweredby.ui.utils.CancellableAnimatorListener

import dosh.core.model.CashBackRepresentableDetails
import dosh.core.theme.PoweredByDoshCommonColors
import dosh.core.theme.PoweredByDoshFontStyle
import dosh.core.theme.PoweredByDoshTheme

import org.joda.time.DateTime as ExpirationDetails

import s7.R

import x7.BoostToggleBinding

class BoostToggle : ConstraintLayout {
    companion object {
        private const val ALPHA_INVISIBLE = 0.0F
        private const val ALPHA_OPAQUE = 1.0F

        /**
         * Zero scale collapses a view to nothing; it is the start of every grow-in animation and
         * the resting scale of the ripple.
         */
        private const val SCALE_SMALL = 0.0F
        private const val SCALE_NORMAL = 1.0F

        /**
         * Blank text shown in the left tab when no lower value is supplied, so the tab still has
         * content.
         */
        private const val BEFORE_VALUE_FALLBACK = "     "
        /**
         * Start of the font-size animation and default of updateFinalCashBackLabelTextSize;
         * TextView.setTextSize(float) reads it as sp.
         */
        private const val BASE_CASH_BACK_VALUE_FONT_SIZE = 20f
    }
    
    /**
     * Read only by updateDisplayMode: RIGHT clears start constraints and pins the toggle and tap
     * label to the parent end, while CENTER pins views to both parent edges.
     */
    enum class CashBackAlignment {
        CENTER, RIGHT
    }

    /**
     * Applied by updateTheme; DARK and FEATURED_DARK share background and colors and differ only
     * in the value typeface (Bold versus Medium), while LIGHT uses the light background resource
     * and white text.
     */
    enum class Theme {
        LIGHT, DARK, FEATURED_DARK
    }

    /**
     * Options read by updateDisplayMode on assignment, and again at bind time and when animators
     * are built, so a change made mid-animation only affects later reads.
     */
    data class DisplayMode(
        val theme: Theme = Theme.DARK,
        val showExpiration: Boolean = true,
        val cashBackAlignment: CashBackAlignment = CashBackAlignment.CENTER,
        val showTapToBoostLabel: Boolean = true,
        val showCashBackLabel: Boolean = true,
        val boostExpirationMode: BoostExpirationMode = BoostExpirationMode(),
        val rewardsInPoints: Boolean = false,
        val showCashBackValueBeforeActivate: Boolean = true, // Otherwise the cash back value stays hidden until the boost is activated
        val animateCashBackValue: Boolean = true,
    )

    /**
     * onBoostStarted is called when the boost animator starts; onBoostAnimationFinished is called
     * when it ends and defaults to doing nothing.
     */
    interface BoostListener {
        fun onBoostStarted()
        fun onBoostAnimationFinished() {}
    }

    /**
     * Snapshot of a bindAsBoostable call, without its listener, taken when the call arrives during
     * an animation for the same activation; the field named context carries the activation id.
     */
    data class BoostableState(
        val label: String?,
        val low: String?,
        val top: String?,
        val boostValue: String?,
        val expiration: ExpirationDetails?,
        val context: String
    )

    /**
     * Id of the last bind that went past the early-return check; a new bind with the same id while
     * animating is deferred or reduced to a text update.
     */
    private var activationId: String? = null

    /**
     * Inflated with this layout passed as parent, so the toggle's child views live directly in
     * this ConstraintLayout and the ConstraintSet ids below refer to them.
     */
    private val binding = BoostToggleBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Animator returned by startBoostAnimator; cancelCurrentAnimation cancels it.
     */
    private var boostAnimator: Animator? = null
    private var boostListener: BoostListener? = null
    /**
     * At most one pending bind; a later deferred bind overwrites it, and bindAsCashBack discards
     * it.
     */
    private var nextBoostableState: BoostableState? = null

    /** Is the widget animating to expose the boost rate */
    var animating = false

    /**
     * Same view as binding.cashbackValue, captured by the tab-change lambda in bindAsBoostable.
     */
    private val cashBackValueReference = binding.cashbackValue

    /**
     * Runs after the super constructor on every constructor path, so the binding exists before any
     * of these settings are applied.
     */
    init {
        // Clipping is disabled so the scaled-up ripple and the scaled views can draw beyond their
        // own and this layout's bounds.
        clipChildren = false
        clipToPadding = false

        with(binding.boostToggle) {
            cornerRadius = context.resources.getDimension(R.dimen.boost_toggle_corner_radius)
            setUnselectedColor(PoweredByDoshTheme.getPoweredByDoshTheme(context).palette.primary.nativeColor)
            selectChildIndexOnClick = 1
            tabChangeDuration = 300L
        }
        binding.cashbackValue.run {
            setTextColor { primary }
            setTypeface(PoweredByDoshFontStyle.Bold)
        }
        arrayOf(
            binding.leftTab,
            binding.rightTab,
            binding.finalCashbackLabel,
            binding.tapToBoostLabel,
        ).forEach {
            it.setTypeface(PoweredByDoshFontStyle.Medium)
        }
        binding.rippleBackground.setImageDrawable(PoweredByDoshIconFactory.getBoostToggleDarkBackground(context))
        binding.boostToggleBackground.background = PoweredByDoshIconFactory.getBoostToggleDarkBackground(context)
        // Leaves the ripple at zero scale, so it stays unseen until rippleBackgroundAnimator grows
        // it.
        resetRippleCircle()

        // Adds the children's drawable states (such as focus or pressed) to this layout's state,
        // so the focused-outline background reacts when a child is focused.
        setAddStatesFromChildren(true)
        background = PoweredByDoshIconFactory.getFocusedOutlineBackground(context)

        binding.cashbackValue.setTextColor(PoweredByDoshTheme.getPoweredByDoshTheme(context).palette.primary)
    }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * A Kotlin property setter does not run for the initial value, so updateDisplayMode first runs
     * on the first assignment; until then the layout's own constraints and the init colors stay in
     * place.
     */
    var displayMode: DisplayMode = DisplayMode()
        set(value) {
            field = value
            updateDisplayMode()
        }

    /**
     * End size of the font-size animation, and the size each bind resets the value to; assigning
     * it applies the size immediately.
     */
    var updateFinalCashBackLabelTextSize: Float = BASE_CASH_BACK_VALUE_FONT_SIZE
        set(value) {
            field = value
            binding.cashbackValue.textSize = value
        }

    /**
     * cancel() fires onAnimationCancel, which sets animating back to false; the listener is then
     * cleared, so each bind must pass its listener again after calling this.
     */
    private fun cancelCurrentAnimation() {
        boostAnimator?.cancel()
        resetRippleCircle()
        boostListener = null
    }

    /**
     * The ripple plays first and the reveal after it. onAnimationStart fires inside start(), so
     * onBoostStarted runs synchronously, before the boostAnimator field is assigned by the caller.
     */
    private fun startBoostAnimator(): Animator {
        val boostAnimator = AnimatorSet()
        boostAnimator.playSequentially(rippleBackgroundAnimator(), revealAnimator())
        boostAnimator.addListener(object : CancellableAnimatorListener() {
            override fun onAnimationCancel(animation: Animator) {
                super.onAnimationCancel(animation)
                animating = false
            }

            override fun onAnimationStart(animation: Animator) {
                super.onAnimationStart(animation)
                animating = true
                boostListener?.onBoostStarted()
            }

            override fun onAnimatorEnd(animator: Animator) {
                super.onAnimatorEnd(animator)
                animating = false
                boostListener?.onBoostAnimationFinished()

                // animating is already false here, so this replayed bind runs in full instead of
                // being queued again. The listener is read before the call, because
                // cancelCurrentAnimation inside it clears boostListener. The state is replayed
                // once: a later boost's end must not bring it back.
                nextBoostableState?.also {
                    nextBoostableState = null
                    bindAsBoostable(
                        label = it.label,
                        low = it.low,
                        top = it.top,
                        newActivationId = it.context,
                        boostValue = it.boostValue,
                        expiration = it.expiration,
                        listener = boostListener
                    )
                } ?: run {
                    // With nothing pending the listener is dropped, so a finished boost never
                    // calls back into an earlier listener.
                    boostListener = null
                }
            }
        })
        boostAnimator.start()
        return boostAnimator
    }

    /**
     * Restores the ripple to zero scale and full opacity, which is the state
     * rippleBackgroundAnimator starts from.
     */
    private fun resetRippleCircle() {
        with(binding.rippleBackground) {
            setEvenScale(SCALE_SMALL)
        }
        binding.rippleBackground.alpha = ALPHA_OPAQUE
    }

    /**
     * Scale is distance from the ripple's center to the background's right edge, times 2.3,
     * divided by the ripple width. Example: left 100, width 40 gives center 120; right edge 320
     * gives distance 200; scale is 200 × 2.3 / 40 = 11.5. A zero distance or width becomes 1, so
     * an unmeasured view gets 1 × 2.3 / 1 = 2.3.
     */
    private fun rippleBackgroundAnimator(): Animator {
        val binding = binding
        val boostButtonCenterX = binding.rippleBackground.left + binding.rippleBackground.width / 2
        val boostButtonWidthToToggleEdge = binding.boostToggleBackground.right - boostButtonCenterX
        val finalScale = (boostButtonWidthToToggleEdge.takeIf { it != 0 } ?: 1).let {
            val scaleBeforeFix = it * 2.3F / (binding.rippleBackground.width.takeIf { it != 0 } ?: 1)
            scaleBeforeFix
        }
        // Scale and alpha run together for 700 ms, so the ripple grows while it fades out.
        val animatorScale = ValueAnimator.ofFloat(SCALE_SMALL, finalScale).apply {
            addUpdateListener { animation ->
                with(binding.rippleBackground) {
                    setEvenScale(animation.animatedValue as Float)
                }
            }
            interpolator = AccelerateDecelerateInterpolator()
            duration = 700L
        }
        val animatorAlpha = ObjectAnimator
            .ofFloat(
                binding.rippleBackground,
                View.ALPHA, ALPHA_OPAQUE, ALPHA_INVISIBLE
            ).apply {
                interpolator = AccelerateDecelerateInterpolator()
                duration = 700L
            }
        val bounceAnimation = AnimatorSet()
        bounceAnimation.playTogether(animatorScale, animatorAlpha)
        return bounceAnimation
    }

    /**
     * Four cases. animateCashBackValue with showCashBackValueBeforeActivate grows the font from 20
     * to updateFinalCashBackLabelTextSize. animateCashBackValue without
     * showCashBackValueBeforeActivate fades and scales the value in. No animation with the value
     * hidden only fades it in. No animation with the value shown adds nothing for it. The label
     * always fades and scales in; the expiration does so only when shown and set.
     */
    private fun displayCashBackAnimator(): Animator {
        val binding = binding

        val animations = mutableListOf<Animator>()

        if (displayMode.animateCashBackValue) {
            if (displayMode.showCashBackValueBeforeActivate) {
                // Animate CashBack Value Font Size
                val cashbackValueFontSize = ValueAnimator.ofFloat(BASE_CASH_BACK_VALUE_FONT_SIZE, updateFinalCashBackLabelTextSize).apply {
                    addUpdateListener { animation -> binding.cashbackValue.textSize = animation.animatedValue as Float }
                }
                animations.add(cashbackValueFontSize)
            } else {
                // Animate CashBack Value Alpha and Scale
                animations.add(
                    ObjectAnimator.ofFloat(binding.cashbackValue, View.ALPHA, ALPHA_INVISIBLE, ALPHA_OPAQUE)
                )

                val animatorScale = ValueAnimator.ofFloat(SCALE_SMALL, SCALE_NORMAL).apply {
                    addUpdateListener { animation -> binding.cashbackValue.setEvenScale(animation.animatedValue as Float) }
                }

                animations.add(animatorScale)
            }
        } else if (!displayMode.showCashBackValueBeforeActivate) {
            animations.add(
                ObjectAnimator.ofFloat(binding.cashbackValue, View.ALPHA, ALPHA_INVISIBLE, ALPHA_OPAQUE)
            )
        }

        // Fade in and scale up the cash back label and the expiration
        animations.add(
            ObjectAnimator.ofFloat(binding.finalCashbackLabel, View.ALPHA, ALPHA_INVISIBLE, ALPHA_OPAQUE)
        )
        val animatorScale = ValueAnimator.ofFloat(SCALE_SMALL, SCALE_NORMAL).apply {
            addUpdateListener { animation -> binding.finalCashbackLabel.setEvenScale(animation.animatedValue as Float) }
        }
        animations.add(animatorScale)

        with(binding.boostExpiration) {
            // An expiration in the NOT_SET state gets no animator and stays as the bind left it.
            if (displayMode.showExpiration && expirationState != BoostExpiration.ExpirationState.NOT_SET) {
                animations.add(
                    ObjectAnimator.ofFloat(this, View.ALPHA, ALPHA_INVISIBLE, ALPHA_OPAQUE)
                )
                val expirationScaleAnimator = ValueAnimator.ofFloat(SCALE_SMALL, SCALE_NORMAL).apply {
                    addUpdateListener { animation -> this@with.setEvenScale(animation.animatedValue as Float) }
                }
                animations.add(expirationScaleAnimator)
            }
        }

        // Setting the duration on the AnimatorSet applies 300 ms to every child, overriding their
        // own durations.
        val animatorAlpha = AnimatorSet().also {
            it.playTogether(animations)
            it.duration = 300L
            it.interpolator = AccelerateDecelerateInterpolator()
        }

        return animatorAlpha
    }

    /**
     * The toggle background shrinks from 1 to 0 and fades out over 300 ms, and the tap label fades
     * faster, in 100 ms. The set has no duration, so each child keeps its own.
     */
    private fun switchAnimator(): Animator {
        val animations = mutableListOf<Animator>()

        val animatorScale = ValueAnimator.ofFloat(SCALE_NORMAL, SCALE_SMALL).apply {
            addUpdateListener { animation ->
                val value = animation.animatedValue as Float
                binding.boostToggleBackground.scaleX = value
                binding.boostToggleBackground.scaleY = value
            }
            duration = 300L
        }
        animations.add(animatorScale)

        val animatorAlpha = ObjectAnimator
            .ofFloat(
                binding.boostToggleBackground,
                View.ALPHA, ALPHA_OPAQUE, ALPHA_INVISIBLE
            ).apply {
                duration = 300L
            }
        animations.add(animatorAlpha)

        if (displayMode.showTapToBoostLabel) {
            val tapToBoostAnimation = ObjectAnimator
                .ofFloat(
                    binding.tapToBoostLabel,
                    View.ALPHA, ALPHA_OPAQUE, ALPHA_INVISIBLE
                ).apply {
                    duration = 100L
                }
            animations.add(tapToBoostAnimation)
        }

        return AnimatorSet().also {
            it.playTogether(animations)
            it.interpolator = AccelerateDecelerateInterpolator()
        }
    }

    /**
     * Switch and cash-back reveal run together after the 700 ms ripple, so a full boost takes
     * about 1000 ms.
     */
    private fun revealAnimator(): Animator {
        return AnimatorSet().apply {
            val animations = listOf(
                switchAnimator(),
                displayCashBackAnimator()
            )
            playTogether(animations)
        }
    }

    /**
     * Starts from the layout's current constraints, so each call builds on earlier ones; for
     * example, a START cleared under RIGHT is reconnected only when CENTER runs.
     */
    private fun updateDisplayMode() {
        val binding = binding

        // clone(this) copies the current constraints of this layout's children by id.
        val set = ConstraintSet().also { it.clone(this) }

        val displayMode = displayMode
        updateTheme(displayMode.theme)

        if (displayMode.showTapToBoostLabel) {
            set.setVisibility(R.id.tap_to_boost_label, View.VISIBLE)
        } else {
            set.setVisibility(R.id.tap_to_boost_label, View.GONE)
        }
        if (displayMode.showCashBackLabel) {
            set.setVisibility(R.id.final_cashback_label, View.VISIBLE)
        } else {
            set.setVisibility(R.id.final_cashback_label, View.GONE)
        }
        if (displayMode.showExpiration) {
            set.setVisibility(R.id.boost_expiration, View.VISIBLE)
        } else {
            set.setVisibility(R.id.boost_expiration, View.GONE)
        }

        // Alignment decides which edges each view is pinned to.
        when (displayMode.cashBackAlignment) {
            CashBackAlignment.RIGHT -> {

                if (displayMode.showCashBackValueBeforeActivate) {
                    // With the value shown before activation, the toggle sits 8dp below it; for
                    // example, at density 2.0 that is a 16px margin.
                    set.connect(R.id.segmented_controller, ConstraintSet.TOP, R.id.cashback_value, ConstraintSet.BOTTOM)
                    set.setMargin(
                        R.id.segmented_controller,
                        ConstraintSet.TOP,
                        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8F, resources.displayMetrics).toInt()
                    )
                }

                // Once their START is cleared, cashback_value, final_cashback_label and
                // boost_expiration keep only the END constraints they already had; only the toggle
                // and tap label are explicitly pinned to the parent end here.
                set.clear(R.id.cashback_value, ConstraintSet.START)
                set.clear(R.id.final_cashback_label, ConstraintSet.START)
                binding.finalCashbackLabel.gravity = Gravity.RIGHT

                set.clear(R.id.boost_expiration, ConstraintSet.START)

                set.clear(R.id.segmented_controller, ConstraintSet.START)
                set.clear(R.id.tap_to_boost_label, ConstraintSet.START)

                set.connect(R.id.segmented_controller, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
                set.connect(R.id.tap_to_boost_label, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
                binding.tapToBoostLabel.gravity = Gravity.TOP or Gravity.RIGHT
            }
            CashBackAlignment.CENTER -> {
                // Points rewards put the value at the start edge only, with the toggle 8dp below
                // it; otherwise the value is centered between the parent edges.
                if (displayMode.rewardsInPoints) {
                    set.connect(R.id.cashback_value, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
                    set.connect(R.id.segmented_controller, ConstraintSet.TOP, R.id.cashback_value, ConstraintSet.BOTTOM)
                    set.setMargin(
                        R.id.segmented_controller,
                        ConstraintSet.TOP,
                        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8F, resources.displayMetrics).toInt()
                    )
                } else {
                    set.connect(R.id.cashback_value, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
                    set.connect(R.id.cashback_value, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
                }

                set.connect(R.id.final_cashback_label, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
                set.connect(R.id.final_cashback_label, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
                binding.finalCashbackLabel.gravity = Gravity.CENTER_HORIZONTAL

                set.connect(R.id.boost_expiration, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
                set.connect(R.id.boost_expiration, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)

                set.connect(R.id.segmented_controller, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
                set.connect(R.id.segmented_controller, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
                set.connect(R.id.tap_to_boost_label, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
                set.connect(R.id.tap_to_boost_label, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
                binding.tapToBoostLabel.gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
            }
        }

        // Writes the new constraints and visibilities back onto the children.
        set.applyTo(this)
    }

    private fun updateTheme(theme: Theme) {
        val binding = binding

        // In the LIGHT branch this white is used for the value, tap label and expiration text.
        val cashbackValueColor = ContextCompat.getColor(context, android.R.color.white)
        val cashbackLabelColor = PoweredByDoshCommonColors.WHITE.copy(alpha = 0.8F).nativeColor
        val boostExpirationColor = PoweredByDoshCommonColors.GRAY_MEDIUM
        // Palette primary color; both dark themes use it for the value text.
        val boostExpirationColorFeaturedDark = PoweredByDoshTheme.getPoweredByDoshTheme(context).palette.primary.nativeColor

        when (theme) {
            Theme.DARK -> {
                binding.boostToggleBackground.background = PoweredByDoshIconFactory.getBoostToggleDarkBackground(context)
                binding.cashbackValue.also {
                    it.setTextColor(boostExpirationColorFeaturedDark)
                    it.setTypeface(PoweredByDoshFontStyle.Bold)
                }
                binding.finalCashbackLabel.setTextColor(boostExpirationColor)
                binding.tapToBoostLabel.setTextColor(boostExpirationColor)
                binding.boostExpiration.setTextColor(boostExpirationColor)
                binding.boostExpiration.calendarResId = R.drawable.calendar_icon_dark
            }
            Theme.LIGHT -> {
                binding.boostToggleBackground.setBackgroundResource(R.drawable.boost_toggle_light_background)
                binding.cashbackValue.also{
                    it.setTextColor(cashbackValueColor)
                    it.setTypeface(PoweredByDoshFontStyle.Bold)
                }
                binding.finalCashbackLabel.setTextColor(cashbackLabelColor)
                binding.tapToBoostLabel.setTextColor(cashbackValueColor)
                binding.boostExpiration.setTextColor(cashbackValueColor)
                binding.boostExpiration.calendarResId = R.drawable.calendar_icon_light
            }
            Theme.FEATURED_DARK -> {
                binding.boostToggleBackground.background = PoweredByDoshIconFactory.getBoostToggleDarkBackground(context)
                binding.cashbackValue.also {
                    it.setTextColor(boostExpirationColorFeaturedDark)
                    it.setTypeface(PoweredByDoshFontStyle.Medium)
                }
                binding.finalCashbackLabel.setTextColor(boostExpirationColor)
                binding.tapToBoostLabel.setTextColor(boostExpirationColor)
                binding.boostExpiration.setTextColor(boostExpirationColor)
                binding.boostExpiration.calendarResId = R.drawable.calendar_icon_dark
            }
        }
    }

    /**
     * Maps the details into the string overload. top is always the display string, while the value
     * revealed on boost uses formattedAmount for non-fiat (points) rewards.
     */
    fun bindAsBoostable(
        cashBack: CashBackRepresentableDetails,
        activationId: String,
        cashBackBefore: CashBackRepresentableDetails?,
        expiration: ExpirationDetails?,
        listener: BoostListener?
    ) {
        bindAsBoostable(
            label = cashBack.label,
            low = cashBackBefore?.getDisplay(),
            top = cashBack.getDisplay(),
            newActivationId = activationId,
            boostValue = if (cashBack.offersRewardsInNonFiatCurrency()) cashBack.formattedAmount else cashBack.getDisplay(),
            expiration = expiration,
            listener = listener
        )
    }

    /**
     * Same choice of value text as bindAsBoostable: formattedAmount for non-fiat rewards, the
     * display string otherwise.
     */
    fun bindAsCashBack(
        cashBack: CashBackRepresentableDetails,
        activationId: String,
        expiration: ExpirationDetails? = null,
    ) {
        bindAsCashBack(
            label = cashBack.label,
            value = if (cashBack.offersRewardsInNonFiatCurrency()) cashBack.formattedAmount else cashBack.getDisplay(),
            expiration = expiration,
            newActivationId = activationId
        )
    }

    fun bindAsCashBack(
        label: String?,
        value: String?,
        expiration: ExpirationDetails? = null,
        newActivationId: String
    ) {
        val binding = binding

        // Texts are set before the early return, so a same-activation call during an animation
        // only updates them and lets the animation finish.
        binding.cashbackValue.text = value
        binding.finalCashbackLabel.text = label ?: resources.getText(R.string.boost_default_label)

        if (animating && activationId == newActivationId) {
            return
        }

        binding.cashbackValue.textSize = updateFinalCashBackLabelTextSize
        activationId = newActivationId
        // The pending state is cleared before the cancel, so no deferred boostable bind can be
        // replayed over this cash-back state.
        nextBoostableState = null
        cancelCurrentAnimation()
        binding.cashbackValue.setEvenScale(SCALE_NORMAL)
        binding.finalCashbackLabel.setEvenScale(SCALE_NORMAL)
        binding.boostExpiration.setEvenScale(SCALE_NORMAL)

        // In the plain state the toggle background is hidden at zero scale and the tap label is
        // transparent, while the value, label and expiration are at full scale.
        binding.boostToggleBackground.apply {
            scaleX = SCALE_SMALL
            scaleY = SCALE_SMALL
            alpha = ALPHA_INVISIBLE
        }

        binding.cashbackValue.alpha = ALPHA_OPAQUE
        if (displayMode.showCashBackLabel) {
            binding.finalCashbackLabel.alpha = ALPHA_OPAQUE
        }

        binding.tapToBoostLabel.alpha = ALPHA_INVISIBLE

        // Removing the callback means a tab change no longer starts a boost.
        binding.boostToggle.beforeTabChangedListener = null

        binding.boostExpiration.run {
            updateExpiration(expiration, displayMode.boostExpirationMode)
            // The expiration is hidden when disabled or null; otherwise it is shown opaque at
            // once, since this state has no reveal.
            if (!displayMode.showExpiration || expiration == null) {
                this.invisible()
            } else {
                alpha = ALPHA_OPAQUE
                this.visible()
            }
        }
    }

    fun bindAsBoostable(
        label: String?,
        low: String?,
        top: String?,
        newActivationId: String,
        boostValue: String?,
        expiration: ExpirationDetails? = null,
        listener: BoostListener?
    ) {
        // Deferral happens only while animating under the same id; a different id cancels the
        // running animation and rebinds immediately. The stored listener replaces the current one,
        // so it also receives onBoostAnimationFinished from the running animation.
        if (animating && activationId == newActivationId) {
            nextBoostableState = BoostableState(
                label = label,
                low = low,
                top = top,
                context = newActivationId,
                expiration = expiration,
                boostValue = boostValue
            )
            boostListener = listener
            return
        }

        activationId = newActivationId
        // The cancel happens before the listener is assigned, because cancelCurrentAnimation
        // clears boostListener.
        cancelCurrentAnimation()

        boostListener = listener

        val binding = binding

        binding.cashbackValue.text = top
        binding.finalCashbackLabel.text = label ?: resources.getText(R.string.boost_default_label)

        binding.cashbackValue.textSize = updateFinalCashBackLabelTextSize

        // In points mode both tab texts are empty.
        if (displayMode.rewardsInPoints) {
            binding.leftTab.text = ""
            binding.rightTab.text = ""
        } else {
            binding.leftTab.text = low ?: BEFORE_VALUE_FALLBACK
            binding.rightTab.text = top
        }

        binding.boostToggle.invalidate()

        binding.boostToggleBackground.apply {
            scaleX = SCALE_NORMAL
            scaleY = SCALE_NORMAL
            alpha = ALPHA_OPAQUE
        }
        // When the value is not shown before activation it starts transparent, and
        // displayCashBackAnimator fades it in during the reveal.
        binding.cashbackValue.alpha = if (displayMode.showCashBackValueBeforeActivate) ALPHA_OPAQUE else ALPHA_INVISIBLE

        binding.tapToBoostLabel.apply {
            // The tap-label text depends only on whether a lower value was supplied.
            setText(
                if (low == null) R.string.boost_label_without_low
                else R.string.boost_label_with_low
            )
            alpha = ALPHA_OPAQUE
            setTypeface(PoweredByDoshFontStyle.Medium)
        }

        if (displayMode.showCashBackLabel) {
            // The label starts transparent and is faded in by the reveal.
            binding.finalCashbackLabel.alpha = ALPHA_INVISIBLE
        }

        if (label != null) {
            binding.finalCashbackLabel.text = label
        }

        // The old callback is removed before the selection resets to index 0, so the reset cannot
        // run a previous bind's callback. The new one swaps in boostValue and stores the started
        // animator.
        binding.boostToggle.apply {
            beforeTabChangedListener = null
            resetSelectedChild(0, false)
            beforeTabChangedListener = {
                cashBackValueReference.text = boostValue
                boostAnimator = startBoostAnimator()
            }
        }


        // When shown, the expiration starts transparent; the reveal fades it in only if its state
        // is not NOT_SET.
        binding.boostExpiration.run {
            updateExpiration(expiration, displayMode.boostExpirationMode)
            if (!displayMode.showExpiration || expiration == null) {
                invisible()
            } else {
                alpha = ALPHA_INVISIBLE
                visible()
            }
        }
    }
}
