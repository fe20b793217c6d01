package com.jaltatix.core.services.uspsaddressvalidation

import com.jaltatix.api.client.model.address.Address
import com.jaltatix.api.client.model.address.AddressValidateResponse
import okhttp3.ResponseBody
import org.w3c.dom.Element
import org.xml.sax.InputSource
import java.io.StringReader
import javax.xml.parsers.DocumentBuilderFactory

/**
 * Reads the XML answer of a USPS address check. An unmatched address, or an error for the whole
 * request, comes back as an address whose error holds the USPS description.
 */
class AddressValidationXmlParser {

    fun parse(responseBody: ResponseBody): AddressValidateResponse = parse(responseBody.string())

    fun parse(xmlString: String): AddressValidateResponse {
        val root = DocumentBuilderFactory.newInstance().newDocumentBuilder()
            .parse(InputSource(StringReader(xmlString)))
            .documentElement
        if (root.tagName == "Error") {
            return AddressValidateResponse(Address(error = root.childText("Description") ?: ""))
        }
        val address = root.getElementsByTagName("Address").item(0) as? Element
            ?: return AddressValidateResponse(null)
        val error = (address.getElementsByTagName("Error").item(0) as? Element)
            ?.let { it.childText("Description") ?: "" }
        return AddressValidateResponse(
            Address(
                address1 = address.childText("Address1").orEmpty(),
                address2 = address.childText("Address2").orEmpty(),
                city = address.childText("City").orEmpty(),
                state = address.childText("State").orEmpty(),
                zip5 = address.childText("Zip5").orEmpty(),
                zip4 = address.childText("Zip4"),
                error = error
            )
        )
    }

    private fun Element.childText(tag: String): String? =
        (getElementsByTagName(tag).item(0) as? Element)?.textContent?.trim()
}
