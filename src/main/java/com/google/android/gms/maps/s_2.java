/*
 * Subclass of the internal I_2 type. It has three overrides, zzb, zzc and zzd, and each receives a
 * marker delegate and builds a Marker from it. The constructor takes a GoogleMap and a
 * GoogleMap.s_2 listener.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.Marker;

final class s_2 extends com.google.android.gms.maps.internal.I_2 {
    /**
     * The nested GoogleMap.s_2 shares this class's simple name, so the qualified form is needed to
     * tell them apart here.
     */
    GoogleMap.s_2 zza;

    s_2(GoogleMap googleMap, GoogleMap.s_2 listener) {
    }

    @Override
    public final void zzb(com.google.android.gms.internal.maps.i_2 markerDelegate) {
        new Marker(markerDelegate);
        throw null;
    }

    @Override
    public final void zzc(com.google.android.gms.internal.maps.i_2 markerDelegate) {
        new Marker(markerDelegate);
        throw null;
    }

    @Override
    public final void zzd(com.google.android.gms.internal.maps.i_2 markerDelegate) {
        new Marker(markerDelegate);
        throw null;
    }
}
