package i7

/** The server endpoint the SDK's requests go to; the SDK always uses its default one. */
sealed class EndPoint {
    object Default : EndPoint()
}
