package com.jaltatix.core.model

import com.jaltatix.api.client.model.Card

//check whether card options are disabled for the primary card
fun PrimaryCard.areOptionsDisabled(): Boolean =
    status == com.jaltatix.api.client.model.Card.CardStatus.SUSPENDED ||
            status == com.jaltatix.api.client.model.Card.CardStatus.CLOSED

//check card status in UPC screen
fun PrimaryCard.shouldShowCardStatusForUPC(): Boolean =
    status == Card.CardStatus.ACTIVE ||
            status == Card.CardStatus.FROZEN ||
            status == Card.CardStatus.SUSPENDED ||
            status == Card.CardStatus.CLOSED ||
            status == Card.CardStatus.CLOSED_FOR_CARD_DORMANCY

//check card lock in UPC screen
fun PrimaryCard.shouldShowLockCardForUPC(): Boolean =
    isVirtual == false && (
            status == Card.CardStatus.ACTIVE || status == Card.CardStatus.FROZEN ||
                    status == Card.CardStatus.SUSPENDED || status == Card.CardStatus.CLOSED)
