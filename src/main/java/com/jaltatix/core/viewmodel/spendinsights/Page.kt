package com.jaltatix.core.viewmodel.spendinsights

/**
 * The spend insights page the user has open.
 */
enum class Page {
    CATEGORIES
}
