/*
 * Maps card operations onto `/v6` HTTP endpoints, one method per endpoint. Each method chooses the
 * verb, builds a path, and may add a query or forward a body. It then hands these to the inherited
 * `call`, and the result is taken as the method's declared return type. Methods keep no state of
 * their own, so the client imposes no order such as activating a card before setting its PIN.
 * Request bodies are typed `Any`, so their shape is not checked at compile time.
 */
package com.jaltatix.api.client.api

import com.jaltatix.api.client.infrastructure.ApiClient
import com.jaltatix.api.client.infrastructure.RequestMethod.GET
import com.jaltatix.api.client.infrastructure.RequestMethod.POST
import com.jaltatix.api.client.infrastructure.RequestMethod.PUT
import com.jaltatix.api.client.model.ActivateCardResponse
import com.jaltatix.api.client.model.Card
import com.jaltatix.api.client.model.CardBalanceResponse
import com.jaltatix.api.client.model.CardPinResponse
import com.jaltatix.api.client.model.CardResponse
import com.jaltatix.api.client.model.CardShippingDetailsResponse
import com.jaltatix.api.client.model.GenericResponse
import com.jaltatix.api.client.model.LinkCardResponse
import com.jaltatix.api.client.model.MobileCardResponse
import com.jaltatix.api.client.model.VirtualCardUrlResponse
import com.jaltatix.api.client.model.WebViewUrlResponse
import com.jaltatix.api.client.model.push_provisioning.PushProvisioningResponse

/**
 * `basePath` is kept as a public property and also forwarded to the ApiClient constructor, while
 * every path below is relative and starts with /v6.
 */
class CardApi(val basePath: String) : ApiClient(basePath) {
    /**
     * All nine arguments become query values. For example, userId 42 gives the path
     * /v6/users/42/cards. `company` is sent under the name company_id, and the Boolean is sent as
     * additional_card_details.
     */
    fun getCards(
        userId: Long, channel: String, company: String, langCode: String, currency: String,
        countryCode: String, appVersion: String, appType: String, additionalCardDetails: Boolean
    ): CardResponse = call(GET, "/v6/users/$userId/cards", query = query(
        "channel" to channel, "company_id" to company, "lang_code" to langCode, "currency" to currency,
        "country_code" to countryCode, "app_version" to appVersion, "app_type" to appType,
        "additional_card_details" to additionalCardDetails
    ))
    /**
     * The path names the primary card rather than taking an identifier, so only the
     * card_replacement flag varies between requests.
     */
    fun getPrimaryCardDetails(isCardReplacement: Boolean): Card =
        call(GET, "/v6/cards/primary", query = query("card_replacement" to isCardReplacement))
    fun getBalance(): CardBalanceResponse = call(GET, "/v6/cards/primary/balance")
    fun linkCard(request: Any): LinkCardResponse = call(POST, "/v6/cards/link", request)
    /**
     * The card's `ting` goes straight into the path. activateCardWithInfo instead posts to
     * /v6/cards/activate with no identifier in the path, so anything naming the card travels in
     * its body.
     */
    fun activateCard(ting: String, request: Any): ActivateCardResponse = call(POST, "/v6/cards/$ting/activate", request)
    fun activateCardWithInfo(request: Any): ActivateCardResponse = call(POST, "/v6/cards/activate", request)
    fun activateCardByProxy(request: Any): Card = call(POST, "/v6/cards/activate-by-proxy", request)
    /**
     * Status and PIN changes use PUT on the card's own sub-path, with the new values carried only
     * in `request`.
     */
    fun setStatus(ting: String, request: Any): GenericResponse = call(PUT, "/v6/cards/$ting/status", request)
    fun setPin(ting: String, request: Any): CardPinResponse = call(PUT, "/v6/cards/$ting/pin", request)
    fun reissue(ting: String, request: Any): GenericResponse = call(POST, "/v6/cards/$ting/reissue", request)
    fun getWebViewLink(ting: String, type: String): WebViewUrlResponse = call(GET, "/v6/cards/$ting/web-view/$type")
    fun getVirtualCardUrl(): VirtualCardUrlResponse = call(GET, "/v6/cards/virtual/url")
    fun webViewCallBack(request: Any): GenericResponse = call(POST, "/v6/cards/web-view/callback", request)
    fun pushProvisioning(ting: String, request: Any): PushProvisioningResponse = call(POST, "/v6/cards/$ting/push-provisioning", request)
    fun getShippingDetails(): CardShippingDetailsResponse = call(GET, "/v6/cards/shipping-details")
    fun getDashboardCards(): MobileCardResponse = call(GET, "/v6/dashboard/cards")
    /**
     * An empty map is passed as the body instead of omitting it, so this POST, and the accept call
     * below, go through the body-taking form of `call`.
     */
    fun clickDashboardCard(id: Int): GenericResponse = call(POST, "/v6/dashboard/cards/$id/click", mapOf<String, Any>())
    fun acceptDashboardCard(id: Int): GenericResponse = call(POST, "/v6/dashboard/cards/$id/accept", mapOf<String, Any>())
}
