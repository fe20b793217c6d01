/*
 * Shows the feed filter choices in a modal list. Navigation arguments go into FeedFilterViewModel,
 * and its adapterItems are drawn by FeedFilterAdapter. onCreate must run before onViewCreated: it
 * gives the view model the deep link and selectors, and it builds the adapter that setupViews
 * attaches. Option taps come back through the FeedFilterListener callback and go to the view
 * model. Apply and Clear All each call the view model, then dismiss the modal.
 */
package com.solsaren.poweredby.ui.feed.filter

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.solsaren.poweredby.R
import com.solsaren.poweredby.ui.common.extensions.addCancelButtonContentDescription
import com.solsaren.poweredby.ui.common.extensions.applyStyle
import com.solsaren.poweredby.ui.common.extensions.makeItFocusable
import com.solsaren.poweredby.ui.common.extensions.setTypeface
import com.solsaren.poweredby.ui.common.modals.RecyclerViewModalFragment
import com.solsaren.poweredby.ui.common.styles.PrimaryButtonStyle

import dosh.core.theme.PoweredByDoshFontStyle

import x7.FeedFilterBinding

class FeedFilterModalFragment(private val viewModelFactory: ViewModelProvider.Factory) :

    RecyclerViewModalFragment<FeedFilterBinding>(), FeedFilterListener {

    private lateinit var feedFilterAdapter: FeedFilterAdapter

    private val viewModel: FeedFilterViewModel by viewModels { viewModelFactory }
    /**
     * These getters look the view up on every access through requireView, so reading them before
     * the view exists or after it is destroyed throws.
     */
    private val cancel: TextView get() = requireView().findViewById(R.id.cancel)
    private val clearAll: TextView get() = requireView().findViewById(R.id.clearAll)
    private val feedFilterNavBar: FrameLayout get() = requireView().findViewById(R.id.feedFilterNavBar)

    private val args: FeedFilterModalFragmentArgs by navArgs()

    private fun observeViewModel() {
        viewModel.adapterItems.observe(viewLifecycleOwner) {
            feedFilterAdapter.items = it
        }
    }

    private fun setupViews() {
        cancel.let {
            it.setTypeface(PoweredByDoshFontStyle.Bold)
            it.makeItFocusable()
            it.addCancelButtonContentDescription()
        }

        with(binding) {
            recyclerView.layoutManager = LinearLayoutManager(requireContext())
            recyclerView.adapter = feedFilterAdapter

            applyButton.applyStyle(PrimaryButtonStyle())
        }

        clearAll.let {
            it.makeItFocusable()
            it.setOnClickListener {
                viewModel.resetFilters()
                dismiss()
            }
            it.setTypeface(PoweredByDoshFontStyle.Bold)
            it.contentDescription = it.context.getString(R.string.clear_all_content_description)
        }

        binding.applyButton.setOnClickListener {
            viewModel.applyFilters()
            dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.feedActionDeepLink = args.feedNavigationDeepLink
        viewModel.filterBarSelectors = args.filters?.toList()
        // The adapter is built here, before any view exists, because setupViews and
        // observeViewModel in onViewCreated both read this lateinit field.
        feedFilterAdapter = FeedFilterAdapter(requireContext(), this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Padding is cleared so the content fills the container, and insetsHelper then pads for
        // system bars with the nav bar as the top view.
        rootBinding.modalContainer.setPadding(0, 0, 0, 0)
        insetsHelper.setTopViewForInsets(feedFilterNavBar)
        insetsHelper.handleInsets(view, false)
        setupViews()
        observeViewModel()
        onContentSetupFinished(view)
    }

    // Content height minus system insets, the nav bar and the footer
    override fun calculateRecyclerViewHeight(view: View, maxAvailableHeight: Int): Int {
        // Starts from the activity's content view height and falls back to this view's height when
        // the activity or that view is null. For example, content 2000, top inset 80, bottom inset
        // 40, nav bar 150 and footer 200 give 2000 - 80 - 40 - 150 - 200 = 1530.
        var height =
            activity?.findViewById<View>(android.R.id.content)?.height
                ?: view.height
        insetsHelper.lastInsets?.let {
            val windowInsets = WindowInsetsCompat.toWindowInsetsCompat(it)
            height =
                (height - windowInsets.systemWindowInsetTop - windowInsets.systemWindowInsetBottom)
        }
        height -= feedFilterNavBar.height

        height -= binding.footer.height
        return height
    }

    override fun bindView(view: View): FeedFilterBinding {
        return FeedFilterBinding.bind(view)
    }

    override fun onOptionSelected(selectorId: String, optionId: String, isSelected: Boolean) {
        viewModel.onOptionSelected(selectorId, optionId, isSelected)
    }

    override val topLayoutMinHeight = 0

    override val contentLayout: Int = R.layout.feed_filter_content

    override val topLayout: Int = R.layout.feed_filter_top

    override fun getRecyclerView(view: View): RecyclerView {
        return binding.recyclerView
    }

    override fun getConstraintLayout(view: View): ConstraintLayout {
        return binding.constraintLayout
    }
}
