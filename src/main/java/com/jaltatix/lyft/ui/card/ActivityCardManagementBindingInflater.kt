/*
 * Wraps the card management layout inflation in a no-argument function, so callers get it as a
 * generic ViewBinding and each call inflates a new one.
 */
package com.jaltatix.lyft.ui.card

import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.jaltatix.lyft.databinding.ActivityCardManagementBinding

class ActivityCardManagementBindingInflater(
    private val activity: AppCompatActivity,
) : () -> ViewBinding {
    override fun invoke(): ViewBinding {
        return ActivityCardManagementBinding.inflate(activity.layoutInflater)
    }
}
