/*
 * Lazy-list item content that draws the screen's heading bar with 16 dp of horizontal padding,
 * wiring its back action to onGoBack.
 */
package com.jaltatix.lyft.ui.sendmoney.oct

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.jaltatix.core.viewmodel.sendmoney.SendMoneyAddOCTCardViewModelState
import com.jaltatix.lyft.ui.compose.elements.HeadingBar

/**
 * The LazyItemScope argument p1 is unused; state is read during composition, so the title matches
 * isEditMode as of that composition.
 */
class AddOCTCardScreen6_1_1_1(private val state: SendMoneyAddOCTCardViewModelState, private val onGoBack: () -> Unit): @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(p1: LazyItemScope) {
        // Title string resource differs between edit mode and add mode
        HeadingBar(stringResource(if (state.isEditMode) 2131952338 else 2131951689), Modifier.padding(horizontal = 16.dp), true, onGoBack)
    }

}
