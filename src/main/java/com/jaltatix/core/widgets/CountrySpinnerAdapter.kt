/*
 * Supplies spinner rows for a fixed array of PhoneCountryCode values, using two layouts: a compact
 * selected view with flag and phone code, and a drop-down row that also shows the localized
 * country name. Both getView and getDropDownView reuse convertView when Android passes one,
 * binding it instead of inflating a new row. They then fill the bound views from
 * getItem(position).
 */
package com.jaltatix.core.widgets

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.jaltatix.core.databinding.SpinnerCountryBinding
import com.jaltatix.core.databinding.SpinnerCountryItemBinding
import com.jaltatix.core.model.PhoneCountryCode

class CountrySpinnerAdapter(context: Context,
                            @ColorRes val textColor: Int = android.R.color.white,
      val countries: Array<PhoneCountryCode> = arrayOf(PhoneCountryCode.MEXICO, PhoneCountryCode.USA, PhoneCountryCode.CANADA)
      ,val isCountryCodeImageNeeded: Boolean? = true
) : ArrayAdapter<PhoneCountryCode>(context, 0, countries) {
  override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
    val binding: SpinnerCountryItemBinding
    val row = if (convertView == null) {
      binding = SpinnerCountryItemBinding.inflate(
        LayoutInflater.from(parent.context),
        parent, false
      )
      binding.root
    } else {
      binding = SpinnerCountryItemBinding.bind(convertView)
      convertView
    }
    val country = getItem(position)!!
    binding.spinnerItemCountryName.text =
      context.resources.getString(country.countryName)
    binding.spinnerItemCountryFlag.setImageResource(country.flagEmoji)
    binding.spinnerItemCountryCode.text = country.phoneCode
    return row
  }

  override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
    val binding: SpinnerCountryBinding
    val row = if (convertView == null) {
      binding = SpinnerCountryBinding.inflate(
        LayoutInflater.from(parent.context), parent,
        false
      )
      binding.root
    } else {
      binding = SpinnerCountryBinding.bind(convertView)
      convertView
    }
    val country = getItem(position)!!
    // The flag is shown or hidden for the whole adapter, never per row, and a null
    // isCountryCodeImageNeeded throws here.
    if(isCountryCodeImageNeeded!!)
    binding.spinnerCountryFlag.setImageResource(country.flagEmoji)
    else
      binding.spinnerCountryFlag.visibility=View.GONE
    binding.spinnerCountryCode.text = country.phoneCode
    // textColor is a color resource id, resolved to an actual color for the current context each
    // time a row is bound.
    binding.spinnerCountryCode.setTextColor(ContextCompat.getColor(this.context,textColor))
    return row
  }

}
