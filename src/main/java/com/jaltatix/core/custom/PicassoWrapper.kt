/*
 * Loads an image from a path synchronously with Picasso, blocking the caller until the bitmap is
 * returned.
 */
package com.jaltatix.core.custom

import android.graphics.Bitmap
import com.squareup.picasso.Picasso

class PicassoWrapper {
    fun load(path: String): Bitmap {
        return Picasso.get()
            .load(path)
            .get()
    }
}
