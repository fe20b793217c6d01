/*
 * Shows feature flags as a list of name and switch rows, each row filled from one `FeatureFlag`
 * and its current on or off value. Flipping a switch reports that flag's `featureRef` and the new
 * checked state to `onSwitchStateChanged`; the adapter never changes its own list.
 */
package com.jaltatix.lyft.ui.featureflags

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView

import com.jaltatix.core.services.FeatureFlag
import com.jaltatix.lyft.R

class FeatureItemAdapter(
    private val features: List<Pair<FeatureFlag, Boolean>>,
    private val onSwitchStateChanged: (String, Boolean) -> Unit
) :
    RecyclerView.Adapter<FeatureItemAdapter.FeatureViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FeatureViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_feature, parent, false)
        return FeatureViewHolder(view)
    }

    override fun onBindViewHolder(holder: FeatureViewHolder, position: Int) {
        val item = features[position]
        holder.featureName.text = item.first.featureName
        // Recycled holders keep the listener from the row they last showed, so it is removed
        // first; otherwise setting `isChecked` below would report the old row's `featureRef` with
        // this row's value.
        holder.featureValue.setOnCheckedChangeListener(null)
        holder.featureValue.isChecked = item.second
        // The lambda captures this row's `item`, so a later rebind of the holder replaces it
        // instead of reporting a stale flag.
        holder.featureValue.setOnCheckedChangeListener { _, isChecked ->
            onSwitchStateChanged(item.first.featureRef, isChecked)
        }
    }

    override fun getItemCount(): Int {
        return features.size
    }

    class FeatureViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        val featureName: TextView = itemView.findViewById(R.id.tvFeatureName)
        val featureValue: SwitchCompat = itemView.findViewById(R.id.switchFeatureStatus)
    }

}
