package com.jaltatix.core.contentful

/**
 * A Contentful request or the mapping of its entry failed; [cause] holds the original error.
 */
class ContentfulException(
    cause: Throwable,
    customMessage: String = "Failed to get contentful data."
) : Exception(customMessage, cause)
