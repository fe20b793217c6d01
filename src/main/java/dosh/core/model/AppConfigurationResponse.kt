/*
 * Wraps app-wide settings in a single appConfiguration field: support, privacy, terms and
 * travel-terms URLs, plus a nested Zendesk record.
 */
package dosh.core.model

data class AppConfigurationResponse (
    val appConfiguration: AppConfiguration
) {

    data class AppConfiguration (
        val supportURL: String,
        val zendesk: Zendesk,
        val privacyPolicyURL: String,
        val termsOfServiceURL: String,
        val travelTermsOfUseURL: String
    )

    /**
     * Holds the Zendesk url, appId and clientId that AppConfiguration.zendesk refers to.
     */
    data class Zendesk (
        val url: String,
        val appId: String,
        val clientId: String
    )
}
