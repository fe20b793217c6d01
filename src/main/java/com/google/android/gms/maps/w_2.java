/*
 * Subclass of the internal r0_2 type. It has two overrides, zzb and zzc, and each builds a Marker
 * from the incoming marker delegate and is declared to return an IObjectWrapper. The constructor
 * takes a GoogleMap and a GoogleMap.b_2 adapter.
 */
package com.google.android.gms.maps;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.maps.internal.r0_2;
import com.google.android.gms.maps.model.Marker;

final class w_2 extends r0_2 {
    GoogleMap.b_2 zza;

    w_2(GoogleMap googleMap, GoogleMap.b_2 adapter) {
    }

    @Override
    public final IObjectWrapper zzb(com.google.android.gms.internal.maps.i_2 markerDelegate) {
        new Marker(markerDelegate);
        throw null;
    }

    @Override
    public final IObjectWrapper zzc(com.google.android.gms.internal.maps.i_2 markerDelegate) {
        new Marker(markerDelegate);
        throw null;
    }
}
