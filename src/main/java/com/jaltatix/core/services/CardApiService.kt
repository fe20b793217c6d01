/*
 * Declares the card calls, each returning a Flow of its response model, plus an extension property
 * that reads the dashboard cards flow. Activation has several overloads: by ting, by last four
 * digits with expiry and an optional PIN, and by proxy. A card status can be changed with a
 * CardStatusChange and a free-text reason, or with a CardStatusReason and a description.
 */
package com.jaltatix.core.services

import kotlinx.coroutines.flow.Flow
import org.threeten.bp.LocalDate
import com.jaltatix.api.client.model.ActivateCardResponse
import com.jaltatix.api.client.model.Card
import com.jaltatix.api.client.model.LinkCardResponseData
import com.jaltatix.api.client.model.CardBalanceResponse
import com.jaltatix.api.client.model.CardPinResponse
import com.jaltatix.api.client.model.CardShippingDetailsResponse
import com.jaltatix.api.client.model.CardStatusChange
import com.jaltatix.api.client.model.CardStatusReason
import com.jaltatix.api.client.model.CardWebViewType
import com.jaltatix.api.client.model.GenericResponse
import com.jaltatix.api.client.model.MobileCardResponse
import com.jaltatix.api.client.model.VirtualCardUrlResponse
import com.jaltatix.api.client.model.WebViewUrlResponse
import com.jaltatix.api.client.model.push_provisioning.PushProvisioningResponse
import com.jaltatix.core.model.PrimaryCard

/**
 * Card calls: the primary card, its balance, activation, status, PIN, reissue, the virtual card and
 * the dashboard cards.
 */
interface CardApiService {
    /** Loads the user's cards and emits the one taken as primary, also stored in the session. */
    fun loadPrimaryCard(userId: Long, additionalCardDetails: Boolean = false): Flow<PrimaryCard>

    /**
     * isCardReplacement is the only input, and the flow emits the Card model itself rather than a
     * response wrapper.
     */
    fun getCardPrimaryDetailsFlow(isCardReplacement: Boolean): Flow<Card>

    fun getCardBalanceFlow(): Flow<CardBalanceResponse>

    fun linkCardFlow(proxy: String): Flow<LinkCardResponseData>

    fun activateCardFlow(ting: String): Flow<ActivateCardResponse>

    /**
     * This overload names the card by its last four digits and expiry. pin is nullable, so callers
     * may pass none.
     */
    fun activateCardFlow(lastFour: String, expiryMonth: Int, expiryYear: Int, pin: String?): Flow<ActivateCardResponse>

    /**
     * Unlike the other activations, this one emits the activated Card rather than an
     * ActivateCardResponse.
     */
    fun activateCardForPaidAppFlow(proxy: String, expiryMonth: Int, expiryYear: Int, pin: String?): Flow<Card>

    fun activateCardForUberPro(proxy: String): Flow<ActivateCardResponse>

    /**
     * Two overloads share this name: this one takes a CardStatusChange with a free-text reason,
     * and the next takes a CardStatusReason with a description. Both take the date as a LocalDate.
     */
    fun setCardStatusFlow(status: CardStatusChange, reason: String, date: LocalDate): Flow<GenericResponse>

    fun setCardStatusFlow(reason: CardStatusReason, description: String, date: LocalDate): Flow<GenericResponse>

    fun setCardPinFlow(pin: String): Flow<CardPinResponse>

    /**
     * Every address field is a non-null String, while the recipient names, reason, description and
     * start date are nullable.
     */
    fun postReissueCardFlow(
        street1: String,
        street2: String,
        province: String,
        city: String,
        countryCode: String,
        postalCode: String,
        firstName: String?,
        lastName: String?,
        reason: CardStatusReason?,
        description: String?,
        startDate: LocalDate?
    ): Flow<GenericResponse>

    /**
     * Emits a WebViewUrlResponse for the card named by cardTing and the kind of page given in
     * cardWebViewType.
     */
    fun getCardWebViewLinkFlow(cardTing: String, cardWebViewType: CardWebViewType): Flow<WebViewUrlResponse>

    fun viewVirtualCardFlow(): Flow<VirtualCardUrlResponse>

    fun webViewCallBackFlow(responseCode: String): Flow<GenericResponse>

    /**
     * Takes the card's ting together with the device, wallet and client app ids, and emits the
     * model from the push_provisioning package.
     */
    fun pushProvisioningFlow(ting: String, deviceId: String, walletId: String, pushProvisioningClientAppId: String): Flow<PushProvisioningResponse>

    /**
     * Declared as a property rather than a function, so it takes no arguments.
     */
    val cardShippingDetailsFlow: Flow<CardShippingDetailsResponse>

    fun getDashBoardCardsFlow(): Flow<MobileCardResponse>


    /**
     * Both dashboard card actions take a plain Int id and emit a GenericResponse.
     */
    fun postClickActionDashBoardCardFlow(id: Int): Flow<GenericResponse>

    fun postAcceptDashBoardCardFlow(id: Int): Flow<GenericResponse>
}

/** The same flow as [CardApiService.getDashBoardCardsFlow], read as a property. */
val CardApiService.dashBoardCardsFlow: Flow<MobileCardResponse>
    get() = getDashBoardCardsFlow()
