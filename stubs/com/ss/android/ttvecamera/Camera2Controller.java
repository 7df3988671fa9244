// Stand-in for the VE camera core (ttvecamera): the Camera2 back-end; opens the camera of the wanted facing through android.hardware.camera2.
package com.ss.android.ttvecamera;

import android.annotation.SuppressLint;
import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.os.Handler;

public class Camera2Controller extends CameraApi {
    private static final String TAG = "TECamera2";
    protected final int cameraType;
    public CameraDevice cameraDevice;
    public String cameraIdName;

    public Camera2Controller(int cameraType, Context context, CameraEvents events, Handler handler, CameraListener listener) {
        super(context, events, handler, listener);
        this.cameraType = cameraType;
    }

    public static Camera2Controller createCamera2(int cameraType, Context context, CameraEvents events, Handler handler, CameraListener listener) {
        return new Camera2Controller(cameraType, context, events, handler, listener);
    }

    @Override
    public int getCameraType() { return cameraType; }

    /** Finds the camera whose lens faces settings.facing (0 back, 1 front) and opens it; -401 when there is none. */
    @SuppressLint("MissingPermission")
    @Override
    public int applySettings(TECameraSettings settings) {
        this.settings = settings;
        facing = settings.facing;
        CameraManager manager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        int lens = settings.facing == 1 ? CameraCharacteristics.LENS_FACING_FRONT : CameraCharacteristics.LENS_FACING_BACK;
        try {
            for (String id : manager.getCameraIdList()) {
                Integer f = manager.getCameraCharacteristics(id).get(CameraCharacteristics.LENS_FACING);
                if (f != null && f == lens) {
                    cameraIdName = id;
                    break;
                }
            }
            if (cameraIdName == null) {
                CameraLog.error(TAG, "no camera for facing " + settings.facing);
                if (events != null) events.onEvent(2, -401, null);
                return -401;
            }
            manager.openCamera(cameraIdName, new CameraDevice.StateCallback() {
                @Override
                public void onOpened(CameraDevice camera) {
                    cameraDevice = camera;
                    openedFacing = settings.facing;
                    if (events != null) events.onEvent(7, 0, null);
                }

                @Override
                public void onDisconnected(CameraDevice camera) {
                    camera.close();
                    cameraDevice = null;
                }

                @Override
                public void onError(CameraDevice camera, int error) {
                    camera.close();
                    cameraDevice = null;
                    if (events != null) events.onError(cameraType, -401, "camera2 error " + error);
                }
            }, handler);
            return 0;
        } catch (CameraAccessException | SecurityException | IllegalArgumentException e) {
            CameraLog.error(TAG, "open failed: " + e.getMessage());
            if (events != null) events.onEvent(2, -401, null);
            return -401;
        }
    }

    @Override
    public void close() {
        if (cameraDevice != null) {
            cameraDevice.close();
            cameraDevice = null;
        }
        if (events != null) events.onClosed(cameraType, this);
    }
}
