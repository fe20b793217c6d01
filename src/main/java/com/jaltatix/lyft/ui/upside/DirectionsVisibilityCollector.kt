/*
 * Shows or hides the directions link in the location detail dialog as nullable locations are
 * emitted. A non-null location makes the link visible and starts a debounced click stream on the
 * activity's lifecycle scope. Each click logs a tracking event with the current reward category,
 * then opens directions. A null location hides the link.
 */
package com.jaltatix.lyft.ui.upside

import androidx.lifecycle.lifecycleScope
import com.google.android.gms.maps.model.LatLng
import com.jaltatix.core.ext.setGone
import com.jaltatix.core.ext.setVisible
import com.jaltatix.lyft.databinding.DialogUpsideLocationDetailBinding
import com.jaltatix.lyft.ext.trackEvent
import com.jaltatix.lyft.services.mixpanel.MixPanelKeys
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.json.JSONObject

internal class DirectionsVisibilityCollector<T>(
    private val binding: DialogUpsideLocationDetailBinding,
    private val activity: UpsideRewardDetailActivity
) : FlowCollector<LatLng?> {
    override suspend fun emit(value: LatLng?) {
        if (value != null) {
            binding.tvDirections.setVisible()
            activity.scopedClickAndDebounce(binding.tvDirections)
                .onEach {
                    // The category is read from the view model's state at click time, not when the
                    // location arrived, so it reflects the latest state.
                    val properties = JSONObject().apply {
                        put(
                            MixPanelKeys.CATEGORY.key,
                            activity.getCurrentState(activity.viewModel).rewardDetailCategory?.categoryName
                        )
                    }
                    // The event is logged before openDirection runs, so every click is tracked
                    // first.
                    activity.trackEvent("Upside Direction", properties)
                    activity.openDirection()
                }
                .launchIn(activity.lifecycleScope)
        } else binding.tvDirections.setGone()
    }
}
