/*
 * Stand-in for the AMap 3D map SDK's MapView (com.amap.api.maps; served only with native
 * libraries): a plain View that keeps its map's camera and markers and draws the markers and the
 * user's location where a Web Mercator projection of the camera puts them. No tiles are loaded.
 */
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PointF;
import android.location.Location;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;

import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;

/**
 * Draws a flat background, then the user's location dot and accuracy circle, then the markers.
 * Points are projected from the camera's target and zoom only, so tilt and bearing have no effect
 * here, unlike the SDK, which renders tiles and honours both. Map-loaded is posted once, after the
 * first layout that has a size.
 */
public class MapView extends View {
    private static final String STATE_LAT = "amap.camera.lat";
    private static final String STATE_LNG = "amap.camera.lng";
    private static final String STATE_ZOOM = "amap.camera.zoom";
    private static final float TILE_SIZE = 256f;

    private final AMap map = new AMap(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean loaded;

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public AMap getMap() {
        return map;
    }

    /** Restores the camera saved by onSaveInstanceState, if any. */
    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null && savedInstanceState.containsKey(STATE_ZOOM)) {
            LatLng target = new LatLng(savedInstanceState.getDouble(STATE_LAT), savedInstanceState.getDouble(STATE_LNG));
            // Only the target and zoom are saved and restored; tilt and bearing come back as zero.
            map.restoreCamera(new CameraPosition(target, savedInstanceState.getFloat(STATE_ZOOM), 0f, 0f));
        }
    }

    /**
     * This stub does nothing here or in onPause, unlike the SDK, where these calls resume and
     * pause the map's rendering.
     */
    public void onResume() {
    }

    public void onPause() {
    }

    public void onSaveInstanceState(Bundle outState) {
        CameraPosition camera = map.camera();
        outState.putDouble(STATE_LAT, camera.target.latitude);
        outState.putDouble(STATE_LNG, camera.target.longitude);
        outState.putFloat(STATE_ZOOM, camera.zoom);
    }

    /** Stops the location source and drops the markers. */
    public void onDestroy() {
        map.stopLocating();
        for (Marker marker : map.markers()) {
            marker.remove();
        }
        map.markers().clear();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The map counts as loaded once it first has a size.
        if (!loaded && right > left && bottom > top) {
            loaded = true;
            post(new Runnable() {
                @Override
                public void run() {
                    map.mapLoaded();
                }
            });
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.rgb(0xF2, 0xEF, 0xE9));
        Location myLocation = map.myLocation();
        if (map.isMyLocationShown()) {
            PointF p = toScreen(myLocation.getLatitude(), myLocation.getLongitude());
            float accuracy = myLocation.getAccuracy() / metresPerPixel(myLocation.getLatitude());
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(map.myLocationStyle().getRadiusFillColor());
            canvas.drawCircle(p.x, p.y, accuracy, paint);
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(map.myLocationStyle().getStrokeColor());
            canvas.drawCircle(p.x, p.y, accuracy, paint);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.rgb(0x2F, 0x80, 0xED));
            canvas.drawCircle(p.x, p.y, 8 * getResources().getDisplayMetrics().density, paint);
        }
        for (Marker marker : map.markers()) {
            drawMarker(canvas, marker);
        }
    }

    private void drawMarker(Canvas canvas, Marker marker) {
        MarkerOptions options = marker.getOptions();
        BitmapDescriptor icon = options.getIcon();
        Point pinned = marker.getPixelPosition();
        PointF p;
        if (pinned != null) {
            p = new PointF(pinned.x, pinned.y);
        } else if (marker.getPosition() != null) {
            p = toScreen(marker.getPosition().latitude, marker.getPosition().longitude);
        } else {
            return;
        }
        if (icon != null && icon.getBitmap() != null) {
            Bitmap bitmap = icon.getBitmap();
            canvas.drawBitmap(bitmap, p.x - bitmap.getWidth() * options.getAnchorU(),
                    p.y - bitmap.getHeight() * options.getAnchorV(), null);
        } else {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.RED);
            canvas.drawCircle(p.x, p.y, 6 * getResources().getDisplayMetrics().density, paint);
        }
    }

    /** Where a point falls on this view, the camera target being its centre. */
    private PointF toScreen(double latitude, double longitude) {
        CameraPosition camera = map.camera();
        double world = TILE_SIZE * Math.pow(2, camera.zoom);
        double dx = (mercatorX(longitude) - mercatorX(camera.target.longitude)) * world;
        double dy = (mercatorY(latitude) - mercatorY(camera.target.latitude)) * world;
        return new PointF((float) (getWidth() / 2.0 + dx), (float) (getHeight() / 2.0 + dy));
    }

    private float metresPerPixel(double latitude) {
        double world = TILE_SIZE * Math.pow(2, map.camera().zoom);
        return (float) (Math.cos(Math.toRadians(latitude)) * 2 * Math.PI * 6378137 / world);
    }

    private static double mercatorX(double longitude) {
        return (longitude + 180) / 360;
    }

    private static double mercatorY(double latitude) {
        double sin = Math.sin(Math.toRadians(Math.max(-85.05, Math.min(85.05, latitude))));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }
}
