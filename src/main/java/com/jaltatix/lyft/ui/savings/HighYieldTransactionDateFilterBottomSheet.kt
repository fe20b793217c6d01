/*
 * Shows a full-height bottom sheet of month ranges for filtering high-yield savings transactions.
 * After injection, observeViewData asks the view model for six months of transactions. It then
 * toggles a loading animation from the view state and builds the list whenever the first
 * transaction date arrives. The list starts with a "this statement" entry, followed by one entry
 * per month derived from that date. Tapping any entry hands its TransactionFilter to onButtonClick
 * and dismisses the sheet.
 */
package com.jaltatix.lyft.ui.savings

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.jaltatix.core.ext.formatDate
import com.jaltatix.core.ext.setVisible
import com.jaltatix.core.model.TransactionFilter
import com.jaltatix.core.viewmodel.savings.HighYieldTransactionViewModel
import com.jaltatix.core.viewmodel.savings.HighYieldTransactionViewState
import com.jaltatix.core.widgets.RecyclerViewAdapterImpl
import com.jaltatix.core.widgets.RecyclerViewDiffUtilForAny
import com.jaltatix.lyft.App
import com.jaltatix.lyft.R
import com.jaltatix.lyft.databinding.BottomSheetSelectionFilterBinding
import com.jaltatix.lyft.ext.LyftMvpBottomSheetDialogFragment
import com.jaltatix.lyft.ext.getMonthYearList
import com.jaltatix.lyft.ext.scopedClickAndDebounce
import com.jaltatix.lyft.ui.transaction.TransactionDateListDelegate
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.threeten.bp.LocalDate
import org.threeten.bp.OffsetDateTime
import org.threeten.bp.YearMonth
import org.threeten.bp.format.DateTimeFormatter
import java.util.Locale

class HighYieldTransactionDateFilterBottomSheet : LyftMvpBottomSheetDialogFragment(){

    companion object {
        const val tag = "LyftInfoBottomSheet"
        private const val FILTER = "filter"

        /**
         * Storing the filter in arguments lets it survive fragment recreation; a null filter is
         * kept as null here and replaced with the this-statement title in initDates.
         */
        fun newInstance(filter: String?) : HighYieldTransactionDateFilterBottomSheet{
            val fragment = HighYieldTransactionDateFilterBottomSheet()
            fragment.arguments = Bundle().apply {
                putString(FILTER, filter)
            }
            return fragment
        }
    }

    override fun getTheme(): Int = R.style.AppTheme_BottomSheet

    lateinit var viewModel: HighYieldTransactionViewModel
    private lateinit var binding: BottomSheetSelectionFilterBinding

    private val filterAdapter = RecyclerViewAdapterImpl<Any>()

    var onButtonClick: ((TransactionFilter) -> Unit)? = null
    /**
     * The JvmName keeps this setter from clashing on the JVM with the setter Kotlin generates for
     * the onButtonClick property.
     */
    @JvmName("setOnButtonClickAction")
    fun setOnButtonClick(onButtonClick: (TransactionFilter) -> Unit) { this.onButtonClick = onButtonClick }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), theme)
        // The sheet view exists only once the dialog is shown, so sizing and expansion happen in
        // the show listener. skipCollapsed makes a downward drag hide the sheet instead of
        // stopping at peek height.
        dialog.setOnShowListener { dialogInterface ->
            val sheetDialog = dialogInterface as BottomSheetDialog
            val bottomSheet = sheetDialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
            bottomSheet?.let {
                val behavior = BottomSheetBehavior.from(it)
                setupFullHeight(it)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                behavior.skipCollapsed = true
            }
        }
        return dialog
    }

    private fun setupFullHeight(bottomSheet: View) {
        // The cast relies on the sheet's parent being a CoordinatorLayout, and the 20 passed to
        // setMargins is in pixels, not dp.
        val layoutParams = bottomSheet.layoutParams as CoordinatorLayout.LayoutParams
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        layoutParams.setMargins(0, 20, 0, 0)
        bottomSheet.layoutParams = layoutParams
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = BottomSheetSelectionFilterBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // viewModel is lateinit and is assigned by this injection, so it must run before
        // observeViewData touches it.
        App.instance().applicationComponent.viewModelComponentBuilder().build().inject(this)
        setupView()

        observeViewData()
    }

    /**
     * Each "MMM yyyy" label is parsed with Locale.US, so a February label in a leap year yields
     * the 1st through the 29th. A null date leaves only the leading entry.
     */
    private fun initDates(dotSavingsAccountDate: OffsetDateTime?) {
        val dateList = mutableListOf<TransactionFilter>()
        dotSavingsAccountDate?.let { date ->
            dateList.addAll(formatDate(date).getMonthYearList().map {value ->
                val localStartDate : LocalDate = YearMonth.parse(value, DateTimeFormatter.ofPattern("MMM yyyy", Locale.US)).atDay(1)
                val localEndDate : LocalDate = YearMonth.parse(value, DateTimeFormatter.ofPattern("MMM yyyy", Locale.US)).atEndOfMonth()
                TransactionFilter(
                    value,
                    start = localStartDate,
                    end = localEndDate
                )
            })
        }

        val title: String = getString(R.string.msg_this_statement)
        val startDate: LocalDate = LocalDate.now()
        // Despite its name, endDate is one month before today and becomes the start of the leading
        // entry, while startDate (today) becomes its end.
        val endDate: LocalDate = LocalDate.now().minusMonths(1)

        // First entry covers the last month up to today
        dateList.add(0, TransactionFilter(title, start = endDate, end = startDate))
        // This string is passed to the list delegate, and the this-statement title stands in when
        // no filter was given.
        val filterString = arguments?.getString(FILTER) ?: getString(R.string.msg_this_statement)
        // A new delegate is added on every call, and initDates runs each time firstTransactionDate
        // is collected.
        filterAdapter.delegatesManager
            .addDelegate(TransactionDateListDelegate(filterString) { transactionFilter ->
                onButtonClick?.invoke(transactionFilter)
                 dismiss()
            })

        binding.viewTrxFilterList.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = filterAdapter
        }

        // The list is replaced through a diff callback, so only changed rows are rebound.
        filterAdapter.set(dateList) { oldData, currentData -> RecyclerViewDiffUtilForAny(oldData, currentData) }
    }

    private fun observeViewData() = viewModel.apply {
        // This request asks for a fixed window running from six months ago to today.
        this.getTransactions(
            TransactionFilter(
                start = LocalDate.now().minusMonths(6),
                end = LocalDate.now()
                )
        )
        collectStateProperty(HighYieldTransactionViewState::isLoading) { value ->
            if (value) startAnimating() else stopAnimating()
        }
        // Each collected firstTransactionDate rebuilds the month list from that date, and a null
        // value leaves only the leading entry.
        collectStateProperty(HighYieldTransactionViewState::firstTransactionDate) {
            initDates(it)
        }
    }

    fun setupView() {
        binding.llToolbar.tvToolbarScreenTitle.apply {
             setVisible()
             text = getString(R.string.transaction)
        }

        // Close clicks are debounced and collected in lifecycleScope, so collection stops when the
        // fragment's lifecycle is destroyed.
        binding.llToolbar.imvToolbarClose.scopedClickAndDebounce().onEach {
            dismiss()
        }.launchIn(lifecycleScope)
    }
}
