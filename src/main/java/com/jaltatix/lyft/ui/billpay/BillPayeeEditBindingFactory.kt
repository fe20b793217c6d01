/*
 * Each time it is invoked, inflates a new ActivityBillPayeeEditBinding with the activity's layout
 * inflater and returns it as a plain ViewBinding.
 */
package com.jaltatix.lyft.ui.billpay

import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.jaltatix.lyft.databinding.ActivityBillPayeeEditBinding

class BillPayeeEditBindingFactory(
    private val activity: AppCompatActivity
) : () -> ViewBinding {
    override fun invoke(): ViewBinding =
        ActivityBillPayeeEditBinding.inflate(activity.layoutInflater)
}
