// Stand-in for the ColorOS camera unit SDK (device SDK, absent here): camera open/close callbacks.
package com.coloros.ocs.camera;

public abstract class CameraStateCallback {
    public static class CameraErrorResult {
        public int errorCode;
    }

    public void onCameraOpened(CameraDevice device) {}

    public void onCameraClosed() {}

    public void onCameraDisconnected() {}

    public void onCameraError(CameraErrorResult result) {}
}
