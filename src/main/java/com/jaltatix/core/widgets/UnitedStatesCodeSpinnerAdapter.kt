package com.jaltatix.core.widgets

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter

import com.jaltatix.core.R
import com.jaltatix.core.databinding.SpinnerUnitedStatesBinding

/**
 * Items are every UnitedStatesCode value in declaration order. The resource id is 0 because both
 * view methods inflate their own binding.
 */
class UnitedStatesCodeSpinnerAdapter(context: Context) :
    ArrayAdapter<UnitedStatesCode>(context, 0, UnitedStatesCode.values()) {
    override fun getDropDownView(
        position: Int,
        convertView: View?,
        parent: ViewGroup
    ): View {
        val binding: SpinnerUnitedStatesBinding
        val view: View
        // Reuse the recycled row when one is given, so a row is inflated only when the spinner has
        // none to offer.
        if (convertView == null) {
            binding = SpinnerUnitedStatesBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            view = binding.root
        } else {
            binding = SpinnerUnitedStatesBinding.bind(convertView)
            view = convertView
        }

        // The backing array holds enum values, so a valid position never yields null.
        val userState = getItem(position)!!

        // Initialize the views in the layout with data from the state item
        binding.viewState.visibility = View.VISIBLE
        // These padding values are raw pixels, so the indent varies with screen density.
        binding.spinnerState.setPadding(30, 0, 0, 10)
        binding.spinnerState.text = userState.stateName

        // Return the view to render on screen
        return view
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val binding: SpinnerUnitedStatesBinding
        val view: View
        if (convertView == null) {
            binding = SpinnerUnitedStatesBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            view = binding.root
        } else {
            binding = SpinnerUnitedStatesBinding.bind(convertView)
            view = convertView
        }
        // Get the data item for this position
        val userState = getItem(position)!!

        // Initialize the views in the layout with data from the state item
        binding.spinnerState.text = userState.stateName
        // Only position 0 is given the light text color.
        if (position == 0){
            binding.spinnerState.setTextColor(binding.root.resources
                .getColor(R.color.txt_color_light, null))
        }
        // Return the view to render on screen
        return view
    }

}
