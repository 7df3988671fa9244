/*
 * Checks which controller CameraFactory creates and what it reports when opening under
 * Robolectric. The events listener writes each event, error and close as a string into seen, and
 * open adds applySettings's return before idling the main looper, where the camera's handler runs.
 * Because of that order, the list shows whether a report came during applySettings or later from
 * the looper: the front-camera test expects the event after "open 0", and the missing-camera test
 * expects the -401 event before "open -401".
 */
package com.ss.android.ttvecamera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Handler;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCameraCharacteristics;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CameraFactoryTest {
    /**
     * The asserts compare the whole list, so both the entries and their order count.
     */
    private final List<String> seen = new ArrayList<>();
    private final CameraApi.CameraEvents events = new CameraApi.CameraEvents() {
        public void onEvent(int event, int code, Object data) { seen.add("event " + event + " " + code); }
        public void onError(int type, int code, String msg) { seen.add("error " + code); }
        // Warnings are not recorded, so they never change the expected lists.
        public void onWarning(int type, int code, String msg) { }
        public void onClosed(int type, CameraApi camera) { seen.add("closed " + type); }
    };
    /**
     * The listener supplies type and mode 1 and null preview surfaces and sizes.
     */
    private final CameraApi.CameraListener preview = new CameraApi.CameraListener() {
        public int getType() { return 1; }
        public SurfaceTexture getSurfaceTexture() { return null; }
        public int getCameraMode() { return 1; }
        public Object getPreviewTarget() { return null; }
        public TEFrameSizei getPreviewSize() { return null; }
        public void setPreviewSizes(List<TEFrameSizei> sizes, TEFrameSizei current) { }
    };

    private CameraApi open(int facing) {
        Context ctx = RuntimeEnvironment.getApplication();
        TECameraSettings settings = new TECameraSettings(ctx, 2);
        settings.facing = facing;
        CameraApi camera = CameraFactory.createCamera(settings, events, new Handler(Looper.getMainLooper()), preview);
        seen.add("open " + camera.applySettings(settings));
        // Idling runs the work that was posted to the main looper handler given to the factory,
        // which is what adds entries after the "open" entry.
        shadowOf(Looper.getMainLooper()).idle();
        return camera;
    }

    /** No OEM kit on the device: the factory falls back to Camera2, which opens the front camera. */
    @Test
    public void fallsBackToCamera2AndOpensTheFacingCamera() {
        CameraCharacteristics front = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(front).set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_FRONT);
        CameraManager manager = (CameraManager) RuntimeEnvironment.getApplication().getSystemService(Context.CAMERA_SERVICE);
        // Camera id "1" is registered as front-facing, and open(1) below is expected to open it.
        shadowOf(manager).addCamera("1", front);

        CameraApi camera = open(1);

        assertTrue(camera instanceof Camera2Controller);
        assertEquals(2, camera.getCameraType());
        assertEquals(List.of("open 0", "event 7 0"), seen);
    }

    /** A facing no camera has: the open fails with -401 and the recorder hears event 2. */
    @Test
    public void missingFacingFailsOpen() {
        // No camera is registered in this test, so the requested facing has no match.
        open(0);
        assertEquals(List.of("event 2 -401", "open -401"), seen);
    }
}
