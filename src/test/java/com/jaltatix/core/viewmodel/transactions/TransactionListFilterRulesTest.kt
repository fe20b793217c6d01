package com.jaltatix.core.viewmodel.transactions

import com.jaltatix.core.coroutines.DispatcherProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.threeten.bp.LocalDate

class TransactionListFilterRulesTest {

    private val viewModel = TransactionListFilterViewModel(object : DispatcherProvider {})

    @Test
    fun startDateKeepsTheRangeWithinAMonth() {
        viewModel.updateStart(LocalDate.of(2024, 1, 10))
        assertEquals(LocalDate.of(2024, 2, 10), viewModel.state.value.filter.end)

        // a later end more than 30 days away is pulled back to one month after the start
        viewModel.updateEnd(LocalDate.of(2024, 4, 20))
        assertEquals(LocalDate.of(2024, 3, 20), viewModel.state.value.filter.start)
        assertEquals(LocalDate.of(2024, 3, 20), viewModel.state.value.start)
        assertEquals(LocalDate.of(2024, 4, 20), viewModel.state.value.end)

        // an end before the start moves the start one month before it
        viewModel.updateEnd(LocalDate.of(2024, 3, 1))
        assertEquals(LocalDate.of(2024, 2, 1), viewModel.state.value.filter.start)
    }

}
