/*
 * Converts between screen pixel points and geographic coordinates, and reports the visible map
 * region, by forwarding each call to the delegate supplied at construction. Values crossing the
 * delegate boundary as objects are wrapped with ObjectWrapper. A RemoteException from the delegate
 * is rethrown as the unchecked RuntimeRemoteException, so callers never handle a checked
 * exception.
 */
package com.google.android.gms.maps;

import android.graphics.Point;
import android.os.RemoteException;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.maps.internal.IProjectionDelegate;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.RuntimeRemoteException;
import com.google.android.gms.maps.model.VisibleRegion;

public final class Projection {
    private final IProjectionDelegate zza;

    public LatLng fromScreenLocation(Point point) {
        // A null point is rejected here, before any call reaches the delegate.
        Preconditions.checkNotNull(point);
        try {
            return this.zza.fromScreenLocation(ObjectWrapper.wrap(point));
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public VisibleRegion getVisibleRegion() {
        try {
            return this.zza.getVisibleRegion();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public Point toScreenLocation(LatLng latLng) {
        Preconditions.checkNotNull(latLng);
        try {
            // The delegate hands back a wrapped object, which is unwrapped and cast to Point.
            return (Point) ObjectWrapper.unwrap(this.zza.toScreenLocation(latLng));
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    Projection(IProjectionDelegate delegate) {
        this.zza = delegate;
    }
}
