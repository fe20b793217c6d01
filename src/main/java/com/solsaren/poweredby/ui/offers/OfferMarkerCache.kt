package com.solsaren.poweredby.ui.offers

import android.graphics.Bitmap
import android.util.LruCache

/** Marker bitmaps by key, up to [maxSizeKb] kilobytes; the least recently used go first. */
class OfferMarkerCache(maxSizeKb: Int) : LruCache<String, Bitmap>(maxSizeKb) {
    override fun sizeOf(key: String, value: Bitmap): Int = value.byteCount / 1024
}
