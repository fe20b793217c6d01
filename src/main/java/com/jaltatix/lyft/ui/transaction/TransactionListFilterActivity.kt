/*
 * Edits the date range of a TransactionFilter passed in through the intent and hands the edited
 * copy back as the activity result. onCreate must read the filter before setupView, because
 * updateRange reads the lateinit field straight away. Clicks on the start and end labels open date
 * pickers whose chosen dates go to updateStart or updateEnd; each adjusts the other bound to keep
 * the span about a month long, then calls updateRange to redraw the labels and pull an end after
 * today back to today. Close finishes cancelled, while Go returns whatever filter is current.
 */
package com.jaltatix.lyft.ui.transaction

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.jaltatix.core.ext.TimeUtils
import com.jaltatix.core.ext.finishCancelled
import com.jaltatix.core.ext.finishSuccessfullyWithResultCode
import com.jaltatix.core.ext.setVisible
import com.jaltatix.core.ext.toMillis
import com.jaltatix.core.model.TransactionFilter
import com.jaltatix.lyft.R
import com.jaltatix.lyft.custom.Constants
import com.jaltatix.lyft.databinding.ActivityTransactionListFilterBinding
import com.jaltatix.lyft.ext.LyftMvpActivity
import com.jaltatix.lyft.widgets.DatePickerDialog
import kotlinx.coroutines.launch
import org.threeten.bp.Duration
import org.threeten.bp.LocalDate

class TransactionListFilterActivity : LyftMvpActivity() {

    companion object {
        const val FILTER = "FILTER"

        /**
         * Builds the launch intent, with the starting filter carried as a parcelable extra under
         * FILTER.
         */
        fun getIntent(
            context: Context,
            filter: TransactionFilter
        ): Intent {
            return Intent(context, TransactionListFilterActivity::class.java).also {
                it.putExtra(FILTER, filter)
            }
        }
    }

    private val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityTransactionListFilterBinding.inflate(layoutInflater) }

    lateinit var filter: TransactionFilter

    private fun setupView() {
        binding.toolbarTransactionListFilter.tvToolbarScreenTitle.setVisible()
        binding.toolbarTransactionListFilter.tvToolbarScreenTitle.text = getString(R.string.custom_range)

        lifecycleScope.launch {
            // Each click stream is collected in its own coroutine under lifecycleScope, so the
            // collectors stop when the activity is destroyed.
            binding.toolbarTransactionListFilter.imvToolbarClose.scopedClickAndDebounce().collect {
                finishCancelled()
            }
        }

        lifecycleScope.launch {
            binding.dialogTransactionListFilterBtnGo.scopedClickAndDebounce().collect {
                // The same FILTER key is used for the result, so the caller reads the edited
                // filter back with the key it launched with.
                finishSuccessfullyWithResultCode(
                    Constants.TRANSACTION_LIST_FILTER_ACTIVITY_RESULT_CODE,
                    Intent().putExtra(FILTER, filter)
                )
            }
        }

        lifecycleScope.launch {
            binding.dialogTransactionListFilterStart.scopedClickAndDebounce().collect {
                DatePickerDialog().also { picker ->
                    picker.lifecycleScope.launch {
                        // The collector runs in the picker's own lifecycleScope and ends with the
                        // dialog; null emissions are skipped, and each date rewrites the filter.
                        picker.observable.collect {
                            it?.let { date -> updateStart(date) }
                        }
                    }
                    // The picker lets the user choose tomorrow, but updateRange then moves any end
                    // date later than today back to today.
                    val max = LocalDate.now().plusDays(1)
                    picker.maxDate = max
                    picker.show(supportFragmentManager, "startDatePicker")
                }
            }
        }

        lifecycleScope.launch {
            binding.dialogTransactionListFilterEnd.scopedClickAndDebounce().collect {
                DatePickerDialog().also { picker ->
                    picker.lifecycleScope.launch {
                        picker.observable.collect {
                            it?.let { date -> updateEnd(date) }
                        }
                    }
                    val max = LocalDate.now().plusDays(1)
                    picker.maxDate = max
                    picker.show(supportFragmentManager, "endDatePicker")
                }
            }
        }

        updateRange()
    }

    private fun updateRange() {
        filter.start?.let {
            binding.dialogTransactionListFilterStart.text = TimeUtils.toDisplayDate(it)
        }

        filter.end?.let {
            binding.dialogTransactionListFilterEnd.text = TimeUtils.toDisplayDate(it)
        }

        val today = LocalDate.now()

        // A missing end becomes 0, which is never after today, so only a set end date can be
        // clamped.
        val end = filter.end?.toMillis() ?: 0L

        if (end > today.toMillis()) {
            binding.dialogTransactionListFilterEnd.text = TimeUtils.toDisplayDate(today)
            filter = filter.copy(
                start = filter.start,
                end = today
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // The !! throws if the activity was started without the FILTER extra.
        filter = intent.getParcelableExtra(FILTER)!!
        setupView()
    }

    fun updateStart(value: LocalDate) {
        var end = filter.end

        // A missing end, or one before the new start, becomes start plus one month; for example,
        // start March 10 with end March 1 gives April 10.
        if (end == null || value > end) {
            end = value.plusMonths(1)
        }

        // Keep the range within 30 days, but never past today
        if (Duration.between(
                value.atStartOfDay(),
                end?.atStartOfDay()
            ).toDays() > 30L) {
            // For example, start January 1 with end March 1 is 59 days, so end becomes February 1,
            // then today if February 1 is later.
            end = value.plusMonths(1)

            if (end!! > LocalDate.now()) {
                end = LocalDate.now()
            }
        }

        filter = filter.copy(
            start = value,
            end = end
        )

        updateRange()
    }

    fun updateEnd(value: LocalDate) {
        var start = filter.start

        // Mirrors updateStart: for example, end March 15 with no start first gives February 15,
        // and end March 15 with start January 1 is 73 days, so start also becomes February 15.
        if (start == null || value < start) {
            start = value.minusMonths(1)
        }

        // Keep the range within 30 days
        val newStart = if (Duration.between(
                start?.atStartOfDay(),
                value.atStartOfDay()
            ).toDays() > 30L) value.minusMonths(1) else start

        filter = filter.copy(
            start = newStart,
            end = value
        )

        // updateRange runs after every change and may also move the new end back to today.
        updateRange()
    }
}
