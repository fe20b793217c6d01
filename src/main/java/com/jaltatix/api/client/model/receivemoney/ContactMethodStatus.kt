/*
 * Lists contact-method states, each paired with the lowercase string kept in status.
 */
package com.jaltatix.api.client.model.receivemoney

enum class ContactMethodStatus(val status: String) {
    ACTIVE("active"),
    PENDING("pending"),
    IN_REVIEW("in_review")
}
