/*
 * Holds one shared, empty composable lambda with a RowScope receiver, kept as a mutable field.
 */
package com.jaltatix.lyft.ui.compose.elements

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

internal object ComposableSingletonsOptionItemSectionKt {
  @JvmField
  internal var lambda_1: @Composable (RowScope.() -> Unit) = { }
}
