/*
 * Builds the rewards map screen's view binding on demand by inflating it with the stored
 * activity's layout inflater.
 */
package com.jaltatix.lyft.ui.rewards

import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding

import com.jaltatix.lyft.databinding.ActivityRewardsMapBinding

class ActivityRewardsMapBindingFactory(
    private val activity: AppCompatActivity,
) : () -> ViewBinding {
    override fun invoke(): ViewBinding = ActivityRewardsMapBinding.inflate(activity.layoutInflater)
}
