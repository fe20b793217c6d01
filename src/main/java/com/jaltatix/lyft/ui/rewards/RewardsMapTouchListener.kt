/*
 * A touch listener on the ATM filter field that treats a finger release over the right-hand cross
 * icon as a clear action. Clearing hides the keyboard, empties and unfocuses the field, leaves
 * autocomplete mode, wipes the map and requests the current location again. All other touches pass
 * through to the field.
 */
package com.jaltatix.lyft.ui.rewards

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View

import com.google.android.gms.maps.GoogleMap
import com.jaltatix.core.ext.hideKeyboard
import com.jaltatix.lyft.databinding.ActivityRewardsMapBinding

class RewardsMapTouchListener(
    private val binding: ActivityRewardsMapBinding,
    private val activity: RewardsMapActivity,
    private val googleMap: GoogleMap
) : View.OnTouchListener {
    /**
     * Index 2 of compoundDrawables is the right slot, where updateAtmFilterDrawables puts the
     * cross only when the text is non-empty.
     */
    val DRAWABLE_RIGHT = 2

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        // The click is reported on every touch, before any check on the icon or the action.
        v.performClick()
        if (binding.viewAtmLocatorFilterField.compoundDrawables[DRAWABLE_RIGHT] != null) {
            // Only a release over the cross counts; the touch position is checked against the
            // icon area at the right edge of the field.
            val field = binding.viewAtmLocatorFilterField
            val location = IntArray(2)
            field.getLocationOnScreen(location)
            // Example: with the field at screen x 100, width 600 and totalPaddingRight 80, a
            // release at rawX 620 or more counts as a tap on the cross.
            if (event.action == MotionEvent.ACTION_UP &&
                event.rawX >= location[0] + field.width - field.totalPaddingRight
            ) {
                activity.hideKeyboard()
                binding.viewAtmLocatorFilterField.setText("")
                binding.viewAtmLocatorFilterField.clearFocus()
                activity.viewModel.updateIsAutoCompleteGoogleMapState(false)
                // This removes every marker on the map, including any place marker added by
                // RewardsMapPlaceSelectedCallback.
                googleMap.clear()
                activity.viewModel.getCurrentLocation()
                activity.viewModel.updateIsTouchEnabledGoogleMapState(false)
                activity.placesAPILatLong = null
                // Returning true consumes the release, so the field does not also handle it.
                return true
            }
        }
        // Returning false lets the field handle the touch normally, for example for cursor
        // placement and typing.
        return false
    }
}
