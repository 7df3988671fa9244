// Stand-in for the MIUI camera kit (device SDK, absent here): vendor capture tags; sets nothing without the kit.
package com.miui.camera;

import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CaptureRequest;

public class b {
    public static void a(CaptureRequest.Builder builder, CameraCharacteristics characteristics, boolean front) {
    }
}
