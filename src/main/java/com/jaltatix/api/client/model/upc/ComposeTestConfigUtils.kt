/*
 * Builds random test values: IDs, emails, fixed-length digit strings and +1 phone numbers. Each
 * call draws fresh values with no shared state, so results can repeat across calls.
 */
package com.jaltatix.api.client.model.upc

import kotlin.random.Random

object ComposeTestConfigUtils {

    /**
     * Picks each of the 32 characters independently from 63 symbols, so an ID can contain the same
     * character more than once.
     */
    fun generateRandom32CharId(): String {
        val chars = ('A'..'Z') + ('a'..'z') + ('0'..'9') + '-' // letters, digits and dash
        return (1..32)
            .map { chars.random() }
            .joinToString("")
    }

    fun generateRandomEmail(): String {
        val randomUserName = "androidTest_" + (1..8).map { ('a'..'z').random() }.joinToString("")
        val domains = listOf("gmail.com", "yahoo.com", "hotmail.com", "example.com", "domain.com", "test.com")
        val randomDomain = domains.random()
        return "$randomUserName@$randomDomain"
    }
    fun generateRandomExternalId(): String {
    // The upper bound is exclusive, so values run from 11111111111 to 99999999998 and always have
    // 11 digits.
    return Random.nextLong(11111111111, 99999999999).toString()
    }

    fun generateRandomPhoneNumber(): String {
        // List of valid area codes from Canada
        val validAreaCodes = listOf(
            "403", "780", "368", "587", "825",
            "604", "250", "236", "672", "778",
            "204", "431", "584",
            "902",
            "506",
            "428", "709", "782",
            "416", "613", "519", "705", "807", "905", "226", "249", "289", "343", "365", "437", "548", "647", "683", "742", "753",
            "418", "514", "450", "819",
            "263",
            "354",
            "367",
            "438", "468", "579", "581", "873",
            "306", "474", "639",
            "867"
        )
        val countryCode = "+1" // Assuming all are part of North America with country code +1
        val areaCode = validAreaCodes.random() // Pick a random area code from the list
        // With the exclusive bound the local part runs 1111111..9999998, so the whole string is
        // always 12 characters, e.g. "+1416" plus seven digits.
        val localNumber = Random.nextInt(1111111, 9999999) // Generates a 7-digit local number
        return "$countryCode$areaCode$localNumber"
    }

    fun generateRandomSSN(): String {
        return Random.nextLong(111111111, 999999999).toString()
    }

    /**
     * Holds the same value as the local countryCode in generateRandomPhoneNumber, but that method
     * does not read it.
     */
    const val COUNTRY_CODE = "+1"
}
