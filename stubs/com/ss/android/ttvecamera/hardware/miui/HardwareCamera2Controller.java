// Stand-in for the VE camera core (ttvecamera): the MIUI Camera2 back-end; Camera2 with the vendor tags applied by the MIUI kit.
package com.ss.android.ttvecamera.hardware.miui;

import android.content.Context;
import android.os.Handler;

import com.ss.android.ttvecamera.Camera2Controller;

public class HardwareCamera2Controller extends Camera2Controller {
    public HardwareCamera2Controller(int cameraType, Context context, CameraEvents events, Handler handler, CameraListener listener) {
        super(cameraType, context, events, handler, listener);
    }
}
