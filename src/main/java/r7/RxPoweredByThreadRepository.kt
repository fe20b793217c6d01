package r7

/** The SDK's request runner; told when the host app hands a new session token fetcher. */
interface RxPoweredByThreadRepository {
    fun onSessionTokenFetcherUpdated()
}
