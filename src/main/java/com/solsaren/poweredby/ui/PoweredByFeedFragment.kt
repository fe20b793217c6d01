/*
 * Hosts the feed screen's navigation bar: it inflates the view binding, applies theming from
 * uiOptions, wires the back button and window insets, then observes two activity-scoped view
 * models. Search-shown and search-closed events from feedNavigationViewModel animate the bar's
 * back button and title. The rewards program name from consumerConfigurationViewModel becomes the
 * bar title. Animators are handed to pendingTaskManager, and its cancelPendingTasks is called in
 * onDestroyView before the binding is dropped.
 */
package com.solsaren.poweredby.ui

import android.animation.Animator
import android.animation.AnimatorSet
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import com.solsaren.poweredby.ui.common.extensions.withViews
import com.solsaren.poweredby.ui.feed.navigation.FeedNavigationEvent
import com.solsaren.poweredby.ui.feed.navigation.FeedNavigationViewModel
import com.solsaren.poweredby.ui.feed.search.SearchAnimatorHelper
import com.solsaren.poweredby.ui.utils.PendingTaskManager
import com.solsaren.poweredby.ui.utils.WindowInsetsHelper
import s7.R
import x7.PoweredByFeedBinding

class PoweredByFeedFragment internal constructor(
    private val viewModelFactory: ViewModelProvider.Factory,
    private val uiOptions: PoweredByUiOptions
) : Fragment() {

    private var _binding: PoweredByFeedBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so only use it while the view
     * exists.
     */
    private val binding get() = _binding!!

    private val insetsHelper by lazy { WindowInsetsHelper() }

    private val feedNavigationViewModel: FeedNavigationViewModel by activityViewModels()
    /**
     * Built with the factory passed to the constructor; feedNavigationViewModel uses the default
     * factory. Both are shared with other fragments of the same activity.
     */
    private val consumerConfigurationViewModel: ConsumerConfigurationViewModel by activityViewModels { viewModelFactory }

    private val pendingTaskManager = PendingTaskManager()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = PoweredByFeedBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Called first, while the views that pending animators target still exist.
        pendingTaskManager.cancelPendingTasks()
        super.onDestroyView()
        // The fragment can outlive its view, so the reference is cleared to let the view hierarchy
        // be released.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observers are registered last, against viewLifecycleOwner, so they stop when the view is
        // destroyed and are added again if it is recreated.
        setupUiOptions()
        setupNavBar()
        setupInsets(view)
        setupObservers()
    }

    private fun setupNavBar() {
        binding.navBar.apply {
            setLeftIconDrawable(PoweredByDoshIconFactory.getNavBackButton(context))
            leftContainerClickListener = {
                activity?.onBackPressed()
            }
        }
    }

    private fun setupInsets(view: View) {
        insetsHelper.setTopViewForInsets(binding.navBar)
        insetsHelper.handleInsets(view)
    }

    private fun setupObservers() {
        feedNavigationViewModel.eventLiveData.observe(viewLifecycleOwner) { event ->
            when (event) {
                FeedNavigationEvent.SEARCH_DISPLAYED -> {
                    animateSearchFlow(true)
                }

                FeedNavigationEvent.SEARCH_CLOSED -> {
                    animateSearchFlow(false)
                }
                else -> {
                    // no-op
                }
            }
        }

        // The options are passed again each time the view is created, before the title is
        // observed.
        consumerConfigurationViewModel.setUiOptions(uiOptions)
        consumerConfigurationViewModel.rewardsProgramNameLiveData.observe(viewLifecycleOwner) { rewardsProgram ->
            handleRewardsProgramName(rewardsProgram)
        }
    }

    private fun setupUiOptions() = withViews {
        PoweredByThemeHelper(uiOptions).configure(binding.poweredByFeedLayout)
    }

    /**
     * A null name leaves whatever title the bar already shows.
     */
    private fun handleRewardsProgramName(rewardsProgramName: String?) {
        rewardsProgramName?.let {
            binding.navBar.setTitle(it)
        }
    }

    /**
     * starts is true when search is displayed and false when it closes.
     */
    private fun animateSearchFlow(starts: Boolean) {
        withViews {
            pendingTaskManager.addPendingAnimator(navBarAnimator(starts))
        }
    }

    /**
     * For starts = true, the back container and the title each get an alpha animator with true,
     * and the title's scale animator gets false. For false, every flag flips.
     */
    private fun navBarAnimator(starts: Boolean): Animator {
        val animators = mutableListOf(
            SearchAnimatorHelper.createAlphaAnimator(binding.navBar.leftContainer, starts),
            SearchAnimatorHelper.createScaleAnimator(binding.navBar.findViewById<View>(R.id.title), !starts),
            SearchAnimatorHelper.createAlphaAnimator(binding.navBar.findViewById<View>(R.id.title), starts)
        )

        // An AnimatorSet's duration overrides each child's, so all three run for 200 ms. The set
        // is started here and returned already running.
        return AnimatorSet().apply {
            duration = 200
            playTogether(animators)
            start()
        }
    }
}
