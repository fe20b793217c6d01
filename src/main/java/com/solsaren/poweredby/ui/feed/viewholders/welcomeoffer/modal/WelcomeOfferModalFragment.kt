/*
 * Shows a welcome-offer modal whose title, description, optional countdown, vertical looping pager
 * of offers and activate button are all driven by WelcomeOfferViewModel LiveData. onCreate resets
 * the view model and reports the show only on first creation. onViewCreated styles the views and
 * then subscribes to the ui model, loading, error and dismiss streams. Each ui model rebuilds the
 * adapter and impression tracker, centers the pager on the selected offer, and wires the button to
 * the offer at the pager's snap position. The impression tracker follows onResume and onPause and
 * is dropped with the view.
 */
package com.solsaren.poweredby.ui.feed.viewholders.welcomeoffer.modal

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solsaren.poweredby.ui.alerts.delegators.AlertOctagonDrawableDelegate
import com.solsaren.poweredby.ui.common.extensions.applyStyle
import com.solsaren.poweredby.ui.common.extensions.gone
import com.solsaren.poweredby.ui.common.extensions.setTextColor
import com.solsaren.poweredby.ui.common.extensions.setTypeface
import com.solsaren.poweredby.ui.common.modals.ErrorAlertData
import com.solsaren.poweredby.ui.common.modals.RecyclerViewModalFragment
import com.solsaren.poweredby.ui.common.pager.LoopRecyclerViewPager
import com.solsaren.poweredby.ui.common.styles.BrandHeaderTitleTimerPillStyle
import com.solsaren.poweredby.ui.common.styles.PrimaryButtonContainerStyle
import com.solsaren.poweredby.ui.common.styles.PrimaryButtonStyle
import com.solsaren.poweredby.ui.feed.viewholders.welcomeoffer.WelcomeOfferLoopHandler
import com.solsaren.poweredby.ui.tracking.ImpressionTrackerManager
import com.solsaren.poweredby.ui.tracking.ImpressionTrackerManagerFactory
import com.solsaren.poweredby.ui.tracking.ImpressionViewTrackerFactory
import dosh.core.arch.ui.utils.CountDownNotifier
import dosh.core.theme.PoweredByDoshFontStyle
import dosh.core.utils.DateTimeProvider
import j8.ErrorMapper
import java.util.concurrent.TimeUnit
import s7.m_2
import s7.q_2
import w7.NavDestination
import w7.Voyage
import x7.WelcomeOfferModalContentBinding

internal class WelcomeOfferModalFragment(
    private val factory: ViewModelProvider.Factory,
    private val impressionTrackerManagerFactory: ImpressionTrackerManagerFactory,
) : RecyclerViewModalFragment<WelcomeOfferModalContentBinding>() {

    /**
     * Built on first access, which is onCreate, and scoped to this fragment, so the instance
     * survives configuration changes.
     */
    private val viewModel by lazy { ViewModelProvider(this, factory)[WelcomeOfferViewModel::class.java] }
    /**
     * Stays null until the first ui model arrives and again after the view is destroyed, so every
     * use goes through a safe call.
     */
    private var impressionTrackerManager: ImpressionTrackerManager? = null

    override val contentLayout: Int
        get() = m_2.T1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs only on the first creation, so state retained across a configuration change is kept
        // and the show is reported once.
        if (savedInstanceState == null) {
            // Reset comes before onModalShown, so the show is reported against fresh state.
            viewModel.reset()
            viewModel.onModalShown()
        }
    }

    override fun bindView(view: View): WelcomeOfferModalContentBinding = WelcomeOfferModalContentBinding.bind(view)
    override val topLeftLabelString: String get() = getString(q_2.p)
    override fun getConstraintLayout(view: View): ConstraintLayout = binding.welcomeOfferModalLayout
    override fun getRecyclerView(view: View): RecyclerView = binding.welcomeOfferModalOffers

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        rootBinding.modalContainer.setPadding(0, 0, 0, 0)

        binding.welcomeOfferModalTitle.apply {
            setTextColor { header }
            setTypeface(PoweredByDoshFontStyle.Bold)
        }
        binding.welcomeOfferModalDescription.apply {
            setTextColor { mediumGray }
            setTypeface(PoweredByDoshFontStyle.Medium)
        }
        binding.welcomeOfferModalCountdown.applyStyle(BrandHeaderTitleTimerPillStyle)
        binding.welcomeOfferModalButtonText.applyStyle(PrimaryButtonStyle())
        binding.welcomeOfferModalButton.applyStyle(PrimaryButtonContainerStyle)

        // Observers are attached after styling, so the first emission lands on views that are
        // already styled, and before onContentSetupFinished.
        observeViewModel()
        onContentSetupFinished(view)
    }

    private fun observeViewModel() {
        // Null emissions are ignored on every stream, so a null never clears the UI or triggers a
        // handler.
        viewModel.uiModel.observe(viewLifecycleOwner) {
            it?.let(::updateUI)
        }
        viewModel.loading.observe(viewLifecycleOwner) {
            it?.let(::updateLoading)
        }
        viewModel.error.observe(viewLifecycleOwner) {
            it?.let(::handleError)
        }
        viewModel.shouldDismiss.observe(viewLifecycleOwner) {
            // Only an explicit true dismisses; false and null do nothing.
            if (it == true) {
                dismiss()
            }
        }
    }

    private fun updateUI(uiModel: WelcomeOfferModalUiModel) {
        binding.welcomeOfferModalTitle.text = uiModel.title
        binding.welcomeOfferModalDescription.text = uiModel.description
        binding.welcomeOfferModalButtonText.text = uiModel.buttonText
        uiModel.expiration?.let {
            // Remaining time in milliseconds: an expiration of 10:00:30 read at 10:00:00 gives
            // 30000. An expiration in the past gives a negative value, which is passed on
            // unchanged.
            val millis = it.millis - DateTimeProvider.currentDateTime.millis
            binding.welcomeOfferModalCountdown.start(
                millis,
                CountDownNotifier.getTicks(TimeUnit.SECONDS)!!,
                true,
            )
        } ?: binding.welcomeOfferModalCountdown.gone()

        // A new adapter with an empty listener is created on every ui model emission instead of
        // updating the old one.
        val adapter = WelcomeOffersAdapter(requireContext(), object : WelcomeOffersAdapter.Listener {})
        // Scales with the offer count: 3 offers give 15.
        adapter.extraItemsInEdges = uiModel.offers.size * 5
        adapter.items = uiModel.offers.map { WelcomeOfferItemWrapper.Item(it) }
        val impressionViewTracker = ImpressionViewTrackerFactory.getImpressionViewTracker(binding.welcomeOfferModalOffers, adapter)
        // Replaces any earlier manager, so onResume and onPause act only on the most recent one.
        impressionTrackerManager = impressionTrackerManagerFactory.getImpressionTrackerManager(impressionViewTracker)
        binding.welcomeOfferModalOffers.apply {
            infiniteLoopHandler = WelcomeOfferLoopHandler.getHandler()
            autoScroll = false
            layoutManager = LinearLayoutManager(requireContext())
            setAdapter(adapter)
            // Falls back to the first offer when the model has no selected position.
            snapToPosition(this, adapter, uiModel.selectedPosition ?: 0)
        }
        binding.welcomeOfferModalButton.setOnClickListener {
            // snapPosition indexes adapter.items directly; the cast holds because every item was
            // built as an Item on the map above.
            val offer = (adapter.items[binding.welcomeOfferModalOffers.snapPosition] as WelcomeOfferItemWrapper.Item).item
            viewModel.activateOffer(offer)
        }
    }

    private fun updateLoading(isLoading: Boolean) {
        // While loading, the modal cannot be dismissed, the pager cannot be dragged and the button
        // ignores clicks.
        dismissable = !isLoading
        rootBinding.topLeftLabel.alpha = if (isLoading) 0.5f else 1f
        binding.welcomeOfferModalOffers.draggable = !isLoading
        binding.welcomeOfferModalButton.isClickable = !isLoading
        binding.welcomeOfferModalLoading.visibility = if (isLoading) View.VISIBLE else View.GONE
        // Overwrites the ui model's button text with one of two fixed strings once loading is
        // reported.
        binding.welcomeOfferModalButtonText.text = getString(if (isLoading) q_2.C else q_2.o0)
    }

    /**
     * Waits for the first pre-draw so the children are laid out, then removes itself so it runs
     * once. It centers the pager on position: child at top 300 with height 200 in an 800-high
     * pager gives 300+100-400=0, and position 2 from realPosition 0 adds 2*200, so the pager
     * scrolls down 400.
     */
    private fun snapToPosition(pager: LoopRecyclerViewPager, adapter: WelcomeOffersAdapter, position: Int) {
        pager.viewTreeObserver.addOnPreDrawListener(
            object : ViewTreeObserver.OnPreDrawListener {
                override fun onPreDraw(): Boolean {
                    pager.viewTreeObserver.removeOnPreDrawListener(this)
                    pager.post {
                        val realPosition = adapter.getRealPosition(pager.snapPosition)
                        // getChildAt indexes the currently attached children, not adapter
                        // positions.
                        val snapChild = pager.getChildAt(realPosition)
                        val scrollNeeded = snapChild.top + (snapChild.height / 2) - (pager.height / 2) +
                            (snapChild.height * (position - realPosition))
                        pager.scrollBy(0, scrollNeeded)
                    }
                    // Returning true lets the frame draw; the scroll happens in the posted block
                    // afterwards.
                    return true
                }
            },
        )
    }

    /**
     * Gives the list whatever height is left after the title, description, countdown and button
     * plus their vertical margins. With 1000 available and heights and margins of 60+16, 80+8,
     * 40+8 and 56+16, the result is 1000-284=716.
     */
    override fun calculateRecyclerViewHeight(
        view: View,
        maxAvailableHeight: Int,
    ): Int {
        // Top plus bottom margin, or 0 when the view has no margin layout params
        fun View.getVerticalMargin(): Int {
            val marginParams = layoutParams as? ViewGroup.MarginLayoutParams
            return (marginParams?.topMargin ?: 0) + (marginParams?.bottomMargin ?: 0)
        }
        with(binding) {
            return maxAvailableHeight - welcomeOfferModalTitle.height - welcomeOfferModalTitle.getVerticalMargin() - welcomeOfferModalDescription.height -
                welcomeOfferModalDescription.getVerticalMargin() - welcomeOfferModalCountdown.height - welcomeOfferModalCountdown.getVerticalMargin() -
                welcomeOfferModalButton.height - welcomeOfferModalButton.getVerticalMargin()
        }
    }

    private fun handleError(error: Throwable) {
        val data = ErrorAlertData(
            title = getString(q_2.P),
            message = ErrorMapper.message(requireContext(), error),
            primaryButtonText = getString(q_2.i0),
            imageDelegate = AlertOctagonDrawableDelegate(),
        )
        // If Voyage.getInstance returns null, no alert is shown, but the error is still marked
        // handled below.
        Voyage.getInstance()?.navigate(NavDestination.ErrorAlert(data))
        // Acknowledging the error lets the view model clear it, so the alert is not raised again.
        viewModel.onErrorHandled()
    }

    override fun onResume() {
        super.onResume()
        // Does nothing until the first ui model has created a manager.
        impressionTrackerManager?.onResume()
    }

    override fun onPause() {
        super.onPause()
        impressionTrackerManager?.onPause()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The manager was built around this view's recycler, so it is released here; the next
        // view's first ui model creates a new one.
        impressionTrackerManager = null
    }
}
