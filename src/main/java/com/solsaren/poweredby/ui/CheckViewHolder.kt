/*
 * Renders one Check row in a RecyclerView. The init block styles the texts and tints the spinner
 * once per view, and bind then fills in the message, shows either the spinner or a status icon,
 * and sets the enabled state by type. Each bind hides the error text first and sets the click
 * listener again, so a recycled row gets its error text only from the current item. A tap starts
 * PoweredByMainActivity as a new task from the application context.
 */
package com.solsaren.poweredby.ui

import android.content.Context
import android.content.Intent
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.solsaren.poweredby.R
import com.solsaren.poweredby.ui.common.extensions.setTextColor
import com.solsaren.poweredby.ui.common.extensions.setTypeface

import dosh.core.theme.PoweredByDoshCommonColors
import dosh.core.theme.PoweredByDoshFontStyle
import dosh.core.theme.PoweredByDoshTheme

import s7.j_2

class CheckViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val checkStatusText: TextView = itemView.findViewById(R.id.check_status_text)
    private val checkErrorText: TextView = itemView.findViewById(R.id.check_status_error_text)
    private val checkStatusIcon: ImageView = itemView.findViewById(R.id.check_status_icon)
    private val checkStatusLoading: ProgressBar = itemView.findViewById(R.id.check_status_loading)

    init {
        checkStatusText.setTextColor { darkGray }
        checkStatusText.setTypeface(PoweredByDoshFontStyle.Medium)
        checkErrorText.setTextColor(PoweredByDoshCommonColors.RED)
        checkErrorText.setTypeface(PoweredByDoshFontStyle.Regular)
        // The spinner tint comes from the theme's medium gray; SRC_IN keeps the drawable's shape
        // and alpha but replaces its colors.
        val color = PoweredByDoshTheme.getPoweredByDoshTheme(itemView.context).palette.mediumGray.nativeColor

        checkStatusLoading.indeterminateDrawable.setColorFilter(PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN))
    }

    private fun launchThemeActivity(context: Context) {
        // NEW_TASK is needed here because the start is made from a non-Activity context.
        val launchIntent = Intent(context, PoweredByMainActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }

        // Use of the application context allows "startActivity" to be called without an
        // associated activity "task"
        context.applicationContext.startActivity(launchIntent)
    }

    /**
     * Hides the spinner with INVISIBLE, which keeps its layout space, then shows the drawable for
     * the given resource id.
     */
    private fun updateStatusIconWith(checkResId: Int) {
        checkStatusLoading.visibility = View.INVISIBLE
        val icon = ContextCompat.getDrawable(itemView.context,checkResId)
        checkStatusIcon.setImageDrawable(icon)
    }


    fun bind(check: Check) {
        checkStatusText.text = check.message

        // Hidden before the status branch, so only an Error with a non-empty message shows this
        // text.
        checkErrorText.visibility = View.GONE
        when(check.status) {
            // Loading only shows the spinner and clears any previous icon.
            CheckStatus.Loading -> {
                // The icon is cleared so a recycled row does not show an earlier status icon under
                // the spinner.
                checkStatusIcon.setImageDrawable(null)
                checkStatusLoading.visibility = View.VISIBLE
            }
            CheckStatus.Success -> updateStatusIconWith(j_2.t0)
            is CheckStatus.Error -> {
                // An Error built with an empty message keeps the text hidden and shows only the
                // icon.
                if(check.status.message.isNotEmpty()) {
                    checkErrorText.visibility = View.VISIBLE
                    checkErrorText.text = check.status.message
                }
                updateStatusIconWith(j_2.s0)
            }
            CheckStatus.Warning -> {
                updateStatusIconWith(j_2.u0)
            }
        }

        // A disabled view does not run its click listener, so JWT rows ignore taps while THEME
        // rows open the theme screen.
        when (check.type) {
            CheckType.THEME -> {
                itemView.isEnabled = true
            }
            CheckType.JWT -> {
                itemView.isEnabled = false
            }
            else -> {}
        }
        // The listener reads itemView.context when tapped, not at bind time.
        itemView.setOnClickListener { launchThemeActivity(itemView.context) }
    }
}
