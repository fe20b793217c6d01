package u7

import com.bumptech.glide.RequestBuilder
import dosh.core.model.Image

/** Fits the image inside its view, or fills the view with it, as the server asks. */
fun <T> RequestBuilder<T>.applyScalingMode(scalingMode: Image.ScalingMode): RequestBuilder<T> = when (scalingMode) {
    Image.ScalingMode.FIT -> fitCenter()
    Image.ScalingMode.FILL -> centerCrop()
    Image.ScalingMode.UNKNOWN -> fitCenter()
}
