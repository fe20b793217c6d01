/*
 * Declares a closed set of toggle names: Epic objects carry an issue link, and Issue objects carry
 * a link plus the Epic they belong to. Every Issue shown here points at the same single Epic, and
 * because the classes are sealed, a when over them can be exhaustive.
 */
package com.jaltatix.core.toggle

sealed class ToggleName {
    sealed class Epic(open val issueLink: String) : ToggleName() {
        object RemoveRxJavaEpic : Epic("https://issues.example/browse/CA-1777")
    }

    sealed class Issue(open val epic: Epic, open val issueLink: String) : ToggleName() {

        //CA-1831
        object RemoveRxJavaFromRewardsTilesViewModel : Issue(
            epic = Epic.RemoveRxJavaEpic, issueLink = "https://issues.example/browse/CA-1831"
        )

        //CA-1778
        object RemoveRxJavaFromContentfulClientStep1 : Issue(
            epic = Epic.RemoveRxJavaEpic, issueLink = "https://issues.example/browse/CA-1778"
        ) {
            /**
             * Builds a fresh IllegalStateException on every read, with this object's toString()
             * text in its message.
             */
            val exception: IllegalStateException get() = IllegalStateException("Should be removed together with $this")
        }

        //CA-1790
        object RemoveRxJavaFromLocationService : Issue(
            epic = Epic.RemoveRxJavaEpic, issueLink = "https://issues.example/browse/CA-1790"
        )


        //CA-1814
        object RemoveRxJavaFromFirebaseRemoteConfigService : Issue(
            epic = Epic.RemoveRxJavaEpic, issueLink = "https://issues.example/browse/CA-1814"
        ) {
        }

        //CA-1816
        object RemoveLegacyContentfulClientCallsFromUpsideViewModel : Issue(
            epic = Epic.RemoveRxJavaEpic, issueLink = "https://issues.example/browse/CA-1816"
        ) {
        }
    }
}
