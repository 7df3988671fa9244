/*
 * Base for the camera mode handlers. It shares the device, its capability info and the settings
 * with subclasses, which implement stream setup, device parameters and configure-time options.
 */
package com.ss.android.ttvecamera.coloros;

import com.coloros.ocs.camera.CameraDevice;
import com.coloros.ocs.camera.CameraDeviceConfig;
import com.coloros.ocs.camera.CameraDeviceInfo;
import com.ss.android.ttvecamera.TECameraSettings;
import com.ss.android.ttvecamera.provider.PreviewInput;

public abstract class CameraModeHandler {

    protected CameraDevice device;
    protected CameraDeviceInfo deviceInfo;
    protected TECameraSettings settings;

    public CameraModeHandler(CameraDevice device, CameraDeviceInfo deviceInfo, TECameraSettings settings) {
        this.device = device;
        this.settings = settings;
        this.deviceInfo = deviceInfo;
    }

    /**
     * In the subclasses shown, returns 0 on success, -1 for a missing SurfaceTexture and -200 for
     * an unknown provider type.
     */
    public abstract int configureSession(PreviewInput previewInput, CameraDeviceConfig.Builder builder);
    public abstract void applyParameters();
    public abstract void applyConfig(CameraDeviceConfig.Builder builder);
}
