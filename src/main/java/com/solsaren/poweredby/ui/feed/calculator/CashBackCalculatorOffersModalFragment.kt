/*
 * Shows the cash-back calculator offers in a modal list and lets the user pick one. In
 * onViewCreated the fragment builds the adapter and list, passes the navigation argument's deep
 * link to the view model, and then starts observing the view model's title and rows. Tapping an
 * offer row hands that offer to the view model and closes the modal.
 */
package com.solsaren.poweredby.ui.feed.calculator

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solsaren.poweredby.ui.common.extensions.setTextColor
import com.solsaren.poweredby.ui.common.extensions.setTypeface
import com.solsaren.poweredby.ui.common.modals.RecyclerViewModalFragment
import dosh.core.theme.PoweredByDoshFontStyle
import dosh.core.ui.common.adapter.GenericListener
import s7.q_2
import x7.CashBackCalculatorOffersContentBinding

class CashBackCalculatorOffersModalFragment(
    private val viewModelFactory: ViewModelProvider.Factory,
) : RecyclerViewModalFragment<CashBackCalculatorOffersContentBinding>() {

    /**
     * The view model is built by the injected factory and scoped to this fragment.
     */
    private val viewModel: CashBackCalculatorOffersViewModel by viewModels { viewModelFactory }
    private val args: CashBackCalculatorOffersModalFragmentArgs by navArgs()

    /**
     * This must be assigned before observeViewModel runs, because the item observer writes into
     * it.
     */
    private lateinit var offersAdapter: CashBackCalculatorOffersAdapter

    /**
     * Both observers are tied to viewLifecycleOwner, so they stop once the view is destroyed and
     * never write into a binding for a dead view.
     */
    private fun observeViewModel() {
        viewModel.title.observe(viewLifecycleOwner, { title ->
            binding.calculatorOffersTitle.text = title
        })

        // Each new list replaces all of the adapter's items.
        viewModel.adapterItems.observe(viewLifecycleOwner, { items ->
            offersAdapter.items = items
        })
    }

    override val contentLayout = s7.m_2.z

    override val topLeftLabelString: String
        get() = getString(q_2.p)


    override fun bindView(view: View): CashBackCalculatorOffersContentBinding = CashBackCalculatorOffersContentBinding.bind(view)

    /**
     * The list gets whatever height binding.calculatorOffersTitle and binding.calculatorOffersFooter leave over. For example, 900 available
     * minus 60 and 40 gives 800.
     */
    override fun calculateRecyclerViewHeight(view: View, maxAvailableHeight: Int): Int =
        maxAvailableHeight - binding.calculatorOffersTitle.height - binding.calculatorOffersFooter.height

    override fun getConstraintLayout(view: View): ConstraintLayout = binding.calculatorOffersLayout

    override fun getRecyclerView(view: View): RecyclerView = binding.calculatorOffersList

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Removes the container's padding for this modal only.
        rootBinding.modalContainer.setPadding(0, 0, 0, 0)

        offersAdapter = CashBackCalculatorOffersAdapter(
            requireContext(),
            object : GenericListener<CashBackCalculatorOffersWrapper> {
                override fun onItemClicked(wrapperItem: CashBackCalculatorOffersWrapper) {
                    // Only Offer rows select anything, and the check also guards the cast.
                    if (wrapperItem is CashBackCalculatorOffersWrapper.Offer) {
                        viewModel.onOfferSelected(wrapperItem.offer)
                        // The modal closes right after the selection is dispatched.
                        dismiss()
                    }
                }
            })

        binding.calculatorOffersList.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = offersAdapter
        }

        binding.calculatorOffersTitle.apply {
            setTextColor { darkText }
            setTypeface(PoweredByDoshFontStyle.Medium)
        }

        // Setting the link makes the view model read the store's current state at once, so the
        // title and rows are filled before the observers below attach.
        viewModel.feedActionDeepLink = args.feedNavigationDeepLink

        observeViewModel()
        onContentSetupFinished(view)
    }
}
