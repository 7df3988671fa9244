// Stand-in for the ColorOS camera unit SDK (device SDK, absent here): still capture callbacks.
package com.coloros.ocs.camera;

/**
 * Callbacks do nothing here; nested getters give only null or zero.
 */
public abstract class CameraPictureCallback {
    public static class CameraPictureResult {
        public Object getCaptureFailure() { return null; }
    }

    public static class CameraPictureImage {
        public byte[] getImage() { return null; }

        public int getWidth() { return 0; }

        public int getHeight() { return 0; }

        public int getOrientation() { return 0; }
    }

    public void onCaptureShutter(long timestamp) {}

    public void onCaptureMetaReceived(CameraPictureResult result) {}

    public void onCaptureFailed(CameraPictureResult result) {}

    public void onImageReceived(CameraPictureImage image) {}
}
