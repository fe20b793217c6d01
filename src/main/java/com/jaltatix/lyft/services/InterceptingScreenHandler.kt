package com.jaltatix.lyft.services

import androidx.appcompat.app.AppCompatActivity
import com.jaltatix.api.client.model.Popup
import com.jaltatix.lyft.widgets.InterceptingViewScreenActivity

class InterceptingScreenHandler {

    /**
     * A null popup is passed on unchanged to build the launch intent.
     */
    fun callInterceptingDialog(context: AppCompatActivity, data: Popup?) {
        context.startActivity(InterceptingViewScreenActivity.getInstance(context,data))
    }


}
