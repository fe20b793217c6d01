/*
 * Holds two empty composable lambdas with no receiver, kept as mutable fields on one object.
 */
package com.jaltatix.lyft.ui.compose.elements

import androidx.compose.runtime.Composable

internal object ComposableSingletonsProgressBarKt {
  @JvmField
  internal var lambda_1: @Composable () -> Unit = { }

  @JvmField
  internal var lambda_2: @Composable () -> Unit = { }
}
