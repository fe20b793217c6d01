/*
 * A screen fragment that hosts the cards tab inside a swipe-to-refresh container under a themed
 * navigation bar. onViewCreated sets up the nav bar and insets, applies the theme colors, and
 * places a PoweredByCardsTabFragment in the container under its TAG. A pull gesture is forwarded
 * to that child's refresh(). The spinner itself follows the pullToRefresh LiveData of the
 * activity-scoped accountsViewModel. The binding exists only between onCreateView and
 * onDestroyView.
 */
package com.solsaren.poweredby.ui.cards

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.solsaren.poweredby.ui.PoweredByDoshIconFactory
import com.solsaren.poweredby.ui.common.NavigationBarLayout
import com.solsaren.poweredby.ui.utils.WindowInsetsHelper

import dosh.core.theme.PoweredByDoshTheme

import lf.AccountsAnalyticsService
import lf.StateAnalyticsService

import s7.R

import x7.PoweredByCardsBinding

internal class PoweredByCardsFragment(
    private val viewModelFactory: ViewModelProvider.Factory,
    private val accountsAnalyticsService: AccountsAnalyticsService,
    private val stateAnalyticsService: StateAnalyticsService
) : Fragment(), SwipeRefreshLayout.OnRefreshListener {

    private var _binding: PoweredByCardsBinding? = null
    /**
     * This throws if it is used outside the span between onCreateView and onDestroyView.
     */
    private val binding get() = _binding!!

    private val insetsHelper by lazy { WindowInsetsHelper() }
    /**
     * Because it is scoped to the activity, every fragment of the same activity that asks for this
     * view model gets this same instance.
     */
    private val accountsViewModel: AccountsViewModel by activityViewModels()

    /**
     * The nav bar is looked up on every access, so touching it before the view exists makes
     * requireView throw.
     */
    private val navBar: NavigationBarLayout get() = requireView().findViewById(R.id.navBar)

    private fun setupInsets(view: View) {
        insetsHelper.apply {
            // The nav bar receives the top window inset.
            setTopViewForInsets(navBar)
            handleInsets(view)
        }
    }

    private fun setupNavBar() {
        val navBar = navBar
        navBar.setLeftIconDrawable(PoweredByDoshIconFactory.getNavBackButton(navBar.context))
        // The back icon hands off to the activity's own back handling.
        navBar.leftContainerClickListener = {
            activity?.onBackPressed()
        }

        navBar.setTitle(getString(R.string.dosh_my_cards))
    }

    private fun setupViews() {
        binding.root.run {
            setBackgroundColor(
                PoweredByDoshTheme.getPoweredByDoshTheme(context).toolbarStyle.backgroundColor.nativeColor
            )
        }
        binding.swipeRefreshLayout.run {
            setColorSchemeColors(PoweredByDoshTheme.getPoweredByDoshTheme(context).palette.primary.nativeColor)
            setOnRefreshListener(this@PoweredByCardsFragment)
        }

        // replace removes any fragment already in the container, so running setup again still
        // leaves one tab fragment there, tagged for lookup in onRefresh.
        childFragmentManager.beginTransaction()
            .replace(
                R.id.cardsTabContainer,
                PoweredByCardsTabFragment(viewModelFactory, accountsAnalyticsService, stateAnalyticsService),
                PoweredByCardsTabFragment.TAG
            )
            .commit()
    }

    private fun updateIsRefreshing(isRefreshing: Boolean) {
        val currentRefreshing = binding.swipeRefreshLayout.isRefreshing
        // The setter is skipped when the spinner already shows the requested state.
        if (currentRefreshing == isRefreshing) {
            return
        } else {
            binding.swipeRefreshLayout.isRefreshing = isRefreshing
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = PoweredByCardsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * The child is found by TAG; if it is missing or of another type, the pull refreshes nothing.
     */
    override fun onRefresh() {
        (childFragmentManager.findFragmentByTag(PoweredByCardsTabFragment.TAG) as? PoweredByCardsTabFragment)?.refresh()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupNavBar()
        setupInsets(view)

        setupViews()

        // Observing with viewLifecycleOwner stops updates once the view and its binding are
        // destroyed.
        accountsViewModel.pullToRefresh.observe(viewLifecycleOwner) {
            updateIsRefreshing(it)
        }
    }
}
