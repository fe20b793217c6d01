package lf

import dosh.core.model.DoshCardNetwork

/** Reports changes of the user's linked cards to analytics. */
interface AccountsAnalyticsService {
    fun trackDeLinkSuccess(userId: String, cardNetwork: DoshCardNetwork)
}
