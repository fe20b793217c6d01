package dosh.cae.spec.generated

/** The CAE events of the referral row, by name. */
object ReferSpec {
    /** The referral row of the wallet was tapped. */
    class ReferLinkOnWalletTapped {
        val name: String = "ReferLinkOnWalletTapped"
    }
}
