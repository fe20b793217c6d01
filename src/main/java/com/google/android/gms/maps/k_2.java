/*
 * Adapts a GoogleMap.OnMarkerClickListener to the internal G_2 callback. Each zzb call wraps the
 * incoming marker delegate in a new Marker and returns the listener's boolean result unchanged.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.Marker;

final class k_2 extends com.google.android.gms.maps.internal.G_2 {
    final GoogleMap.OnMarkerClickListener zza;

    /**
     * The GoogleMap argument is not kept; only the listener is stored.
     */
    k_2(GoogleMap googleMap, GoogleMap.OnMarkerClickListener onMarkerClickListener) {
        this.zza = onMarkerClickListener;
    }

    @Override
    public final boolean zzb(com.google.android.gms.internal.maps.i_2 markerDelegate) {
        return this.zza.onMarkerClick(new Marker(markerDelegate));
    }
}
