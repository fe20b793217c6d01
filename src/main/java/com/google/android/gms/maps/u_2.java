/*
 * Subclass of the internal s_2 type. Its zzb override builds a Marker from the incoming marker
 * delegate, and its constructor takes a GoogleMap and a GoogleMap.m_2.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.Marker;

final class u_2 extends com.google.android.gms.maps.internal.s_2 {
    GoogleMap.m_2 zza;

    u_2(GoogleMap googleMap, GoogleMap.m_2 listener) {
    }

    @Override
    public final void zzb(com.google.android.gms.internal.maps.i_2 markerDelegate) {
        new Marker(markerDelegate);
        throw null;
    }
}
