package com.solsaren.poweredby.ui.common.brandmap

import com.solsaren.poweredby.ui.common.extensions.dp
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import kotlin.math.ln
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sin
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.algo.NonHierarchicalDistanceBasedAlgorithm
import com.google.maps.android.clustering.algo.StaticCluster

object BrandMapUtils {
    private val TILE_SIZE = 256.dp
    private const val LN2 = 0.6931471805599453
    private const val MAX_ZOOM = 20.0

    /**
     * Clusters store items based on a zoom level
     * @param [items] list of items to cluster
     * @param [zoomLevel] zoom level to cluster items with
     */
    fun generateClusters(
        items: List<BrandStoreItem>,
        userLocation: LatLng? = null,
        zoomLevel: Double
    ): Set<Cluster<BrandClusterItem>> {
        // Only stores are clustered; the user's location is added afterwards as its own entry, so
        // it never merges with a store.
        val algorithm = NonHierarchicalDistanceBasedAlgorithm<BrandClusterItem>().apply {
            addItems(items.map { BrandClusterItem.Store(it) })
        }
        // Zoom levels above MAX_ZOOM are clustered as 20.
        val clusters = algorithm.getClusters(
            MAX_ZOOM.coerceAtMost(zoomLevel).toFloat()
        ).toMutableSet()

        userLocation?.let { location ->
            clusters.add(
                StaticCluster<BrandClusterItem>(location).apply {
                    add(
                        BrandClusterItem.CurrentLocation(location)
                    )
                }
            )
        }
        return clusters
    }

    // Mercator projection of the latitude, clamped to [-PI, PI] before halving
    private fun convertLatProjection(lat: Double): Double {
        val sin = sin(Math.toRadians(lat))
        val radX2 = ln((1.0 + sin) / (1.0 - sin)) / 2.0
        return max(min(radX2, Math.PI), -Math.PI) / 2.0
    }

    /**
     * Base-2 log of how many tiles span the fraction: 4 tiles over a quarter of the world gives
     * log2(16) = 4.
     */
    private fun zoom(mapPx: Double, fraction: Double): Double =
        ln(mapPx / TILE_SIZE / fraction) / LN2

    /**
     * Calculate the zoom level for the given bounds in the provided map fragment dimensions.
     * Bounds are padded for the purpose of zooming the maximum area we can without any overflows.
     * @param [bounds] bounds for zoom calculation
     * @param [width] target map width
     * @param [height] target map height
     * @param [paddingFactor] percentage of the bounds padding to include in the zoom calculation.
     * 0.1 will add 10% padding to the provided bounds.
     */
    fun getZoomLevelForBounds(
        bounds: LatLngBounds,
        width: Int,
        height: Int,
        paddingFactor: Double
    ): Double {
        // With north above south the projected difference lies within [0, PI], so the fraction
        // stays in [0, 1].
        val verticalFraction =
            (convertLatProjection(bounds.northeast.latitude) -
                    convertLatProjection(bounds.southwest.latitude)) / Math.PI
        // paddingFactor must stay below 0.5 or the padded size is zero or negative; 0.1 keeps 80%
        // of the height.
        val verticalZoom = zoom(height * (1.0 - 2 * paddingFactor), verticalFraction)

        // Bounds crossing the antimeridian give a negative span: NE -170, SW 170 gives -340 + 360
        // = 20 degrees.
        val boundLon = (bounds.northeast.longitude - bounds.southwest.longitude).run {
            if (this < 0) this + 360 else this
        }
        val horizontalFraction = boundLon / 360
        val horizontalZoom =
            zoom(width * (1.0 - 2 * paddingFactor), horizontalFraction)

        // A zero span divides to infinity, so single-point bounds return MAX_ZOOM.
        return min(verticalZoom, horizontalZoom).let {
            min(it, MAX_ZOOM)
        }
    }
}
