/*
 * Stand-in for the AMap 3D map SDK (com.amap.api.maps; served only with native libraries): the
 * controller of a MapView. It keeps the camera, markers and my-location settings, draws them on
 * the view and tells its listeners as the real map does; it loads no map tiles.
 */
package com.amap.api.maps;

import android.location.Location;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;

import java.util.ArrayList;
import java.util.List;

public class AMap {
    private static final float MIN_ZOOM = 3f;
    private static final float MAX_ZOOM = 20f;

    private final MapView mapView;
    private final List<Marker> markers = new ArrayList<>();
    // The SDK starts centred on Beijing.
    private CameraPosition camera = new CameraPosition(new LatLng(39.90923, 116.397428), 10f, 0f, 0f);
    private OnMapLoadedListener mapLoadedListener;
    private OnCameraChangeListener cameraChangeListener;
    private LocationSource locationSource;
    private MyLocationStyle myLocationStyle = new MyLocationStyle();
    private boolean myLocationEnabled;
    private boolean locationActive;
    private boolean centredOnMyLocation;
    private Location myLocation;

    AMap(MapView mapView) {
        this.mapView = mapView;
    }

    public interface OnMapLoadedListener {
        void onMapLoaded();
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    public void setOnMapLoadedListener(OnMapLoadedListener listener) {
        this.mapLoadedListener = listener;
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        this.cameraChangeListener = listener;
    }

    /** Moves at once; the camera listener hears of it after the current call returns, as with the SDK. */
    public void moveCamera(CameraUpdate update) {
        CameraPosition moved = update.applyTo(camera);
        float zoom = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, moved.zoom));
        camera = new CameraPosition(moved.target, zoom, moved.tilt, moved.bearing);
        mapView.invalidate();
        final CameraPosition position = camera;
        mapView.post(new Runnable() {
            @Override
            public void run() {
                if (cameraChangeListener != null) {
                    cameraChangeListener.onCameraChange(position);
                    cameraChangeListener.onCameraChangeFinish(position);
                }
            }
        });
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options, mapView);
        markers.add(marker);
        mapView.invalidate();
        return marker;
    }

    public void setMyLocationStyle(MyLocationStyle style) {
        this.myLocationStyle = style;
        mapView.invalidate();
    }

    public void setMyLocationType(int type) {
        myLocationStyle.myLocationType(type);
    }

    public void setLocationSource(LocationSource source) {
        if (locationSource != null && locationSource != source) {
            stopLocating();
        }
        this.locationSource = source;
        updateLocating();
    }

    public void setMyLocationEnabled(boolean enabled) {
        this.myLocationEnabled = enabled;
        updateLocating();
        mapView.invalidate();
    }

    private void updateLocating() {
        // Only a LocationSource set by the caller feeds my location here, so with none set nothing
        // is located, whereas the SDK then locates the device itself.
        if (myLocationEnabled && locationSource != null) {
            if (!locationActive) {
                locationActive = true;
                locationSource.activate(new LocationSource.OnLocationChangedListener() {
                    @Override
                    public void onLocationChanged(Location location) {
                        onMyLocation(location);
                    }
                });
            }
        } else {
            stopLocating();
        }
    }

    void stopLocating() {
        if (locationActive && locationSource != null) {
            locationActive = false;
            locationSource.deactivate();
        }
    }

    private void onMyLocation(Location location) {
        if (location == null) {
            return;
        }
        myLocation = location;
        if (myLocationStyle.getMyLocationType() == MyLocationStyle.LOCATION_TYPE_LOCATE && !centredOnMyLocation) {
            centredOnMyLocation = true;
            moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(location.getLatitude(), location.getLongitude())));
        }
        mapView.invalidate();
    }

    void mapLoaded() {
        if (mapLoadedListener != null) {
            mapLoadedListener.onMapLoaded();
        }
    }

    List<Marker> markers() {
        markers.removeIf(Marker::isRemoved);
        return markers;
    }

    boolean isMyLocationShown() {
        return myLocationEnabled && myLocation != null && myLocationStyle.isMyLocationShowing();
    }

    CameraPosition camera() {
        return camera;
    }

    Location myLocation() {
        return myLocation;
    }

    MyLocationStyle myLocationStyle() {
        return myLocationStyle;
    }

    void restoreCamera(CameraPosition position) {
        camera = position;
    }
}
