/*
 * Subclass of the internal o_2 type. Its zzb override builds a Marker from the incoming marker
 * delegate, and its constructor takes a GoogleMap and a GoogleMap.k_2.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.Marker;

final class t_2 extends com.google.android.gms.maps.internal.o_2 {
    GoogleMap.k_2 zza;

    t_2(GoogleMap googleMap, GoogleMap.k_2 listener) {
    }

    @Override
    public final void zzb(com.google.android.gms.internal.maps.i_2 markerDelegate) {
        new Marker(markerDelegate);
        throw null;
    }
}
