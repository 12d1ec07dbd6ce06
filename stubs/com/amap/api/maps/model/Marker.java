/* Stand-in for the AMap 3D map SDK (com.amap.api.maps.model): a marker on a map view. */
package com.amap.api.maps.model;

import android.graphics.Point;
import android.view.View;

public class Marker {
    private final MarkerOptions options;
    private final View host;
    private LatLng position;
    private Point pixelPosition;
    private boolean removed;

    /** Made by AMap.addMarker; host is the map view that shows it. */
    public Marker(MarkerOptions options, View host) {
        this.options = options;
        this.host = host;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
        host.invalidate();
    }

    /** Pins the marker to this pixel of the map view, whatever the camera does. */
    public void setPositionByPixels(int x, int y) {
        this.pixelPosition = new Point(x, y);
        host.invalidate();
    }

    /** The pinned pixel, or null when the marker follows its position; read by the map view's drawing. */
    public Point getPixelPosition() {
        return pixelPosition;
    }

    public MarkerOptions getOptions() {
        return options;
    }

    public void remove() {
        removed = true;
        host.invalidate();
    }

    public boolean isRemoved() {
        return removed;
    }
}
