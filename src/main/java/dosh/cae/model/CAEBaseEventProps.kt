package dosh.cae.model

/**
 * The app, session and device facts every event carries.
 */
data class CAEBaseEventProps(
    val appVersion: String,
    val sdkVersion: String?,
    val applicationId: String,
    val sessionId: String,
    val foregroundId: String?,
    val foregroundTs: String?,
    val timeZone: String?,
    val languages: List<String>?
)
