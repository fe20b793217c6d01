// Host stand-in (tests and runs under Robolectric): the device's Google Play services, which the project
// does not rebuild, and Google's Places service. Robolectric installs its shadows for every test (src/test/resources/robolectric.properties):
// the services report themselves available, the fused location client and the location-settings check
// answer for a device at [latitude, longitude] once the app holds a location permission, and the maps module
// that the maps library loads from the services is played here, so that map fragments and map views hand the screens'
// OnMapReadyCallback a GoogleMap. That map draws nothing: it keeps the markers added (markers()), moves its
// camera at once (reporting the move finished and the camera idle), reports itself loaded, hands a tap on a
// marker (tapMarker) to the map's marker click listener, and its visible region follows the camera over a 320 x 470 dp view.
package com.jaltatix.lyft;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import com.google.android.gms.common.GooglePlayServicesUtilLight;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.internal.IMapFragmentDelegate;
import com.google.android.gms.maps.internal.IMapViewDelegate;
import com.google.android.gms.maps.internal.IProjectionDelegate;
import com.google.android.gms.maps.internal.IUiSettingsDelegate;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.VisibleRegion;
import com.google.android.gms.tasks.Tasks;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.net.PlacesClient;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

public final class PlayServicesStandIn {
    /** The device's position: downtown Oakland, by the seed's ATMs and merchants. */
    public static double latitude = 37.8030, longitude = -122.2700;

    private static final double VIEW_WIDTH_DP = 320, VIEW_HEIGHT_DP = 470;
    private static MapDelegate lastMap;

    private PlayServicesStandIn() {}

    /** The titles of the markers on the map shown last, in the order they were added. */
    public static List<String> markers() {
        List<String> titles = new ArrayList<>();
        if (lastMap != null) for (MarkerOptions m : lastMap.markers) titles.add(m.getTitle());
        return titles;
    }

    /** Taps the first marker of the map shown last that [which] picks, as the maps module hands a tap to the map's click listener; false if none took it. */
    public static boolean tapMarker(java.util.function.Predicate<MarkerOptions> which) throws android.os.RemoteException {
        if (lastMap == null || lastMap.markerClick == null) return false;
        for (MarkerOptions m : new ArrayList<>(lastMap.markers)) {
            if (which.test(m)) return lastMap.markerClick.zzb(lastMap.added.get(m));
        }
        return false;
    }

    /** The services are installed, current and enabled. */
    @Implements(GooglePlayServicesUtilLight.class)
    public static class Availability {
        @Implementation
        public static int isGooglePlayServicesAvailable(Context context, int minApkVersion) {
            return 0;
        }
    }

    /** The fused location provider and the location-settings check (location is switched on). */
    @Implements(LocationServices.class)
    public static class Locations {
        @Implementation
        public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
            return proxy(FusedLocationProviderClient.class, (name, args) -> {
                if (!name.equals("getLastLocation") && !name.equals("getCurrentLocation")) return Tasks.forResult(null);
                boolean allowed = context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                    || context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
                if (!allowed) return Tasks.forException(new SecurityException("Client must have a location permission"));
                Location location = new Location("fused");
                location.setLatitude(latitude);
                location.setLongitude(longitude);
                return Tasks.forResult(location);
            });
        }

        @Implementation
        public static FusedLocationProviderClient getFusedLocationProviderClient(Activity activity) {
            return getFusedLocationProviderClient((Context) activity);
        }

        @Implementation
        public static SettingsClient getSettingsClient(Context context) {
            return proxy(SettingsClient.class, (name, args) -> Tasks.forResult(null));
        }

        @Implementation
        public static SettingsClient getSettingsClient(Activity activity) {
            return getSettingsClient((Context) activity);
        }
    }

    /**
     * Google's Places service, which is not reached from here: the Places library cannot even start on this JVM
     * (it needs Java 21's MatchException). Initializing does nothing, and every request of its client fails.
     */
    @Implements(Places.class)
    public static class PlaceSearch {
        @Implementation
        public static void initializeWithNewPlacesApiEnabled(Context context, String apiKey) {}

        @Implementation
        public static PlacesClient createClient(Context context) {
            return proxy(PlacesClient.class, (name, args) -> Tasks.forException(new IllegalStateException("The Places service is not reachable")));
        }
    }

    /** The maps module that the maps library asks the services for (its one loading point). */
    @Implements(className = "com.google.android.gms.maps.internal.zzcc")
    public static class MapsModule {
        @Implementation
        public static com.google.android.gms.maps.internal.zzf zza(Context context, MapsInitializer.Renderer renderer) {
            return proxy(com.google.android.gms.maps.internal.zzf.class, (name, args) -> {
                switch (name) {
                    case "zze": return proxy(ICameraUpdateFactoryDelegate.class, PlayServicesStandIn::cameraUpdate);
                    case "zzf": return fragment(IMapFragmentDelegate.class, null);
                    case "zzg": return fragment(IMapViewDelegate.class, (Context) ObjectWrapper.unwrap((com.google.android.gms.dynamic.IObjectWrapper) args[0]));
                    case "zzj": return proxy(com.google.android.gms.internal.maps.zzi.class,
                        (icon, iconArgs) -> ObjectWrapper.wrap(iconArgs == null ? icon : iconArgs[0]));
                    default: return null;
                }
            });
        }
    }

    /** A camera update: the target and zoom it gives from the camera [target, zoom]. */
    private interface Move {
        CameraPosition apply(CameraPosition from);
    }

    private static Object cameraUpdate(String name, Object[] a) {
        Move move;
        switch (name) {
            case "newCameraPosition": move = from -> (CameraPosition) a[0]; break;
            case "newLatLng": move = from -> new CameraPosition((LatLng) a[0], from.zoom, 0, 0); break;
            case "newLatLngZoom": move = from -> new CameraPosition((LatLng) a[0], (Float) a[1], 0, 0); break;
            case "newLatLngBounds": case "newLatLngBoundsWithSize": move = from -> fit((LatLngBounds) a[0]); break;
            case "zoomIn": move = from -> new CameraPosition(from.target, from.zoom + 1, 0, 0); break;
            case "zoomOut": move = from -> new CameraPosition(from.target, from.zoom - 1, 0, 0); break;
            case "zoomTo": move = from -> new CameraPosition(from.target, (Float) a[0], 0, 0); break;
            case "zoomBy": case "zoomByWithFocus": move = from -> new CameraPosition(from.target, from.zoom + (Float) a[0], 0, 0); break;
            default: move = from -> from;
        }
        return ObjectWrapper.wrap(move);
    }

    /** The camera that shows [bounds] whole: centred on them, at the largest zoom where they fit. */
    private static CameraPosition fit(LatLngBounds bounds) {
        double lngSpan = Math.max(bounds.northeast.longitude - bounds.southwest.longitude, 1e-6);
        double latSpan = Math.max(bounds.northeast.latitude - bounds.southwest.latitude, 1e-6);
        double zoom = Math.min(Math.log(360 * VIEW_WIDTH_DP / 256 / lngSpan), Math.log(360 * VIEW_HEIGHT_DP / 256 / latSpan)) / Math.log(2);
        return new CameraPosition(bounds.getCenter(), (float) Math.min(Math.floor(zoom), 21), 0, 0);
    }

    /** A map fragment's delegate, or a map view's ([viewContext] its context): both serve one map. */
    private static <T> T fragment(Class<T> type, Context viewContext) {
        MapDelegate map = new MapDelegate();
        IGoogleMapDelegate delegate = proxy(IGoogleMapDelegate.class, map::call);
        return proxy(type, (name, args) -> {
            switch (name) {
                case "onCreateView": case "getView":
                    // The map's view, with the my-location button where the maps module puts it.
                    Context context = viewContext != null ? viewContext
                        : ((android.view.LayoutInflater) ObjectWrapper.unwrap((com.google.android.gms.dynamic.IObjectWrapper) args[0])).getContext();
                    RelativeLayout controls = new RelativeLayout(context);
                    ImageView myLocation = new ImageView(context);
                    myLocation.setTag("GoogleMapMyLocationButton");
                    controls.addView(myLocation, new RelativeLayout.LayoutParams(48, 48));
                    FrameLayout view = new FrameLayout(context);
                    view.addView(controls);
                    return ObjectWrapper.wrap((View) view);
                case "getMap": return delegate;
                case "isReady": return true;
                case "getMapAsync":
                    lastMap = map;
                    new Handler(Looper.getMainLooper()).post(() -> {
                        try {
                            ((com.google.android.gms.maps.internal.zzat) args[0]).zzb(delegate);
                        } catch (android.os.RemoteException e) {
                            throw new IllegalStateException(e);
                        }
                    });
                    return null;
                default: return null;
            }
        });
    }

    /** One map: its camera, its markers and the listeners the screen set. */
    private static final class MapDelegate {
        final List<MarkerOptions> markers = new ArrayList<>();
        final java.util.Map<MarkerOptions, com.google.android.gms.internal.maps.zzah> added = new java.util.IdentityHashMap<>();
        com.google.android.gms.maps.internal.zzav markerClick;
        CameraPosition camera = new CameraPosition(new LatLng(0, 0), 2, 0, 0);
        Callback idleListener;
        int nextMarker;

        Object call(String name, Object[] a) throws Exception {
            switch (name) {
                case "getCameraPosition": return camera;
                case "getProjection": return proxy(IProjectionDelegate.class, (p, pa) -> p.equals("getVisibleRegion") ? visibleRegion() : null);
                case "getUiSettings": return proxy(IUiSettingsDelegate.class, (u, ua) -> null);
                case "addMarker": return marker((MarkerOptions) a[0]);
                case "clear": markers.clear(); return null;
                case "moveCamera": case "animateCamera": case "animateCameraWithCallback": case "animateCameraWithDurationAndCallback":
                    camera = ((Move) ObjectWrapper.unwrap((com.google.android.gms.dynamic.IObjectWrapper) a[0])).apply(camera);
                    Object done = a.length > 1 ? a[a.length - 1] : null;
                    if (done != null) ((com.google.android.gms.maps.internal.zzd) done).zzc();
                    post(idleListener);
                    return null;
                case "setOnMapLoadedCallback":
                    com.google.android.gms.maps.internal.zzap loaded = (com.google.android.gms.maps.internal.zzap) a[0];
                    if (loaded != null) post(loaded::zzb);
                    return null;
                case "setOnCameraIdleListener":
                    com.google.android.gms.maps.internal.zzp idle = (com.google.android.gms.maps.internal.zzp) a[0];
                    idleListener = idle == null ? null : idle::zzb;
                    return null;
                case "setOnMarkerClickListener": markerClick = (com.google.android.gms.maps.internal.zzav) a[0]; return null;
                case "setIndoorEnabled": case "setMapStyle": return true;
                default: return null;
            }
        }

        /** Runs a map callback on the main thread, as the maps module does. */
        private void post(Callback callback) {
            if (callback == null) return;
            new Handler(Looper.getMainLooper()).post(() -> {
                try {
                    callback.run();
                } catch (android.os.RemoteException e) {
                    throw new IllegalStateException(e);
                }
            });
        }

        private VisibleRegion visibleRegion() {
            double lngSpan = 360 * VIEW_WIDTH_DP / 256 / Math.pow(2, camera.zoom);
            double latSpan = lngSpan * VIEW_HEIGHT_DP / VIEW_WIDTH_DP * Math.cos(Math.toRadians(camera.target.latitude));
            double south = camera.target.latitude - latSpan / 2, north = camera.target.latitude + latSpan / 2;
            double west = camera.target.longitude - lngSpan / 2, east = camera.target.longitude + lngSpan / 2;
            return new VisibleRegion(new LatLng(south, west), new LatLng(south, east), new LatLng(north, west), new LatLng(north, east),
                new LatLngBounds(new LatLng(south, west), new LatLng(north, east)));
        }

        private Object marker(MarkerOptions options) {
            markers.add(options);
            String id = "m" + nextMarker++;
            Object[] tag = {null}, self = {null};
            self[0] = proxy(com.google.android.gms.internal.maps.zzah.class, (name, a) -> {
                switch (name) {
                    case "zzE": return a[0] == self[0];
                    case "zzk": return id;
                    case "zzj": return options.getPosition();
                    case "zzl": return options.getSnippet();
                    case "zzm": return options.getTitle();
                    case "zzo": markers.remove(options); return null;
                    case "zzz": tag[0] = a[0]; return null;
                    case "zzi": return tag[0];
                    case "zzI": return markers.contains(options);
                    case "zzg": return id.hashCode();
                    default: return null;
                }
            });
            added.put(options, (com.google.android.gms.internal.maps.zzah) self[0]);
            return self[0];
        }
    }

    private interface Callback {
        void run() throws android.os.RemoteException;
    }

    private interface Handling {
        Object answer(String method, Object[] args) throws Exception;
    }

    /** An implementation of [type] that answers each call through [handling] (false, 0 or null where it gives none). */
    @SuppressWarnings("unchecked")
    private static <T> T proxy(Class<T> type, Handling handling) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (self, method, args) -> {
            switch (method.getName()) {
                case "equals": return self == args[0];
                case "hashCode": return System.identityHashCode(self);
                case "toString": return type.getSimpleName() + " stand-in";
                case "asBinder": return null;
                default: break;
            }
            Object answer = handling.answer(method.getName(), args);
            Class<?> r = method.getReturnType();
            // A shape added to a map (line, circle, polygon...) is taken and draws nothing.
            if (answer == null && method.getName().startsWith("add") && r.isInterface()) return proxy(r, (name, a) -> null);
            if (answer != null || !r.isPrimitive() || r == void.class) return answer;
            if (r == boolean.class) return false;
            if (r == float.class) return 0f;
            if (r == double.class) return 0d;
            if (r == long.class) return 0L;
            return 0;
        });
    }
}
