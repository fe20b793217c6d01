/*
 * Holds one reusable composable, typed as lazy-list item content: a divider with 16dp of space
 * above and below it, drawn in the shared border color.
 */
package com.jaltatix.lyft.ui.sendmoney.oct

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.jaltatix.lyft.ui.compose.styles.ComposeUiColor

internal object `ComposableSingletons$AddOCTCardScreenKt` {
    internal val lambda_1: @Composable LazyItemScope.() -> Unit = {
        Divider(
            modifier = Modifier.padding(vertical = 16.dp),
            color = ComposeUiColor.borderColor
        )
    }
}
