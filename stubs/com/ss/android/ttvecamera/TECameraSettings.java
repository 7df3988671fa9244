// Stand-in for the VE camera core (ttvecamera): the camera settings a back-end opens with, and its callback types.
package com.ss.android.ttvecamera;

import android.content.Context;
import android.os.Bundle;

import java.util.List;

public class TECameraSettings {
    public Context context;
    /** Back-end type: 2 Camera2, 7 ColorOS unit. */
    public int cameraType;
    public int cameraId;
    public String cameraTag = "";
    /** 0 video, 1 photo. */
    public int captureType;
    /** 0 back, 1 front, 2 wide, 3 tele, 5 back main + wide. */
    public int facing;
    public int rotation;
    public TEFrameSizei previewSize = new TEFrameSizei(1280, 720);
    public TEFrameSizei pictureSize = new TEFrameSizei(1280, 720);
    public Bundle extParameters = new Bundle();
    public Bundle extras = new Bundle();

    public TECameraSettings(Context context, int cameraType) {
        this.context = context;
        this.cameraType = cameraType;
    }

    public interface CameraEventCallback {
        void onPictureTaken(TECameraFrame frame, CameraApi camera);

        void onError(Exception e);
    }

    public interface ZoomCallback {
        void onZoomAbility(int cameraType, boolean supported, boolean smooth, float maxZoom, List<Integer> ratios);

        void onZoomChanged(int cameraType, float zoom, boolean stopped);
    }

    public interface CameraSettingsListener {
        void onSettingsChanged(TECameraSettings settings);
    }

    public interface SettingsListener {
        void onShaderZoomStep(float step);
    }

    public interface ExtraOptionValidator {
        boolean isValid(String key, Object value);
    }
}
