// Stand-in for the ColorOS camera unit SDK (device SDK, absent here): an opened camera of the unit.
package com.coloros.ocs.camera;

import android.os.Handler;

import java.util.Map;

public abstract class CameraDevice {
    public abstract CameraDeviceInfo getCameraDeviceInfo(String mode, String cameraTag);

    public CameraDeviceConfig.Builder createCameraDeviceConfig() { return new CameraDeviceConfig.Builder(); }

    public abstract void configure(CameraDeviceConfig config);

    public abstract void setParameter(Object key, Object value);

    public abstract void startPreview(Map targets, CameraPreviewCallback callback, Handler handler);

    public abstract void stopPreview();

    public abstract void takePicture(CameraPictureCallback callback, Handler handler);

    public abstract void close(boolean force);
}
