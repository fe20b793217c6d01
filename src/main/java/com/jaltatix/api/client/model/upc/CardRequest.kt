/*
 * Carries card and cardholder fields; only the two reference IDs lack defaults, and the
 * one-argument constructor fills both from a single proxy value.
 */
package com.jaltatix.api.client.model.upc

data class CardRequest(
    val CardNo: String = "",
    val CardProgramID: String = "UberPro",
    val CardReferenceID: String,
    val PrimaryCardNo: String = "",
    val PrimaryCardReferenceID: String,
    val CustomerId: String = "",
    val MemberId: String = "",
    val AvailableBalance: Double = 1.0E7,
    val LedgerBalance: String = "",
    val CardStatus: String = "",
    val FirstName: String = "",
    val LastName: String = "",
    val AddressLine1: String = "",
    val AddressLine2: String = "",
    val City: String = "",
    val State: String = "",
    val PostalCode: String = "",
    val CountryCode: String = "",
    val CellNo: String = "",
    val Email: String = ""
) {
    /**
     * Every other field keeps its default, so CardRequest("p1") has CardNo "" and AvailableBalance
     * 10000000.0.
     */
    constructor(proxy: String) : this(
        CardReferenceID = proxy,
        PrimaryCardReferenceID = proxy
    )
}
