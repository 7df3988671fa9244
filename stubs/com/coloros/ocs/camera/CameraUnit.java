// Stand-in for the ColorOS camera unit SDK (device SDK, absent here): the entry point; no client exists on a device without the unit, so it answers null.
package com.coloros.ocs.camera;

import android.content.Context;

public class CameraUnit {
    public static CameraUnitClient getCameraClient(Context context) {
        return null;
    }
}
