/*
 * Supplies the ATM locator screen's view binding on demand: each invoke inflates a new
 * ActivityAtmLocatorActivityBinding from the activity's layout inflater.
 */
package com.jaltatix.lyft.ui.atm

import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.jaltatix.lyft.databinding.ActivityAtmLocatorActivityBinding

class ActivityAtmLocatorBindingInflater(
    private val activity: AppCompatActivity
) : Function0<ViewBinding> {
    override fun invoke(): ViewBinding {
        return ActivityAtmLocatorActivityBinding.inflate(
            activity.layoutInflater
        )
    }
}
