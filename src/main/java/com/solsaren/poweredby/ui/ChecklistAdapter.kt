/*
 * Feeds Check rows to a RecyclerView: update hands a new list to ListAdapter, which diffs it
 * against the current list with Check.DIFF_CALLBACK. New rows inflate layout m_2.f1 into
 * CheckViewHolder.
 */
package com.solsaren.poweredby.ui

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter

import s7.m_2

class ChecklistAdapter()
    : ListAdapter<Check, CheckViewHolder>(Check.DIFF_CALLBACK) {

    fun update(checks: List<Check>) {
        submitList(checks)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CheckViewHolder =
        CheckViewHolder(LayoutInflater.from(parent.context).inflate(m_2.f1, parent, false))

    override fun onBindViewHolder(holder: CheckViewHolder, position: Int) =
        holder.bind(getItem(position))
}
