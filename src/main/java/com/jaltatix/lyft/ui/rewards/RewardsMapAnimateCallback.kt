/*
 * A camera animation callback whose finish and cancel handlers do nothing.
 */
package com.jaltatix.lyft.ui.rewards

import com.google.android.gms.maps.GoogleMap

class RewardsMapAnimateCallback : GoogleMap.CancelableCallback {
    override fun onFinish() {}
    override fun onCancel() {}
}
