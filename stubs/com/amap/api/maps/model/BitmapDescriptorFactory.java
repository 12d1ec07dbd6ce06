/* Stand-in for the AMap 3D map SDK (com.amap.api.maps.model): makes marker icons. */
package com.amap.api.maps.model;

import android.graphics.Bitmap;

public class BitmapDescriptorFactory {
    /** Null when there is no bitmap. */
    public static BitmapDescriptor fromBitmap(Bitmap image) {
        return image == null ? null : new BitmapDescriptor(image);
    }
}
