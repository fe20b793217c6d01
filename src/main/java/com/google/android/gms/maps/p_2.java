/*
 * Adapts an OnMapReadyCallback to the internal E_2 callback. When zzb receives a map delegate, it
 * wraps that delegate in a new GoogleMap and passes the result to onMapReady. The q_2 passed to
 * the constructor is not stored.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.internal.IGoogleMapDelegate;

final class p_2 extends com.google.android.gms.maps.internal.E_2 {
    final OnMapReadyCallback zza;

    p_2(q_2 fragmentDelegate, OnMapReadyCallback onMapReadyCallback) {
        this.zza = onMapReadyCallback;
    }

    @Override
    public final void zzb(IGoogleMapDelegate googleMapDelegate) {
        this.zza.onMapReady(new GoogleMap(googleMapDelegate));
    }
}
