/*
 * Video-mode handler for the CameraDevice. applyConfig sets video_mode at 30fps, then enables at
 * most one stabilization mode from the extParameters flags; super stabilization takes priority and
 * moves the fps to 60. Video HDR is requested only when no stabilization was switched on.
 * applyParameters later reads the recorded flags to pick a 60-60 or 30-30 AE range, so applyConfig
 * must run first for the super-stabilization range to apply. configureSession adds only a preview
 * stream and no picture stream. Each method lets the patch proxy answer first.
 */
package com.ss.android.ttvecamera.coloros;

import android.hardware.camera2.CaptureRequest;
import android.util.Range;

import com.coloros.ocs.camera.CameraDevice;
import com.coloros.ocs.camera.CameraDeviceConfig;
import com.coloros.ocs.camera.CameraDeviceInfo;
import com.coloros.ocs.camera.CameraParameter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ss.android.ttvecamera.CameraLog;
import com.ss.android.ttvecamera.TECameraSettings;
import com.ss.android.ttvecamera.provider.PreviewInput;

import java.util.Arrays;
import java.util.List;

public class VideoCamera extends CameraModeHandler {
    private static final String TAG = VideoCamera.class.getSimpleName();
    public static ChangeQuickRedirect patchRedirect;

    /**
     * Read by applyParameters to choose the 60fps AE range; true only after applyConfig has found
     * device support for super stabilization.
     */
    private boolean superStabilizationEnabled = false;
    /**
     * Used only within applyConfig, to keep video HDR off when regular stabilization is active.
     */
    private boolean videoStabilizationEnabled = false;

    public VideoCamera(CameraDevice device, CameraDeviceInfo deviceInfo, TECameraSettings settings) {
        super(device, deviceInfo, settings);
    }

    @Override
    public void applyConfig(CameraDeviceConfig.Builder builder) {
        if (PatchProxy.proxy(new Object[]{builder}, this, patchRedirect, false, 39742).isSupported)
            return;

        builder.setMode("video_mode");
        builder.setParameter(CameraParameter.VIDEO_FPS, "video_30fps");

        // Reset on each call, so a later config without stabilization does not keep the 60fps
        // range or block HDR because of an earlier one.
        videoStabilizationEnabled = false;
        superStabilizationEnabled = false;

        // Super Stabilization
        if (settings.extParameters.getBoolean("enable_super_Stabilization")) {
            // The range is fetched before the support check, but it is only searched when the
            // device reports the parameter as configurable.
            List<String> stabilizations = deviceInfo.getConfigureParameterRange(
                    CameraParameter.VIDEO_STABILIZATION_MODE);

            if (deviceInfo.isSupportConfigureParameter(CameraParameter.VIDEO_STABILIZATION_MODE)) {
                if (stabilizations.contains("super_stabilization")) {
                    builder.setParameter(CameraParameter.VIDEO_STABILIZATION_MODE,
                            "super_stabilization");

                    // Super stabilization is paired with the 60fps value, issued after the 30fps
                    // value set at the top.
                    builder.setParameter(CameraParameter.VIDEO_FPS,
                            "video_60fps");
                    superStabilizationEnabled = true;
                    CameraLog.i(TAG, "SUPER_STABILIZATION is set");
                } else {
                    CameraLog.i(TAG, "SUPER_STABILIZATION is not support");
                }
            } else {
                CameraLog.i(TAG, "VIDEO_STABILIZATION_MODE is not support");
            }
        } else if (settings.extParameters.getBoolean("enable_video_stabilization")) {
            List<String> stabilizations = deviceInfo.getConfigureParameterRange(
                    CameraParameter.VIDEO_STABILIZATION_MODE);

            if (deviceInfo.isSupportConfigureParameter(CameraParameter.VIDEO_STABILIZATION_MODE)) {
                if (stabilizations.contains("video_stabilization")) {
                    builder.setParameter(CameraParameter.VIDEO_STABILIZATION_MODE,
                            "video_stabilization");
                    videoStabilizationEnabled = true;
                    CameraLog.i(TAG, "VIDEO_STABILIZATION is set");
                } else {
                    CameraLog.i(TAG, "VIDEO_STABILIZATION is not support");
                }
            } else {
                CameraLog.i(TAG, "VIDEO_STABILIZATION_MODE is not support");
            }
        }

        // Depends on what was actually enabled, not what was requested. With the super flag on but
        // the mode unsupported, both fields stay false and HDR can still be set.
        if (!superStabilizationEnabled && !videoStabilizationEnabled) {
            // VideoHDR
            if (settings.extParameters.getBoolean("enable_video_hdr")) {
                // Only support is checked here, with no range lookup, before the value "on" is
                // set.
                if (deviceInfo.isSupportConfigureParameter(CameraParameter.VIDEO_3HDR_MODE)) {
                    CameraLog.i(TAG, "VIDEO_3HDR_MODE support");
                    builder.setParameter(CameraParameter.VIDEO_3HDR_MODE, "on");
                    CameraLog.i(TAG, "VIDEO_3HDR_MODE is set");
                } else {
                    CameraLog.i(TAG, "VIDEO_3HDR_MODE is not support");
                }
            }
        }
    }

    /**
     * Before any applyConfig call, superStabilizationEnabled is false, so the AE range is 30-30.
     * The focus step runs regardless of the fps choice.
     */
    @Override
    public void applyParameters() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 39741).isSupported)
            return;

        //Set AE target fps range according to super stabilization
        if (superStabilizationEnabled) {
            //super stabilization mode
            device.setParameter(CaptureRequest.CONTROL_AE_TARGET_FPS_RANGE, new Range<>(60, 60));
        } else {
            //set to standard 30fps
            device.setParameter(CaptureRequest.CONTROL_AE_TARGET_FPS_RANGE, new Range<>(30, 30));
        }

        // Continuous-video focus is applied only when the device lists it; a null range leaves
        // focus untouched.
        List<Integer> afModes = deviceInfo.getPreviewParameterRange(CameraParameter.FOCUS_MODE);
        if (afModes != null && afModes.contains(CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_VIDEO)) {
            device.setParameter(CameraParameter.FOCUS_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_VIDEO);
        }
    }

    @Override
    public int configureSession(PreviewInput previewInput, CameraDeviceConfig.Builder builder) {
        PatchProxyResult patch = PatchProxy.proxy(new Object[]{previewInput, builder}, this, patchRedirect, false, 39743);
        if (patch.isSupported) return (int) patch.result;

        // Provider type 1 renders into a SurfaceTexture, type 2 uses preview format 3.
        if (previewInput.getType() == 1) {
            // Returns -1 before the builder gets any stream.
            if (previewInput.getSurfaceTexture() == null) {
                CameraLog.e(TAG, "SurfaceTexture is null.");
                return -1;
            }

            // Preview stream only; unlike PhotoCamera, no picture config is set and
            // settings.pictureSize is left untouched.
            builder.setPreviewConfig(Arrays.asList(
                    new CameraDeviceConfig.PreviewConfig(settings.cameraId,
                            settings.previewSize.toSize(),
                            2)));


        } else if (previewInput.getType() == 2) {
            builder.setPreviewConfig(Arrays.asList(
                    new CameraDeviceConfig.PreviewConfig(settings.cameraId,
                            settings.previewSize.toSize(),
                            3)));

        } else {
            // Any other type sets no preview config and returns -200.
            CameraLog.e(TAG, "Unsupported camera provider type : " + previewInput.getType());
            return -200;
        }

        return 0;
    }
}
