/*
 * Holds two composable lambdas with a ColumnScope receiver. One is empty, and the other shows the
 * fixed text "Hello" using the Material Text.
 */
package com.jaltatix.lyft.ui.compose.elements

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

internal object ComposableSingletonsTransfeLimitsBottomSheetKt {
  @JvmField
  internal var lambda_1: @Composable (ColumnScope.() -> Unit) = { }

  @JvmField
  internal var lambda_2: @Composable (ColumnScope.() -> Unit) = {
    Text(text = "Hello")
  }
}
