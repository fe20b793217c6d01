/*
 * Shows or hides the SDK card view depending on whether `PoweredByDosh` has been initialized, then
 * asks the view model to retry loading once the view exists. It also overrides two hooks of
 * `CardsTabFragment`: the theme colour, taken from the primary colour of the `PoweredByDoshTheme`
 * palette, and an extra 16dp of top padding for the card layout.
 */
package com.solsaren.poweredby.ui.cards

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.solsaren.poweredby.ui.common.extensions.dp
import com.solsaren.poweredby.ui.common.extensions.gone
import com.solsaren.poweredby.ui.common.extensions.visible
import dosh.core.theme.PoweredByDoshTheme
import lf.AccountsAnalyticsService
import lf.StateAnalyticsService
import s7.PoweredByDosh

class PoweredByCardsTabFragment(
    viewModelFactory: ViewModelProvider.Factory,
    accountsAnalyticsService: AccountsAnalyticsService,
    stateAnalyticsService: StateAnalyticsService
) : CardsTabFragment(viewModelFactory, accountsAnalyticsService, stateAnalyticsService) {

    /**
     * Lazily created on first access, using the same factory passed to the superclass constructor.
     */
    private val cardsTabViewModel: CardsTabViewModel by viewModels { viewModelFactory }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView()
        // Runs after `setupView`, so the SDK view's visibility is set before the retry is issued.
        cardsTabViewModel.retry()
    }

    private fun setupView() {
        if (PoweredByDosh.isInitialized()) {
            binding.cardsTabSdkView.visible()
        } else {
            binding.cardsTabSdkView.gone()
        }
    }

    override val themeColor: Int? get() {
        // Null when the fragment has no context (not attached), or when the theme, palette or
        // primary colour is missing.
        return context?.let { context ->
            val poweredByDoshTheme =
                PoweredByDoshTheme.getPoweredByDoshTheme(context)
            poweredByDoshTheme?.palette?.primary?.nativeColor
        }
    }

    override val cardLayoutExtraTopPadding: Int? get() = 16.dp

    companion object {
        val TAG: String = PoweredByCardsTabFragment::class.java.name
    }

}
