/*
 * Builds the payload for creating a user, with a default for every field so a complete request can
 * be made with no arguments and only the needed values overridden. The nested address, consent,
 * tax-id and device values come from those types' own defaults.
 */
package com.jaltatix.api.client.model.upc

/**
 * Only phone_number, email, external_id and ssn are var, so they alone can be reassigned after
 * construction; they default to empty strings.
 */
data class CreateUserRequest(
    val first_name: String = "JOHN",
    val last_name: String = "SMITH",
    var phone_number: String = "",
    var email: String = "",
    val reward_tier: String = "Green",
    val address: Address = Address(),
    val shipping_address: Address = Address(),
    val date_of_birth: String = "1975-02-28",
    var external_id: String = "",
    val express_consent: List<ExpressConsent> = listOf(ExpressConsent()),
    val preferred_language: String = "en-ca",
    var ssn: String = "",
    val tins: List<Tin> = listOf(Tin(), Tin("Germany", comment = "lost it when traveling abroad")),
    val ship_type: String = "mail",
    val metadata: Map<String, String> = mapOf("test" to "Test"),
    val device_info: DeviceInfo = DeviceInfo(),
    val mock_response: Boolean = true,
    val ebvs_id_template: String = "ebvs_id_y_success"
)
