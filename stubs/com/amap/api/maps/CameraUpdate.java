/* Stand-in for the AMap 3D map SDK (com.amap.api.maps; served only with native libraries): a camera move. */
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;

public abstract class CameraUpdate {
    /** The camera after this move, starting from current. */
    abstract CameraPosition applyTo(CameraPosition current);
}
