/*
 * Groups a referral program's title and payout text, per-channel share messages, link URL and
 * code, and pending and completed counts.
 */
package dosh.core.model

data class ReferralProgram(
    val program: Program,
    val shareMessages: ShareMessages,
    val link: Link,
    val pendingReferrals: Int,
    val completedReferrals: Int
) {
    /**
     * Plain classes, so the outer data class's equality compares these by reference.
     */
    class Program(
        val title: String,
        val description: FormattedText,
        val referrerPayoutDisplay: String
    )

    class ShareMessages(
        val genericMessage: String,
        val facebookPlaceholder: String,
        val smsMessage: String,
        val twitterMessage: String
    )

    class Link(
        val url: String,
        val code: String
    )
}
