package dosh.core.exceptions

/** Why a feed shows no sections: [error] is the failure, null when the feed loaded. */
class FeedLoadException(val errorMsg: String?, cause: Throwable?) : Exception(errorMsg, cause) {
    val error: Throwable? get() = cause
}
