/*
 * Chooses and builds the camera backend. createCamera tries OppoCamera.create first; when that
 * returns null, it logs a warning and falls back to a Camera2Controller built from the settings'
 * camera type and context. createCamera2 builds a Camera2Controller directly. Both methods let the
 * patch proxy answer first and return its result whenever isSupported is set.
 */
package com.ss.android.ttvecamera;

import android.content.Context;
import android.os.Handler;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ss.android.ttvecamera.coloros.OppoCamera;

/**
 * Used to instantiate the CameraApi implementation.
 */
public class CameraFactory {
    public static ChangeQuickRedirect patchRedirect;

    /**
     * Instantiate Camera2Controller.
     */
    public static Camera2Controller createCamera2(int cameraType, Context context,
                                           CameraApi.CameraEvents cameraEvents,
                                           Handler handler, CameraApi.CameraListener listener) {
        PatchProxyResult patch = PatchProxy.proxy(new Object[]{new Integer(cameraType), context, cameraEvents, handler, listener}, null, patchRedirect, true, 39642);
        if (patch.isSupported) return (Camera2Controller) patch.result;
        return new Camera2Controller(cameraType, context, cameraEvents, handler, listener);
    }

    /**
     * Instantiate CameraApi related to OEM, falling back to Camera2.
     */
    public static CameraApi createCamera(TECameraSettings config,
                                           CameraApi.CameraEvents cameraEvents,
                                           Handler handler, CameraApi.CameraListener listener) {
        PatchProxyResult patch = PatchProxy.proxy(new Object[]{config, cameraEvents, handler, listener}, null, patchRedirect, true, 39643);
        if (patch.isSupported) return (CameraApi) patch.result;
        // A null result is the only signal to fall back; any non-null object is returned as is.
        CameraApi camera = OppoCamera.create(config.context, cameraEvents, handler, listener);
        if (camera != null) {
            return camera;
        }
        CameraLog.w("TEGNOBUnitCameraCompat", "Not support GNOBUnit, fallback to Camera2");
        // Only cameraType and context are taken from config here; the other settings are not
        // passed on.
        return Camera2Controller.createCamera2(config.cameraType, config.context, cameraEvents, handler, listener);
    }
}
