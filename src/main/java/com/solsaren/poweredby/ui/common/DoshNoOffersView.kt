/*
 * Builds an empty-state panel from the no_offers_view layout: a vertically centered column holding
 * an image, a title, a subtitle and a retry button. The four child views are looked up once at
 * construction and kept in public fields for callers, while setupViews applies named text colors,
 * font styles and the primary button background.
 */
package com.solsaren.poweredby.ui.common

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.solsaren.poweredby.R
import com.solsaren.poweredby.ui.PoweredByDoshIconFactory
import com.solsaren.poweredby.ui.common.extensions.setTextColor
import com.solsaren.poweredby.ui.common.extensions.setTypeface
import dosh.core.theme.PoweredByDoshFontStyle

class DoshNoOffersView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

  val emptyImage: ImageView
  val emptyTitle: TextView
  val emptySubtitle:  TextView
  val emptyRetryButton: TextView

  init {
    orientation = VERTICAL
    gravity = Gravity.CENTER
    // Inflation must come before the findViewById calls, which would otherwise find nothing and
    // fail when assigned to the non-null fields.
    inflate(context, R.layout.no_offers_view, this)
    emptyImage  = findViewById(R.id.emptyImage)
    emptyTitle = findViewById(R.id.emptyTitle)
    emptySubtitle = findViewById(R.id.emptySubtitle)
    emptyRetryButton = findViewById(R.id.emptyRetryButton)
    setupViews()
  }

  private fun setupViews() {
    emptyTitle.setTextColor { darkText }
    emptyTitle.setTypeface(PoweredByDoshFontStyle.Medium)
    emptySubtitle.setTextColor { darkGray }
    emptySubtitle.setTypeface(PoweredByDoshFontStyle.Regular)
    emptyRetryButton.setTypeface(PoweredByDoshFontStyle.Medium)
    emptyRetryButton.background = PoweredByDoshIconFactory.getPrimaryButtonBackground(emptyRetryButton.context)
  }
}
