/*
 * Photo-mode handler for the CameraDevice. applyConfig sets photo_mode with the 30fps video
 * parameter. configureSession settles the picture size and registers one preview stream plus one
 * JPEG picture stream on the config builder. applyParameters switches focus to auto when the
 * device lists it. Every method lets the patch proxy answer first and skips its body when
 * isSupported is set.
 */
package com.ss.android.ttvecamera.coloros;

import android.graphics.ImageFormat;
import android.hardware.camera2.CameraMetadata;

import com.coloros.ocs.camera.CameraDevice;
import com.coloros.ocs.camera.CameraDeviceConfig;
import com.coloros.ocs.camera.CameraDeviceInfo;
import com.coloros.ocs.camera.CameraParameter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ss.android.ttvecamera.CameraLog;
import com.ss.android.ttvecamera.PreviewSizeUtils;
import com.ss.android.ttvecamera.TECameraSettings;
import com.ss.android.ttvecamera.provider.PreviewInput;

import java.util.Arrays;
import java.util.List;

public class PhotoCamera extends CameraModeHandler {
    private static final String TAG = PhotoCamera.class.getSimpleName();
    public static ChangeQuickRedirect patchRedirect;

    public PhotoCamera(CameraDevice device, CameraDeviceInfo deviceInfo, TECameraSettings settings) {
        super(device, deviceInfo, settings);
    }

    @Override
    public void applyConfig(CameraDeviceConfig.Builder builder) {
        if (PatchProxy.proxy(new Object[]{builder}, this, patchRedirect, false, 39739).isSupported)return;

        // Fixed mode and 30fps value; unlike VideoCamera, nothing here depends on extParameters.
        builder.setMode("photo_mode");
        builder.setParameter(CameraParameter.VIDEO_FPS, "video_30fps");
    }

    @Override
    public void applyParameters() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 39738).isSupported) return;

        //Preferably use auto-focus mode
        List<Integer> afModes = deviceInfo.getPreviewParameterRange(CameraParameter.FOCUS_MODE);
        // A null range from the device skips focus setup, leaving focus as it was.
        if (afModes != null &&
                afModes.contains(CameraMetadata.CONTROL_AF_MODE_AUTO)) {
            device.setParameter(CameraParameter.FOCUS_MODE, CameraMetadata.CONTROL_AF_MODE_AUTO);
        }
    }

    @Override
    public int configureSession(PreviewInput previewInput, CameraDeviceConfig.Builder builder) {
        PatchProxyResult patch = PatchProxy.proxy(new Object[]{previewInput, builder}, this, patchRedirect, false, 39740);
        if (patch.isSupported) return (int) patch.result;

        // The inner fitSize gets the device's supported picture sizes. The outer call gets that
        // result together with the current preview and picture sizes, and its return overwrites
        // settings.pictureSize, which both picture configs below read. This runs before the
        // provider type is checked, so it happens even when -1 or -200 is returned.
        settings.pictureSize = PreviewSizeUtils.fitSize(PreviewSizeUtils.fitSize(deviceInfo.getSupportPictureSize()),
                settings.previewSize, settings.pictureSize);

        // Provider type 1 renders into a SurfaceTexture, type 2 uses preview format 3.
        if (previewInput.getType() == 1) {
            // Fails with -1 before any stream is added to the builder.
            if (previewInput.getSurfaceTexture() == null) {
                CameraLog.e(TAG, "SurfaceTexture is null.");
                return -1;
            }

            builder.setPreviewConfig(Arrays.asList(
                    new CameraDeviceConfig.PreviewConfig(
                            settings.cameraId,
                            settings.previewSize.toSize(),
                            2)));

            // The picture stream uses JPEG at the size fitted above, the same in both supported
            // provider branches.
            builder.setPictureConfig(Arrays.asList(
                    new CameraDeviceConfig.PictureConfig(
                            settings.cameraId,
                            settings.pictureSize.toSize(),
                            ImageFormat.JPEG)));

        } else if (previewInput.getType() == 2) {
            builder.setPreviewConfig(Arrays.asList(
                    new CameraDeviceConfig.PreviewConfig(
                            settings.cameraId,
                            settings.previewSize.toSize(),
                            3)));

            builder.setPictureConfig(Arrays.asList(
                    new CameraDeviceConfig.PictureConfig(
                            settings.cameraId,
                            settings.pictureSize.toSize(),
                            ImageFormat.JPEG)));

        } else {
            // Any other type adds no streams and returns -200.
            CameraLog.e(TAG, "Unsupported camera provider type : " + previewInput.getType());
            return -200;
        }

        return 0;
    }
}
