/*
 * Subclass of the internal q_2 type. Its zzb override builds a Marker from the incoming marker
 * delegate, and its constructor takes a GoogleMap and a GoogleMap.l_2.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.Marker;

final class v_2 extends com.google.android.gms.maps.internal.q_2 {
    GoogleMap.l_2 zza;

    v_2(GoogleMap googleMap, GoogleMap.l_2 listener) {
    }

    @Override
    public final void zzb(com.google.android.gms.internal.maps.i_2 markerDelegate) {
        new Marker(markerDelegate);
        throw null;
    }
}
