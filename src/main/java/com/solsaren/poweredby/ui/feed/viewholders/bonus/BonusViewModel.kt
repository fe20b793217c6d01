/*
 * Keeps the latest bonus activation as a pair of section id and bonus item in LiveData. Observers
 * get that pair. activationClicked sets the value directly, so it must run on the main thread.
 */
package com.solsaren.poweredby.ui.feed.viewholders.bonus

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import dosh.core.SectionContentItem

class BonusViewModel(application: Application) : AndroidViewModel(application) {
    val bonusLiveData = MutableLiveData<Pair<String, SectionContentItem.ContentFeedItemBonus>>()

    fun activationClicked(contentFeedSectionId: String, contentFeedItemBonus: SectionContentItem.ContentFeedItemBonus) {
        bonusLiveData.value = contentFeedSectionId to contentFeedItemBonus
    }
}
