/*
 * Private FlowCollector extension that logs one fixed error message through Timber for any
 * exception passed in.
 */
package com.jaltatix.core.viewmodel.rewards

import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

private suspend fun FlowCollector<*>.rewardCategoryTilesErrorHandler(exception: Throwable) {
    Timber.e("DefaultRewardTilesViewModel - Category tiles not found")
}
