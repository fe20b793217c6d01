/*
 * Lists the selectable contact method kinds, each carrying its user-facing label.
 */
package com.jaltatix.core.viewmodel.receivemoney

enum class SelectionType(val displayName: String) {
    EMAIL("Email"),
    PHONE("Mobile number")
}
