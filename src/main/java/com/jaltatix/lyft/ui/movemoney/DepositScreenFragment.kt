/*
 * Shows two deposit cards and opens the direct-deposit or cash-deposit screen when one is tapped.
 * onCreateView inflates and stores the binding, and onViewCreated then wires the clicks, so the
 * binding exists before setupView reads it.
 */
package com.jaltatix.lyft.ui.movemoney

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.jaltatix.lyft.databinding.FragmentDepositScreenBinding
import com.jaltatix.lyft.ext.LyftMvpFragment
import com.jaltatix.lyft.ext.scopedClickAndDebounce
import com.jaltatix.lyft.ui.deposit.CashDepositActivity
import com.jaltatix.lyft.ui.deposit.DirectDepositActivity
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class DepositScreenFragment : LyftMvpFragment() {

    companion object {

        const val TAG = "DepositScreenFragment"

        /**
         * Takes no arguments, so nothing has to be put in a bundle for the fragment to be
         * recreated.
         */
        fun newInstance(): DepositScreenFragment {
            return DepositScreenFragment()
        }
    }

    /**
     * Reassigned each time the view is created again; reading it before onCreateView throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentDepositScreenBinding

    private fun setupView() {
        // Collection runs in the view lifecycle's scope, and debouncing stops a double tap from
        // starting the deposit screen twice.
        binding.viewDirectDepositCard.scopedClickAndDebounce()
            .onEach {
                // requireActivity throws IllegalStateException if the fragment is detached;
                // collection is tied to the view lifecycle, which ends before detachment.
                startActivity(DirectDepositActivity.getIntent(requireActivity()))
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        binding.viewCashDepositCard.scopedClickAndDebounce()
            .onEach {
                // Passes the fragment's context instead of the activity; both work for building an
                // explicit intent.
                startActivity(CashDepositActivity.getIntent(requireContext()))
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentDepositScreenBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView()
    }

}
