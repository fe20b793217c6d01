/*
 * Formats a five-part US address into two strings, one multi-line for display and one
 * comma-separated for geocoding. Both trim each part, drop blank ones and always end with "USA",
 * so input where every part is blank yields just "USA".
 */
package com.jaltatix.lyft.ui.settings

data class ProfileAddress(
    val line1: String,
    val line2: String,
    val city: String,
    val state: String,
    val zip: String,
) {
    /** For display: "Line 1, Line 2\nCity, State ZIP USA", skipping blank parts. */
    fun toFullAddress(): String =
        buildString {
            // A separator is written only when the builder already holds text, so the first
            // non-blank part never gets one in front. For example, line1 "1 Main", a blank line2,
            // city "Austin", state "TX" and zip "78701" give "1 Main\nAustin, TX 78701 USA".
            line1.trim().takeIf { it.isNotBlank() }?.let {
                if (isNotBlank()) append(", ")
                append(it)
            }
            line2.trim().takeIf { it.isNotBlank() }?.let {
                if (isNotBlank()) append(", ")
                append(it)
            }
            city.trim().takeIf { it.isNotBlank() }?.let {
                // When both lines are blank the city starts the text, so no newline is added and
                // the whole result stays on one line.
                if (isNotBlank()) append("\n")
                append(it)
            }
            state.trim().takeIf { it.isNotBlank() }?.let {
                if (isNotBlank()) append(", ")
                append(it)
            }
            zip.trim().takeIf { it.isNotBlank() }?.let {
                if (isNotBlank()) append(" ")
                append(it)
            }
            if (isNotBlank()) append(" ")
            append("USA")
        }

    /** For geocoding: non-blank parts comma-separated, with "USA" last. */
    fun toGeocodingAddress(): String =
        buildString {
            line1.trim().takeIf { it.isNotBlank() }?.let {
                if (isNotBlank()) append(", ")
                append(it)
            }
            line2.trim().takeIf { it.isNotBlank() }?.let {
                if (isNotBlank()) append(", ")
                append(it)
            }
            city.trim().takeIf { it.isNotBlank() }?.let {
                if (isNotBlank()) append(", ")
                append(it)
            }
            state.trim().takeIf { it.isNotBlank() }?.let {
                if (isNotBlank()) append(", ")
                append(it)
            }
            zip.trim().takeIf { it.isNotBlank() }?.let {
                if (isNotBlank()) append(", ")
                append(it)
            }
            // The same example input gives "1 Main, Austin, TX, 78701, USA" here.
            if (isNotBlank()) append(", ")
            append("USA")
        }
}
