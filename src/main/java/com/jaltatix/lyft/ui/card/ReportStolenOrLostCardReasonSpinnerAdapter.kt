/*
 * Backs a spinner listing every CardStatusReason constant in declaration order, each labelled with
 * a string resource. getView draws the closed spinner's selected item and getDropDownView draws
 * the popup rows. Both reuse convertView by rebinding it, or inflate a fresh row when there is
 * none. The resource id passed to ArrayAdapter is 0 because both overrides inflate their own
 * layout.
 */
package com.jaltatix.lyft.ui.card

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import com.jaltatix.api.client.model.CardStatusReason
import com.jaltatix.core.ext.setGone
import com.jaltatix.lyft.R
import com.jaltatix.lyft.databinding.SpinnerCardReasonBinding

class ReportStolenOrLostCardReasonSpinnerAdapter(context: Context) :
    ArrayAdapter<CardStatusReason>(
        /* context = */ context,
        /* resource = */ 0,
        /* objects = */ CardStatusReason.values().toMutableList()
    ) {

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view: View
        val binding: SpinnerCardReasonBinding
        if (convertView == null) {
            val inflater = LayoutInflater.from(parent.context)
            binding = SpinnerCardReasonBinding.inflate(inflater, parent, false)
            view = binding.root
        } else {
            view = convertView
            binding = SpinnerCardReasonBinding.bind(convertView)
        }

        val reason = getItem(position)!!

        // hide item separator for last item
        if (position == count - 1) {
            binding.viewSpinnerReasonItem.setGone()
        } else {
            binding.viewSpinnerReasonItem.visibility = View.VISIBLE
        }

        with(binding) {

            // These padding values are raw pixels, not dp, so the spacing changes with screen
            // density.
            spinnerReason.setPadding(30, 0, 0, 10)

            // This when has no else branch, so a new CardStatusReason constant will not compile
            // until it is given a label here.
            spinnerReason.text = when (reason) {
                CardStatusReason.__BLANK -> {
                    parent.context.getString(R.string.vnp_default_reason)
                }

                CardStatusReason.STOLEN -> {
                    parent.context.getString(R.string.vnp_stolen)
                }

                CardStatusReason.LOST -> {
                    parent.context.getString(R.string.vnp_lost)
                }

                CardStatusReason.DAMAGED -> {
                    parent.context.getString(R.string.vnp_damaged_or_defective)
                }

                CardStatusReason.EXPIRED -> {
                    parent.context.getString(R.string.vnp_expired_or_compromised)
                }
            }
        }

        return view
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view: View
        val binding: SpinnerCardReasonBinding
        if (convertView == null) {
            val inflater = LayoutInflater.from(parent.context)
            binding = SpinnerCardReasonBinding.inflate(inflater, parent, false)
            view = binding.root
        } else {
            view = convertView
            binding = SpinnerCardReasonBinding.bind(convertView)
        }

        val reason = getItem(position)!!

        // hide item separator
        binding.viewSpinnerReasonItem.setGone()

        with(binding) {
            spinnerReason.text = when (reason) {
                CardStatusReason.__BLANK -> {
                    parent.context.getString(R.string.vnp_default_reason)
                }

                CardStatusReason.STOLEN -> {
                    parent.context.getString(R.string.vnp_stolen)
                }

                CardStatusReason.LOST -> {
                    parent.context.getString(R.string.vnp_lost)
                }

                CardStatusReason.DAMAGED -> {
                    parent.context.getString(R.string.vnp_damaged_or_defective)
                }

                CardStatusReason.EXPIRED -> {
                    parent.context.getString(R.string.vnp_expired_or_compromised)
                }
            }
            // Position 0 is the first constant in declaration order and is drawn in hint grey.
            // getColor gets a null theme, so the plain color resource is used.
            if (position == 0)
                spinnerReason.setTextColor(
                    binding.root.resources.getColor(
                        R.color.hint_grey,
                        null
                    )
                )
        }

        return view
    }
}
