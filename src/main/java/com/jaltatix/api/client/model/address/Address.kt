package com.jaltatix.api.client.model.address

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

/**
 * A US postal address as the USPS address check takes and returns it. USPS puts the apartment or
 * suite in address1 and the street in address2. error holds the description USPS gave when the
 * address could not be matched.
 */
@Parcelize
data class Address(
    @Json(name = "address1")
    val address1: String = "",
    @Json(name = "address2")
    val address2: String = "",
    @Json(name = "city")
    val city: String = "",
    @Json(name = "state")
    val state: String = "",
    @Json(name = "zip5")
    val zip5: String = "",
    @Json(name = "zip4")
    val zip4: String? = null,
    @Json(name = "error")
    val error: String? = null
): Parcelable {

    /**
     * The address on one line, US style: "12 Main St Apt 4, Springfield, IL 62704". Blank parts
     * are left out.
     */
    fun getUSAddressString(): String =
        listOf(listOf(address1, address2).filter { it.isNotBlank() }.joinToString(" "), city, "$state $zip5".trim())
            .filter { it.isNotBlank() }
            .joinToString(", ")

    /**
     * Street, city, state and ZIP code are filled in ("__BLANK" is the state picker's empty
     * choice). With [isValueChangeOfAddress2], the second line may not be a PO box either.
     */
    fun isAddressValid(isValueChangeOfAddress2: Boolean = false): Boolean =
        address1.isNotBlank() && city.isNotBlank() && zip5.isNotBlank() &&
            state.isNotBlank() && state != "__BLANK" &&
            !(isValueChangeOfAddress2 && isPoBoxAddress())

    /**
     * Whether the second line is a PO box ("PO Box 12", "P.O. Box 12", "Post Office Box 12").
     */
    fun isPoBoxAddress(): Boolean = PO_BOX.containsMatchIn(address2)

    private companion object {
        val PO_BOX = Regex("""\b(p\.?\s*o\.?|post\s+office)\s*box\b""", RegexOption.IGNORE_CASE)
    }
}
