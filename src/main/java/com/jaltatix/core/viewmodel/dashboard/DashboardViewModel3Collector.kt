/*
 * Collects first names and applies a GreetingUpdate through setState for each one received.
 */
package com.jaltatix.core.viewmodel.dashboard

private class DashboardViewModel3Collector(
    val model: DashboardViewModel
) : suspend (String) -> Unit {
    override suspend fun invoke(firstName: String) =
        model.setState(
            GreetingUpdate(firstName)
        )
}
