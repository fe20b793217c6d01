package com.jaltatix.api.client.model.upc

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One payout of the paid app user (an entry of UserPayoutsHistoryResponseData.payouts).
 */
@Parcelize
class UserPayoutsData : Parcelable
