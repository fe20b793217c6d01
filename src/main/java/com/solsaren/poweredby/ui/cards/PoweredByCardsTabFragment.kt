package com.solsaren.poweredby.ui.cards

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.b1_2
import com.solsaren.poweredby.ui.common.extensions.getDp
import com.solsaren.poweredby.ui.common.extensions.gone
import com.solsaren.poweredby.ui.common.extensions.visible
import dosh.core.theme.PoweredByDoshTheme
import lf.a_2
import lf.m_2
import s7.e_2

/**
 * The three constructor arguments are handed unchanged to CardsTabFragment.
 */
class PoweredByCardsTabFragment(
    viewModelFactory: b1_2.c_2,
    accountsAnalyticsService: a_2,
    stateAnalyticsService: m_2
) : CardsTabFragment(viewModelFactory, accountsAnalyticsService, stateAnalyticsService) {

    private val cardsTabViewModel: CardsTabViewModel by viewModels { viewModelFactory }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView()
        // This runs after setupView, so the view is configured before the view model is asked to
        // retry.
        cardsTabViewModel.retry()
    }

    private fun setupView() {
        if (e_2.h.c()) {
            binding.c.visible()
        } else {
            binding.c.gone()
        }
    }

    override fun getThemeColor(): Int? {
        return context?.let { context ->
            val poweredByDoshTheme =
                PoweredByDoshTheme.getPoweredByDoshTheme(context)
            // The result is null when the context is detached, no theme is found, or any link in
            // the chain is null.
            poweredByDoshTheme?.palette?.primary?.nativeColor
        }
    }

    /**
     * The value is converted to pixels on every call.
     */
    override fun getCardLayoutExtraTopPadding(): Int? = 16.getDp()

    companion object {
        val TAG: String = PoweredByCardsTabFragment::class.java.name
    }

}
