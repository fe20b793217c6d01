package com.solsaren.poweredby.ui.feed.viewholders.bonus

import android.app.Application
import androidx.lifecycle.b_2
import androidx.lifecycle.d0_2
import dosh.core.SectionContentItem

class BonusViewModel(application: Application) : b_2(application) {
    val bonusLiveData = d0_2<Pair<String, SectionContentItem.ContentFeedItemBonus>>()

    /**
     * Emits the section id and the bonus as one pair, so an observer receives both in a single
     * update.
     */
    fun activationClicked(contentFeedSectionId: String, contentFeedItemBonus: SectionContentItem.ContentFeedItemBonus) {
        bonusLiveData.value = contentFeedSectionId to contentFeedItemBonus
    }
}
