/*
 * Adapts a User collector to a String one, forwarding only each user's firstName downstream.
 */
package com.jaltatix.core.viewmodel.dashboard

import com.jaltatix.api.client.model.User

import kotlinx.coroutines.flow.FlowCollector

private class DashboardViewModel3FirstNameCollector(
    val collector: FlowCollector<String>,
) : FlowCollector<User> {
    override suspend fun emit(user: User) = collector.emit(user.firstName)
}
