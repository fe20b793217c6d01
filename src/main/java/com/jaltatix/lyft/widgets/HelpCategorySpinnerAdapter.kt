/*
 * Shows every HelpCategoryNames constant in a spinner, using one item layout for both the
 * collapsed selection and the dropdown rows. Each view method binds to a recycled row when the
 * spinner passes one, or inflates a fresh unattached row, and then writes that entry's
 * categoryName. Dropdown rows also show the divider and get extra padding, while the collapsed
 * view gives position 0 its own text color.
 */
package com.jaltatix.lyft.widgets

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import com.jaltatix.lyft.databinding.ItemSpinerEmailMeCategoryBinding

class HelpCategorySpinnerAdapter(context: Context) :
    ArrayAdapter<HelpCategoryNames>(context, 0, HelpCategoryNames.values()) {

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        // Binding an existing convertView reuses the spinner's recycled row and avoids inflating a
        // new layout for each position.
        val itemBinding = if (convertView == null) {
            ItemSpinerEmailMeCategoryBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        } else {
            ItemSpinerEmailMeCategoryBinding.bind(convertView)
        }

        // The !! turns a null item into a NullPointerException here instead of passing null on to
        // the text field.
        val itemObject: HelpCategoryNames = getItem(position)!!

        itemBinding.viewCategoryEmailMeDivider.visibility = View.VISIBLE
        // Padding values are raw pixels, not dp: 30 on the left and 10 at the bottom.
        itemBinding.viewCategoryEmailMeTextField.setPadding(30, 0, 0, 10)
        itemBinding.viewCategoryEmailMeTextField.text = itemObject.categoryName
        return itemBinding.root
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val itemBinding = if (convertView == null) {
            ItemSpinerEmailMeCategoryBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        } else {
            ItemSpinerEmailMeCategoryBinding.bind(
                convertView
            )
        }

        val itemObject: HelpCategoryNames? = getItem(position)
        itemBinding.viewCategoryEmailMeTextField.text = itemObject!!.categoryName

        // The first entry acts as the placeholder and gets its own text color
        if (position == 0) {
            itemBinding.viewCategoryEmailMeTextField.setTextColor(
                itemBinding.root.resources.getColor(
                    2131100948,
                    null
                )
            )
        }

        return itemBinding.root
    }
}
