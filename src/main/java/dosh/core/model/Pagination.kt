package dosh.core.model

/**
 * token asks for the next page; hasNextPage is false on the last one.
 */
data class Pagination(
    val token: String?,
    val hasNextPage: Boolean
)
