/*
 * Inflates the location detail dialog's view binding from the given activity's layout inflater.
 */
package com.jaltatix.lyft.ui.upside

import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.jaltatix.lyft.databinding.DialogUpsideLocationDetailBinding

class LocationDetailBindingInflater(private val activity: AppCompatActivity) :
    () -> ViewBinding? {
    override fun invoke(): ViewBinding? {
        // Inflating this way gives no parent view, and each call returns a new binding.
        return DialogUpsideLocationDetailBinding.inflate(activity.layoutInflater)
    }
}
