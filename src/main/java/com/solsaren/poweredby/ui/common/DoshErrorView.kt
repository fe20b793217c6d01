package com.solsaren.poweredby.ui.common

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.solsaren.poweredby.R

/**
 * The feed's error state (FeedFragment's error view): a title, the error's message and a button
 * that tries again, written from FeedFragment, its only user, as DoshNoOffersView shows no offers.
 */
class DoshErrorView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

  val errorTitle: TextView
  val errorMessage: TextView
  val errorRetryButton: TextView

  init {
    orientation = VERTICAL
    gravity = Gravity.CENTER
    inflate(context, R.layout.dosh_error_view, this)
    errorTitle = findViewById(R.id.errorTitle)
    errorMessage = findViewById(R.id.errorMessage)
    errorRetryButton = findViewById(R.id.errorRetryButton)
  }
}
