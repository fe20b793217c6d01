package com.jaltatix.core.viewmodel.card

import androidx.lifecycle.ViewModel
import com.jaltatix.core.coroutines.DispatcherProvider
import com.jaltatix.core.custom.DataHelper
import com.jaltatix.core.services.PreferenceService

/**
 * View model of the card action success screen. No screen of this app shows it:
 * CoreUIViewModelModule only builds it, so it holds its dependencies and nothing more.
 */
class CardActionSuccessViewModel(
    private val preferences: PreferenceService,
    private val dispatchers: DispatcherProvider,
    private val dataHelper: DataHelper,
) : ViewModel()
