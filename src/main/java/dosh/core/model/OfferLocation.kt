package dosh.core.model

/** A place where an offer is taken: its address and its phone (DialPhone.create dials it). */
data class OfferLocation(val address: String?, val phone: Phone?) {
    data class Phone(val countryCode: String?, val phoneNumber: String?, val displayablePhoneNumber: String?)
}
