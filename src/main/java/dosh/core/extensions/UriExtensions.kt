package dosh.core.extensions

import android.net.Uri
import dosh.core.Location
import dosh.core.model.Image

/**
 * The "lat" and "lon" query parameters as a location; null unless both hold numbers.
 */
fun Uri.getLocation(): Location? {
    val lat = getQueryParameter("lat")?.toDoubleOrNull() ?: return null
    val lon = getQueryParameter("lon")?.toDoubleOrNull() ?: return null
    return Location(lat, lon)
}

/**
 * The "logo" query parameter as an image fitted to its view; null when absent.
 */
fun Uri.getImage(): Image? =
    getQueryParameter("logo")?.let { Image(uri = it, scalingMode = Image.ScalingMode.FIT) }
