/*
 * Feeds USPS address-validation XML to AddressValidationXmlParser. A matched address should fill
 * the address fields, and an error inside an address or at the root should become the address's
 * error text. A response with no address should yield no address.
 */
package com.jaltatix.core.services.uspsaddressvalidation

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class AddressValidationXmlParserTest {

    private val parser = AddressValidationXmlParser()

    @Test
    fun matchedAddressIsReadAndUnmatchedOrRefusedChecksCarryTheUspsError() {
        val matched = parser.parse(
            "<AddressValidateResponse><Address ID=\"0\"><Address2>6406 IVY LN</Address2>" +
                "<City>GREENBELT</City><State>MD</State><Zip5>20770</Zip5><Zip4>1441</Zip4></Address>" +
                "</AddressValidateResponse>"
        ).address!!
        assertEquals("6406 IVY LN", matched.address2)
        assertEquals("GREENBELT", matched.city)
        assertEquals("20770", matched.zip5)
        assertNull(matched.error)

        val unmatched = parser.parse(
            "<AddressValidateResponse><Address ID=\"0\"><Error><Number>-2147219401</Number>" +
                "<Description>Address Not Found.  </Description></Error></Address></AddressValidateResponse>"
        )
        // The trailing spaces in the description are trimmed from the error text.
        assertEquals("Address Not Found.", unmatched.address?.error)

        // An Error element at the root, with no response element around it, is still reported
        // through address.error.
        val refused = parser.parse("<Error><Number>80040B1A</Number><Description>Authorization failure.</Description></Error>")
        assertEquals("Authorization failure.", refused.address?.error)

        assertNull(parser.parse("<AddressValidateResponse/>").address)
    }
}
