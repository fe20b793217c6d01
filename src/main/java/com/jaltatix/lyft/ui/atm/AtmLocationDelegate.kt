/*
 * Binds AtmLocation rows of a RecyclerView adapter, showing each row's name, address, and the
 * distance and travel time from a shared current position. The current position is read at bind
 * time, so a new one set through setLocation only shows in rows bound afterwards. Taps anywhere on
 * a row pass the location and position to onClick, and long presses pass the location to
 * onLongClick.
 */
package com.jaltatix.lyft.ui.atm

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.model.LatLng
import com.jaltatix.api.client.model.AtmLocation
import com.jaltatix.core.ext.setGone
import com.jaltatix.core.ext.setVisible
import com.jaltatix.core.model.ncrFormattedAddress
import com.jaltatix.core.widgets.RecyclerViewAdapterDelegate
import com.jaltatix.core.widgets.RecyclerViewHolder
import com.jaltatix.lyft.databinding.ItemAtmLocationBinding

class AtmLocationDelegate(
	private val onClick: (location: AtmLocation, current: LatLng) -> Unit,
	private val onLongClick: (location: AtmLocation) -> Unit,
) : RecyclerViewAdapterDelegate<Any>() {

	private lateinit var binding: ItemAtmLocationBinding

	/**
	 * Must be set before the first row binds, or reading the lateinit field throws.
	 */
	lateinit var current: LatLng

	override fun isForViewType(items: List<Any>, position: Int): Boolean = items[position] is AtmLocation

	override fun onBindViewHolder(
		items: List<Any>,
		position: Int,
		holder: RecyclerView.ViewHolder,
		payloads: List<Any>,
	) {
		// Rebound from the holder's own view, because the shared field may still point at the last
		// inflated row.
		binding = ItemAtmLocationBinding.bind(holder.itemView)
		val location = items[position] as AtmLocation
		with(binding) {
			itemAtmLocationName.text = location.locName
			itemAtmLocationAddr.text = location.ncrFormattedAddress(true)
			itemAtmLocationDistance.text = location.formattedDistance(current)
			itemAtmLocationTime.text = location.timeToTravel(current)

			// Hide the sub label only when the fee amount is greater than zero
			when (location.feeAmt) {
				null -> itemAtmLocationSub.setVisible()
				else -> when {
					// Example: a fee of 2.5 hides the label, while 0.0 or a negative fee keeps it
					// shown.
					location.feeAmt!! <= 0.0 -> itemAtmLocationSub.setVisible()
					else -> itemAtmLocationSub.setGone()
				}
			}

			listOf(
				binding.root,
				itemAtmLocationName,
				itemAtmLocationAddr,
				itemAtmLocationSub,
				itemAtmLocationDistance,
				itemAtmLocationTime,
			).forEach { view ->
				view.setOnClickListener { onClick(location, current) }
				view.setOnLongClickListener {
					onLongClick(location)
					// Returning true consumes the long press, so the plain click does not fire
					// too.
					true
				}
			}
		}
	}

	override fun onCreateViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
		binding = ItemAtmLocationBinding.inflate(layoutInflater, parent, false)
		return RecyclerViewHolder(binding.root)
	}

	fun setLocation(location: LatLng) {
		this.current = location
	}
}
