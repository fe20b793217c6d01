/*
 * Describes one checklist row as message, status and type, plus the DiffUtil callback that a
 * ListAdapter uses to diff rows.
 */
package com.solsaren.poweredby.ui

import androidx.recyclerview.widget.DiffUtil

data class Check(
    val message: String,
    val status: CheckStatus,
    val type: CheckType
) {
    companion object {
        val DIFF_CALLBACK: DiffUtil.ItemCallback<Check> =
            object : DiffUtil.ItemCallback<Check>() {
                // Rows are matched by message alone, so two checks with the same message count as
                // one item when diffing.
                override fun areItemsTheSame(oldItem: Check, newItem: Check) =
                    oldItem.message == newItem.message

                // Data-class equality covers all three fields, so a status change alone triggers a
                // rebind.
                override fun areContentsTheSame(oldItem: Check, newItem: Check) =
                    oldItem == newItem
            }
    }
}
