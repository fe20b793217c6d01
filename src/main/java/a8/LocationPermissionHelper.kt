package a8

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.fragment.app.Fragment
import dosh.core.arch.utils.IGlobalPreferences

/**
 * Asks for the location permission; once the user has refused it for good, opens the app's
 * settings instead, where it can still be given.
 */
class LocationPermissionHelper(private val globalPreferences: IGlobalPreferences) {

    fun requestLocationPermission(fragment: Fragment) {
        val askedBefore = globalPreferences.get(ASKED, false)
        if (askedBefore && !fragment.shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)) {
            val context = fragment.requireContext()
            fragment.startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null)))
        } else {
            globalPreferences.save(ASKED, true)
            @Suppress("DEPRECATION")
            fragment.requestPermissions(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION), REQUEST_CODE)
        }
    }

    companion object {
        const val REQUEST_CODE = 4120
        private const val ASKED = "location_permission_asked"
    }
}
