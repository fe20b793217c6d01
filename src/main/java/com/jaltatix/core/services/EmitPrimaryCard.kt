/*
 * Fetches the user's cards from the card API, picks one as the primary card, adjusts its status
 * and emits it as a PrimaryCard. Selection falls through three steps: the auto-method match, then
 * the last predicate-filtered card under order A, then the last of all cards under order B.
 */
package com.jaltatix.core.services

import com.jaltatix.api.client.model.AppType
import com.jaltatix.api.client.model.Card
import com.jaltatix.core.model.PrimaryCard
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun ApiServiceImpl.emitPrimaryCard(
    collector: FlowCollector<PrimaryCard?>,
    additionalCardDetails: Boolean
) {
    val response = cardApi.getCards(
        sessionManager.userId,
        channel.value,
        company.value,
        languageProvider.getLanguageCode(),
        currency.value,
        country.value,
        version,
        AppType.ANDROID.value,
        additionalCardDetails
    )

    // Records each card's isVirtual flag only so that hasVirtualCard can report whether any card
    // at all is virtual, whichever card ends up selected.
    val isVirtualList = mutableListOf<Boolean>()
    isVirtualList.clear()
    response.data.cards!!.forEach { _card ->
        isVirtualList.add(_card.isVirtual)
    }

    var selectedCard: Card? = null
    val hasVirtualCard = isVirtualList.contains(true)
    val autoMethod = response.data.autoMethod


    // The first card in API order that cardMatching accepts for autoMethod wins; firstOrNull gives
    // null when the list is empty or nothing matches.
    selectedCard =
        response.data.cards?.asSequence()?.filter(cardMatching(autoMethod))
            ?.firstOrNull()
    if (selectedCard == null) {
        selectedCard = response.data.cards?.asSequence()?.filter(cardPredicate)
            ?.sortedWith(byCardOrderA())?.lastOrNull()
    }
    if (selectedCard == null) {
        selectedCard = response.data.cards?.asSequence()?.sortedWith(byCardOrderB())?.lastOrNull()
    }


    selectedCard?.let {
        selectedCard = it.copy(
            cardStatus = when (it.reasonCode?.code) {
                3009 -> if (!it.isExpired) {
                    preferences.isCardClosedForDormancy = true
                    Card.CardStatus.CLOSED_FOR_CARD_DORMANCY
                } else {
                    Card.CardStatus.EXPIRED
                }

                else -> if (it.isExpired) {
                    Card.CardStatus.EXPIRED
                } else {
                    it.cardStatus
                }
            }
        )
    }

    // With no card selected, status becomes INACTIVE, flags false and strings empty; a masked
    // number "**** 1234" gives last4 "1234".
    val data = PrimaryCard(
        ting = selectedCard?.ting,
        proxy = selectedCard?.proxy,
        status = selectedCard?.cardStatus ?: Card.CardStatus.INACTIVE,
        internalStatus = selectedCard?.internalStatus,
        clabe = selectedCard?.clabe,
        isVirtual = selectedCard?.isVirtual,
        vcEnabledFromBackend = hasVirtualCard,
        isExpiring = selectedCard?.isExpiring,
        isExpired = selectedCard?.isExpired,
        isPinSet = selectedCard?.isPinSet == true,
        instantIssuanceCard = selectedCard?.instantIssuanceCard == true,
        expiryMonth = selectedCard?.expiryMonth ?: "",
        expiryYear = selectedCard?.expiryYear ?: "",
        isReissueLimitReached = selectedCard?.reissue_limit_reached == true,
        isProfileRecentlyUpdated = selectedCard?.profile_recently_updated == true,
        last4 = selectedCard?.cardNumberMasked?.takeLast(4) ?: "",
        bin = selectedCard?.bin ?: ""
    )
    // The collector gets data only after join() on the value onPrimaryCardLoaded returns has come
    // back.
    return sessionManager.onPrimaryCardLoaded(data).run {
        join()
        collector.emit(data)
    }
}
