/*
 * Static helpers that hand camera work to hardware-specific classes. They build a
 * HardwareCamera2Controller, pass a capture request builder, characteristics and front-camera flag
 * to b.a, and turn an int type into a string through a_2.a. Each method first calls
 * PatchProxy.proxy with its arguments boxed into an Object array and its own numeric id. When the
 * returned result is marked isSupported, the method returns that result (or, if void, does nothing
 * more) and skips its normal body.
 */
package com.ss.android.ttvecamera;

import android.content.Context;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CaptureRequest;
import android.os.Handler;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.miui.camera.b;
import com.ss.android.ttvecamera.hardware.miui.HardwareCamera2Controller;

public class CameraCompatUtils {
    /**
     * Shared by all three methods as the redirect handed to PatchProxy.proxy.
     */
    public static ChangeQuickRedirect patchRedirect;

    public static Camera2Controller createHardwareCamera(int cameraType, Context context,
            CameraApi.CameraEvents cameraEvents, Handler handler, CameraApi.CameraListener listener) {
        PatchProxyResult patch = PatchProxy.proxy(new Object[]{new Integer(cameraType), context, cameraEvents, handler, listener}, null, patchRedirect, true, 39662);
        if (patch.isSupported) return (Camera2Controller) patch.result;
        return new HardwareCamera2Controller(cameraType, context, cameraEvents, handler, listener);
    }

    public static void applyMiuiSettings(CameraCharacteristics mCharacteristics, CaptureRequest.Builder builder, boolean isFrontCamera) {
        if (PatchProxy.proxy(
                new Object[]{mCharacteristics, builder, new Byte(isFrontCamera ? (byte) 1 : (byte) 0)}, null,
                patchRedirect, true, 39660).isSupported)
            return;
        b.a(builder, mCharacteristics, isFrontCamera);
    }

    public static String queryMiuiName(int type) {
        PatchProxyResult patch = PatchProxy.proxy(new Object[]{new Integer(type)}, null, patchRedirect, true, 39661);
        if (patch.isSupported) return (String) patch.result;
        return com.miui.camera.a_2.a(type);
    }

}
