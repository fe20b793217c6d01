package s7

/** The callbacks of the host app the SDK's deep links may name; the deep-link handler keeps none. */
interface DoshCallbackInterface
