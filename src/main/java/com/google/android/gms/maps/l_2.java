/*
 * Subclass of the internal C_2 type. Its constructor takes a GoogleMap and a GoogleMap.q_2
 * listener, and its zzb override receives a LatLng.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

final class l_2 extends com.google.android.gms.maps.internal.C_2 {
    GoogleMap.q_2 zza;

    l_2(GoogleMap googleMap, GoogleMap.q_2 listener) {
    }

    @Override
    public final void zzb(LatLng latLng) {
        throw null;
    }
}
