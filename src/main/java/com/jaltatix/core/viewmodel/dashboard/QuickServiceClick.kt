/*
 * Click callback bound to one quick service; invoking it forwards that service to
 * onQuickServiceClick.
 */
package com.jaltatix.core.viewmodel.dashboard

import com.jaltatix.core.contentful.QuickService

internal class QuickServiceClick(
    val model: DashboardViewModel,
    val service: QuickService
) : () -> Unit {
    override fun invoke() = model.onQuickServiceClick(service)
}
