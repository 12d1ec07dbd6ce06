/* Stand-in for the AMap 3D map SDK (com.amap.api.maps): supplies the user's location to the map. */
package com.amap.api.maps;

import android.location.Location;

public interface LocationSource {
    /** Starts locating; fixes go to listener. */
    void activate(OnLocationChangedListener listener);

    void deactivate();

    interface OnLocationChangedListener {
        void onLocationChanged(Location location);
    }
}
