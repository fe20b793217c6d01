/*
 * Uses the same stateless, parcelable delegate pattern, here handing the security-lock icon from
 * PoweredByDoshIconFactory to an alert modal.
 */
package com.solsaren.poweredby.ui.alerts.delegators

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Parcel
import android.os.Parcelable
import com.solsaren.poweredby.ui.PoweredByDoshIconFactory
import com.solsaren.poweredby.ui.alerts.DoshAlertModalFragment

class SecurityLockDrawableDelegate : DoshAlertModalFragment.DrawableDelegate {

    override fun getDrawable(context: Context): Drawable =
            PoweredByDoshIconFactory.getSecurityLockIcon(context)

    override fun describeContents() = 0

    // The delegate has no state; a single marker value is written.
    override fun writeToParcel(out: Parcel, flags: Int) { out.writeInt(1) }

    companion object CREATOR : Parcelable.Creator<SecurityLockDrawableDelegate> {
        /**
         * Consumes the marker int that writeToParcel writes. Writing and reading must stay paired,
         * or later values in a shared parcel would be read from the wrong position.
         */
        override fun createFromParcel(parcel: Parcel): SecurityLockDrawableDelegate {
            parcel.readInt()
            return SecurityLockDrawableDelegate()
        }
        override fun newArray(size: Int) = Array<SecurityLockDrawableDelegate?>(size) { null }
    }
}
