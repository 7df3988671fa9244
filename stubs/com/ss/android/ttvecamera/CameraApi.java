// Stand-in for the VE camera core (ttvecamera): the base of every camera back-end (state shared with subclasses, operations they override).
package com.ss.android.ttvecamera;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

import com.ss.android.ttvecamera.provider.PreviewInput;

import java.util.List;

public abstract class CameraApi {
    /** What the recorder hears from a back-end: event 7 = opened, 2 = open failed; errors and warnings. */
    public interface CameraEvents {
        void onEvent(int event, int code, Object data);

        void onError(int cameraType, int code, String msg);

        void onWarning(int cameraType, int code, String msg);

        void onClosed(int cameraType, CameraApi camera);
    }

    /** The preview the recorder hands a back-end: where frames go and which sizes it accepts. */
    public interface CameraListener extends PreviewInput {
        /** 1 SurfaceTexture frames, 2 buffer frames. */
        int getCameraMode();

        Object getPreviewTarget();

        TEFrameSizei getPreviewSize();

        void setPreviewSizes(List<TEFrameSizei> sizes, TEFrameSizei current);
    }

    protected Context context;
    protected CameraEvents events;
    protected Handler handler;
    protected CameraListener listener;
    protected TECameraSettings settings;
    protected int facing;
    protected int openedFacing;
    protected int cameraRotation;
    protected int displayRotation;
    protected float maxZoom;

    public CameraApi(Context context, CameraEvents events, Handler handler, CameraListener listener) {
        this.context = context;
        this.events = events;
        this.handler = handler;
        this.listener = listener;
    }

    public TECameraSettings getSettings() { return settings; }

    public abstract int getCameraType();

    public int applySettings(TECameraSettings settings) { this.settings = settings; return 0; }

    public int open(TECameraSettings settings) { return applySettings(settings); }

    public void startCapture() {}

    public void stopCapture() {}

    public void close() {}

    public void destroy() {}

    public void releaseResources() {}

    public int getFrameOrientation() { return cameraRotation; }

    public int getRotation() { return cameraRotation; }

    public TEFrameSizei matchPreviewSize(float targetRatio, TEFrameSizei targetSize) { return targetSize; }

    public TEFrameSizei setWhiteBalance(float ratio, TEFrameSizei previewSize) { return previewSize; }

    public void takePicture(TECameraSettings.CameraEventCallback callback) {}

    public void setEventCallback(TECameraSettings.CameraEventCallback callback) {}

    public void onCameraEvent(int msgId, int ext, TECameraSettings.CameraEventCallback callback) {}

    public void onPictureEvent(int event, int picType, TECameraSettings.CameraEventCallback callback) {}

    public boolean isTorchSupported() { return false; }

    public void setFlashTorch(boolean enabled) {}

    public void setTorchEnabled(boolean enabled) {}

    public void setFlashMode(int flashMode) {}

    public void switchFlashMode(int flashMode) {}

    public void queryZoomAbility(TECameraSettings.ZoomCallback callback) {}

    public void queryZoom(TECameraSettings.ZoomCallback callback) {}

    public void setZoomListener(TECameraSettings.ZoomCallback callback) {}

    public void startZoom(float zoom, TECameraSettings.ZoomCallback callback) {}

    public void startSmoothZoom(float zoom, TECameraSettings.ZoomCallback callback) {}

    public void setZoomTarget(float zoom, TECameraSettings.ZoomCallback callback) {}

    public void cancelZoom(TECameraSettings.ZoomCallback callback) {}

    public boolean isSmoothZoomSupported() { return false; }

    public void queryShaderZoomStep(TECameraSettings.SettingsListener listener) {}

    public float[] getZoomRatios() { return new float[0]; }

    public void onStateChanged(int state) {}

    public void setFocusAt(int x, int y, float size, int width, int height) {}

    public void setFocusArea(int x, int y, float size, int width, int height) {}

    public void setFocusAreas(FocusArea area) {}

    public void setAutoExposureLock(boolean lock) {}

    public void setOrientation(int orientation) {}

    public void setMirror(boolean mirror) {}

    public void setPreviewFormat(int format) {}

    public boolean isHdrSupported() { return false; }

    public void enableStabilization() {}

    public void disableStabilization() {}

    public void enableFaceDetection() {}

    public void disableFaceDetection() {}

    public Bundle getExtraOptions() { return settings != null ? settings.extras : new Bundle(); }

    public Bundle getCapabilities() { return new Bundle(); }

    public void applyExtraOptions(Bundle options) {}

    public boolean isRecording() { return false; }

    public void setOption(boolean on, String name) {}

    public float[] getFpsRange() { return new float[]{30f, 30f}; }

    public int getDefaultMode() { return 0; }

    public void onSettingsChanged(TECameraSettings.CameraSettingsListener listener) {}

    public void onPause() {}

    public void onResume() {}

    public void processFrame() {}
}
