/*
 * Hands the chosen card to the view model's setState, wrapped in a ReportCardAsStolenCardState
 * handler.
 */
package com.jaltatix.core.viewmodel.card

import com.jaltatix.core.model.PrimaryCard

class ReportCardAsStolenCard(private val model: CardManagementViewModel) {

    suspend operator fun invoke(card: PrimaryCard) {
        model.setState(ReportCardAsStolenCardState(card))
    }

}
