/*
 * Implements MapLifecycleDelegate by forwarding each fragment lifecycle call to an
 * IMapFragmentDelegate. Every RemoteException is turned into a RuntimeRemoteException. For calls
 * that carry a Bundle, a fresh Bundle is built with l0_2.zzb(callerBundle, fresh) and passed to
 * the delegate, and afterwards l0_2.zzb(fresh, callerBundle) is applied. The delegate therefore
 * never receives the caller's own Bundle object. The host Fragment is held only so onCreate can
 * read its arguments.
 */
package com.google.android.gms.maps;

import android.app.Activity;
import android.os.Bundle;
import android.os.RemoteException;
import android.os.StrictMode;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.maps.internal.IMapFragmentDelegate;
import com.google.android.gms.maps.internal.MapLifecycleDelegate;
import com.google.android.gms.maps.internal.l0_2;
import com.google.android.gms.maps.model.RuntimeRemoteException;

final class q_2 implements MapLifecycleDelegate {
    private final Fragment zza;
    private final IMapFragmentDelegate zzb;

    /**
     * Forwards onEnterAmbient using the same fresh-Bundle round trip as the other Bundle-carrying
     * calls.
     */
    public final void zza(Bundle bundle) {
        try {
            Bundle bundle2 = new Bundle();
            l0_2.zzb(bundle, bundle2);
            this.zzb.onEnterAmbient(bundle2);
            l0_2.zzb(bundle2, bundle);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public final void zzb() {
        try {
            this.zzb.onExitAmbient();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public q_2(Fragment fragment, IMapFragmentDelegate mapFragmentDelegate) {
        // Both arguments are checked for null, so a missing delegate or fragment fails at
        // construction rather than on the first lifecycle call.
        this.zzb = Preconditions.checkNotNull(mapFragmentDelegate);
        this.zza = Preconditions.checkNotNull(fragment);
    }

    @Override
    public final void onLowMemory() {
        try {
            this.zzb.onLowMemory();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        try {
            Bundle bundle2 = new Bundle();
            l0_2.zzb(bundle, bundle2);
            // Map options come from the fragment's arguments, not from the saved state. They are
            // added to the fresh Bundle under the same "MapOptions" key only when that key is
            // present.
            Bundle arguments = this.zza.getArguments();
            if (arguments != null && arguments.containsKey("MapOptions")) {
                l0_2.zzc(bundle2, "MapOptions", arguments.getParcelable("MapOptions"));
            }
            // The delegate receives the copy, which may now also hold the options.
            this.zzb.onCreate(bundle2);
            l0_2.zzb(bundle2, bundle);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        try {
            Bundle bundle2 = new Bundle();
            l0_2.zzb(bundle, bundle2);
            // The thread policy is relaxed while the remote view is created and restored afterwards.
            StrictMode.ThreadPolicy threadPolicy = StrictMode.getThreadPolicy();
            StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder(threadPolicy).permitAll().build());
            try {
                // The inflater and parent are passed wrapped, and the view comes back wrapped and
                // is unwrapped after the policy is restored.
                IObjectWrapper onCreateView = this.zzb.onCreateView(ObjectWrapper.wrap(layoutInflater), ObjectWrapper.wrap(viewGroup), bundle2);
                StrictMode.setThreadPolicy(threadPolicy);
                l0_2.zzb(bundle2, bundle);
                return (View) ObjectWrapper.unwrap(onCreateView);
            } catch (Throwable th) {
                // This path restores the policy and rethrows, so a RemoteException still reaches
                // the outer catch below.
                StrictMode.setThreadPolicy(threadPolicy);
                throw th;
            }
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override
    public final void onDestroy() {
        try {
            this.zzb.onDestroy();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override
    public final void onDestroyView() {
        try {
            this.zzb.onDestroyView();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override
    public final void onInflate(Activity activity, Bundle bundle, Bundle bundle2) {
        // The options are read from the first Bundle and passed to the delegate directly. Only the
        // second Bundle goes through the copy round trip.
        GoogleMapOptions googleMapOptions = (GoogleMapOptions) bundle.getParcelable("MapOptions");
        try {
            Bundle bundle3 = new Bundle();
            l0_2.zzb(bundle2, bundle3);
            // The Activity crosses the delegate boundary wrapped in ObjectWrapper.
            this.zzb.onInflate(ObjectWrapper.wrap(activity), googleMapOptions, bundle3);
            l0_2.zzb(bundle3, bundle2);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override
    public final void onPause() {
        try {
            this.zzb.onPause();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override
    public final void onResume() {
        try {
            this.zzb.onResume();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        try {
            Bundle bundle2 = new Bundle();
            l0_2.zzb(bundle, bundle2);
            this.zzb.onSaveInstanceState(bundle2);
            l0_2.zzb(bundle2, bundle);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override
    public final void onStart() {
        try {
            this.zzb.onStart();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override
    public final void onStop() {
        try {
            this.zzb.onStop();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override
    public final void getMapAsync(OnMapReadyCallback onMapReadyCallback) {
        try {
            // The callback is wrapped in p_2 so the delegate's map handle reaches the caller as a
            // GoogleMap.
            this.zzb.getMapAsync(new p_2(this, onMapReadyCallback));
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }
}
