package v7

import android.widget.ImageView
import com.bumptech.glide.Glide
import dosh.core.model.Image
import u7.applyScalingMode

/** Shows an image of the server in a view. */
interface ImageLoader {
    fun load(imageView: ImageView, image: Image?)
}

/** Loads with Glide, scaled as the image asks; no image clears the view. */
class DefaultImageLoader : ImageLoader {
    override fun load(imageView: ImageView, image: Image?) {
        if (image == null) {
            Glide.with(imageView).clear(imageView)
            imageView.setImageDrawable(null)
        } else {
            Glide.with(imageView).load(image.url).applyScalingMode(image.scalingMode).into(imageView)
        }
    }
}
