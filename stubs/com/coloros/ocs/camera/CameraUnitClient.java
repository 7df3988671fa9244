// Stand-in for the ColorOS camera unit SDK (device SDK, absent here): the client of the camera unit service (never handed out here).
package com.coloros.ocs.camera;

import android.os.Handler;

import com.coloros.ocs.base.common.api.OnConnectionFailedListener;
import com.coloros.ocs.base.common.api.OnConnectionSucceedListener;

import java.util.List;
import java.util.Map;

public abstract class CameraUnitClient {
    public abstract CameraUnitClient addOnConnectionSucceedListener(OnConnectionSucceedListener l, Handler handler);

    public abstract CameraUnitClient addOnConnectionFailedListener(OnConnectionFailedListener l, Handler handler);

    /** Camera tag ("rear_main", "front_main" ...) to the modes it supports ("video_mode", "photo_mode"). */
    public abstract Map<String, List<String>> getAllSupportCameraMode();

    public abstract void openCamera(String cameraTag, CameraStateCallback callback, Handler handler);
}
