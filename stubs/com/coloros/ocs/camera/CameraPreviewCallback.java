// Stand-in for the ColorOS camera unit SDK (device SDK, absent here): preview frame callbacks.
package com.coloros.ocs.camera;

public abstract class CameraPreviewCallback {
    public static class CameraPreviewResult {}

    public void onPreviewMetaReceived(CameraPreviewResult result) {}
}
