/*
 * Bridges the internal j0_2 callback to a GoogleMap.CancelableCallback. zzb forwards to onCancel
 * and zzc forwards to onFinish, and the wrapped callback is the only state.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.internal.j0_2;

final class m_2 extends j0_2 {
    private final GoogleMap.CancelableCallback zza;

    m_2(GoogleMap.CancelableCallback cancelableCallback) {
        this.zza = cancelableCallback;
    }

    @Override
    public final void zzb() {
        this.zza.onCancel();
    }

    @Override
    public final void zzc() {
        this.zza.onFinish();
    }
}
