/*
 * Holds up to three text buttons (primary, secondary, tertiary) in a row and decides how to show
 * them from which texts are set. Callers set texts, click callbacks and an optional orientation,
 * then call `refreshUI`, which picks a scenario and makes the matching buttons visible. With two
 * or more buttons, the row is either stacked on demand or stacked automatically. Automatic
 * stacking happens when a global-layout listener finds that a button's laid-out text differs from
 * its set text. The two listener fields keep those registrations, so a later refresh can remove
 * them before adding new ones.
 */
package com.solsaren.poweredby.ui.common

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.solsaren.poweredby.ui.PoweredByDoshIconFactory
import com.solsaren.poweredby.ui.common.extensions.applyStyle
import com.solsaren.poweredby.ui.common.extensions.dp
import com.solsaren.poweredby.ui.common.extensions.gone
import com.solsaren.poweredby.ui.common.extensions.visible
import com.solsaren.poweredby.ui.common.styles.LightButtonStyle
import com.solsaren.poweredby.ui.common.styles.PrimaryButtonStyle
import x7.ActionButtonsBinding

open class ActionButtonsView(
    context: Context,
    attrs: AttributeSet
) : FrameLayout(context, attrs) {

    /**
     * Inflated with this view as the parent, so the row's children live inside this FrameLayout.
     */
    private val binding = ActionButtonsBinding.inflate(LayoutInflater.from(context), this@ActionButtonsView)
    /**
     * Null means stacking is decided from the text layout; HORIZONTAL or VERTICAL forces the
     * arrangement.
     */
    private var forceStacking: Orientation? = null
    private var onTertiaryButtonButtonClick: (() -> Unit)? = null
    var primaryButtonText: String? = null
    var secondaryButtonText: String? = null
    var tertiaryButtonText: String? = null
    private var onPrimaryButtonClick: (() -> Unit)? = null
    private var onSecondaryButtonClick: (() -> Unit)? = null
    /**
     * Only read when stacking vertically; the three-button path outlines the secondary button
     * either way.
     */
    var shouldApplyOutline: Boolean = true
    /**
     * Kept so the next `twoButtons` call can unregister the previous listener instead of piling up
     * duplicates.
     */
    private var primaryLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null
    private var secondaryLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    /**
     * Replaces the whole background with the purple outline drawable.
     */
    private fun View.applyBorder() {
        background = PoweredByDoshIconFactory.getPurpleOutlineBackground(this@ActionButtonsView.context)
    }

    private val linearLayout get() = binding.actionButtonsRow
    private val primaryButton: TextView get() = binding.actionButtonsPrimary
    private val secondaryButton: TextView get() = binding.actionButtonsSecondary
    private val tertiaryButton: TextView get() = binding.actionButtonsTertiary
    private val whiteSpace: View get() = binding.actionButtonsSpace

    private enum class Scenario {
        NONE, ONE, TWO, THREE
    }

    /**
     * Buttons fill in order, so a later text without an earlier one gives NONE. For example,
     * primary "Pay", secondary null and tertiary "Help" returns NONE, because tertiary needs
     * secondary.
     */
    private fun numberOfButtons(): Scenario {
        return if (primaryButtonText != null && secondaryButtonText == null && tertiaryButtonText == null) {
            Scenario.ONE
        } else if (primaryButtonText != null && secondaryButtonText != null && tertiaryButtonText == null) {
            Scenario.TWO
        } else if (primaryButtonText != null && secondaryButtonText != null && tertiaryButtonText != null) {
            Scenario.THREE
        } else {
            Scenario.NONE
        }
    }

    private fun oneButton() {
        with(primaryButton) {
            text = primaryButtonText
            visible()
            setOnClickListener { onPrimaryButtonClick?.invoke() }
        }
    }

    private fun setup() {
        // 1. Decide which scenario we have
        when (numberOfButtons()) {
            Scenario.NONE -> Log.v(TAG, "No buttons to setup.")
            Scenario.ONE -> {
                oneButton()
            }
            Scenario.TWO -> {
                twoButtons()
            }
            Scenario.THREE -> {
                threeButtons()
            }
        }
    }

    /**
     * Builds on the two-button layout, then outlines the secondary button regardless of
     * `shouldApplyOutline` and shows the tertiary.
     */
    private fun threeButtons() {
        twoButtons()
        secondaryButton.applyBorder()
        with(tertiaryButton) {
            text = tertiaryButtonText
            visible()
            setOnClickListener { onTertiaryButtonButtonClick?.invoke() }
        }
    }

    private fun twoButtons() {
        whiteSpace.visible()
        oneButton()
        with(secondaryButton) {
            text = secondaryButtonText
            visible()
            setOnClickListener { onSecondaryButtonClick?.invoke() }
        }
        when (forceStacking) {
            null -> {
                // 2. Check whether the text exceeds the size, then stack
                primaryLayoutListener?.let { primaryButton.viewTreeObserver.removeOnGlobalLayoutListener(it) }
                primaryLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
                    // The layout is null before the button has been laid out; that pass is skipped
                    // and the listener checks again on the next global layout.
                    val lines = primaryButton.layout
                    if (lines != null) {
                        val ellipsisCount = lines.text.toString()
                        // Any difference between the laid-out text and the set text is treated as
                        // a cut label. The listener stays registered, but the orientation guard in
                        // `verticallyStackButtons` makes later calls return early.
                        if (ellipsisCount != primaryButtonText) {
                            // button text is cut, so stack the buttons
                            verticallyStackButtons()
                        }
                    }
                }.also { primaryButton.viewTreeObserver.addOnGlobalLayoutListener(it) }
                secondaryLayoutListener?.let { secondaryButton.viewTreeObserver.removeOnGlobalLayoutListener(it) }
                secondaryLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
                    val lines = secondaryButton.layout
                    if (lines != null) {
                        val ellipsisCount = lines.text.toString()
                        if (ellipsisCount != secondaryButtonText) {
                            // button text is cut, so stack the buttons
                            verticallyStackButtons()
                        }
                    }
                }.also { secondaryButton.viewTreeObserver.addOnGlobalLayoutListener(it) }
            }
            // Stacks immediately, without waiting for a layout pass.
            Orientation.VERTICAL -> {
                verticallyStackButtons()
            }
            // No listener is registered, so long texts never trigger stacking.
            Orientation.HORIZONTAL -> {
                // keep buttons side by side
            }
        }
    }

    private fun verticallyStackButtons() {
        // if buttons are already stacked then terminate the method
        if (linearLayout.orientation == LinearLayout.VERTICAL) return
        // 1. hide whiteSpace view
        whiteSpace.gone()

        // 2. remove the first child of `linearLayout`, the secondary button is added back at the end
        linearLayout.removeViewAt(0)

        // 3. apply border to second button
        if (shouldApplyOutline) {
            secondaryButton.applyBorder()
        }

        // 4. size both buttons to be wide
        with(secondaryButton) {
            layoutParams = (layoutParams as LinearLayout.LayoutParams).apply {
                width = LinearLayout.LayoutParams.MATCH_PARENT
                // Adds a 25dp top gap between the stacked buttons in place of the hidden spacer.
                setMargins(0, VERTICAL_SPACING, 0, 0)
            }
        }
        with(primaryButton) {
            layoutParams = (layoutParams as LinearLayout.LayoutParams).apply {
                width = LinearLayout.LayoutParams.MATCH_PARENT
            }
        }

        // 5. change orientation of `linearLayout` to `VERTICAL` and put the secondary button last
        linearLayout.orientation = LinearLayout.VERTICAL
        // Appending after the orientation change places the secondary button at the bottom of the
        // column.
        linearLayout.addView(secondaryButton)
    }

    /**
     * Must be called after the texts, callbacks and orientation are set; the setters alone change
     * nothing on screen.
     */
    fun refreshUI() {
        setup()
    }

    fun setOnPrimaryButtonClick(callback: (() -> Unit)?) {
        onPrimaryButtonClick = callback
    }

    fun setOnSecondaryButtonClick(callback: (() -> Unit)?) {
        onSecondaryButtonClick = callback
    }

    fun setOnTertiaryButtonClick(callback: (() -> Unit)?) {
        onTertiaryButtonButtonClick = callback
    }

    /**
     * Passing null returns to automatic stacking on the next `refreshUI`.
     */
    fun setOrientation(orientation: Orientation?) {
        forceStacking = orientation
    }

    /**
     * Parcelled by constant name, so the value survives reordering of the constants but not
     * renaming.
     */
    enum class Orientation : Parcelable {
        HORIZONTAL, VERTICAL;

        class Creator : Parcelable.Creator<Orientation> {
            override fun createFromParcel(parcel: Parcel): Orientation {
                // `valueOf` throws if the name is unknown, and `!!` throws if the parcel holds a
                // null string.
                return Orientation.valueOf(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<Orientation?> {
                return arrayOfNulls(size)
            }

        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(name)
        }

        companion object {
            /**
             * Exposed as a static field so Android's Parcelable machinery can find `CREATOR` by
             * reflection.
             */
            @JvmField
            val CREATOR = Creator()
        }
    }

    companion object {
        private val VERTICAL_SPACING = 25.dp
        const val TAG = "ActionButtonsView"
    }

    /**
     * Declared after all property initializers, so `binding` already exists when the styles are
     * applied.
     */
    init {
        // Set styles
        secondaryButton.applyStyle(LightButtonStyle)
        primaryButton.applyStyle(PrimaryButtonStyle())
        tertiaryButton.applyStyle(LightButtonStyle)
    }
}
