/*
 * Enumerates deployment environments, each bundling a lookup name, a config key, a content space
 * name and an API base URL. Declaration order matters because getEnvIndexByName returns positions
 * in entries.
 */
package com.jaltatix.core.custom

enum class Environment(
    val envName: String,
    val configName: String,
    val contentfulName: String,
    val baseUrl: String,
) {
    SANDBOX(
        envName = "SANDBOX",
        configName = "sandbox",
        contentfulName = "sandbox",
        baseUrl = "https://sandbox.api.example",
    ),
    UAT(
        envName = "UAT",
        configName = "uat",
        contentfulName = "uat",
        baseUrl = "https://uat.api.example",
    ),
    /**
     * Reuses the sandbox content space but has its own base URL, as RAPID does; PROD's config key
     * is "production", not its envName.
     */
    MOBILE_AUTOMATION(
        envName = "MOBILE_AUTOMATION",
        configName = "mobile_automation",
        contentfulName = "sandbox",
        baseUrl = "https://test-automation.rapid.api.example",
    ),
    RAPID(
        envName = "RAPID",
        configName = "rapid",
        contentfulName = "sandbox",
        baseUrl = "https://direct-1.rapid.api.example",
    ),
    PROD(
        envName = "PROD",
        configName = "production",
        contentfulName = "master",
        baseUrl = "https://api.example",
    )

}
