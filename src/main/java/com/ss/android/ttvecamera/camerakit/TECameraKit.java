/*
 * Adapts a camera kit to the CameraApi contract. create builds an instance and, while the static
 * kit handle is still null, fetches that shared handle. open then selects a camera id by facing,
 * settles a capture mode and reads that mode's characteristics. startCapture sizes the preview,
 * picture and video outputs and attaches their surfaces to the session, while stopCapture and
 * close tear things down through releaseCamera. A one-permit semaphore, cameraLock, serializes the
 * open, capture and stop steps, and the volatile state field gates which operations may run. Zoom,
 * focus, flash and face detection all require isCameraReady and translate the caller's values into
 * the kit's numeric codes.
 */
package com.ss.android.ttvecamera.camerakit;

import android.content.Context;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraCharacteristics;
import android.media.ImageReader;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Handler;
import android.util.Size;

import com.huawei.camera.camerakit.ActionDataCallback;
import com.huawei.camera.camerakit.ActionStateCallback;
import com.huawei.camera.camerakit.CameraInfo;
import com.huawei.camera.camerakit.Mode;
import com.huawei.camera.camerakit.ModeCharacteristics;
import com.huawei.camera.camerakit.ModeStateCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ss.android.ttvecamera.CameraApi;
import com.ss.android.ttvecamera.FocusArea;
import com.ss.android.ttvecamera.MonitorUtils;
import com.ss.android.ttvecamera.PreviewSizeUtils;
import com.ss.android.ttvecamera.CameraLog;
import com.ss.android.ttvecamera.TECameraSettings;
import com.ss.android.ttvecamera.TEFrameSizei;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

/**
 * Extends CameraApi, whose fields cameraSettings, cameraEvents, handler, providerManager, facing,
 * newFacing, rotation, maxZoom and features are used here without being declared in this class.
 */
public class TECameraKit extends CameraApi {
    public static ChangeQuickRedirect redirector;
    /**
     * Id string read in create at the same time as cameraKit, so it is only refreshed when the kit
     * handle is fetched.
     */
    protected static String cameraKitId;
    /**
     * Static, so every instance shares one kit handle; create fills it only while it is null and
     * resets it to null when fetching throws, which lets a later create try again.
     */
    private static com.huawei.camera.camerakit.b cameraKit;
    /**
     * Ids listed by selectCamera, reassigned on every open.
     */
    private String[] cameraIds;
    /**
     * Current mode object; innerOpen and releaseCamera shut it down and null it, and isCameraReady
     * requires it to be non-null.
     */
    public Mode mode;
    /**
     * Read in innerOpen for the current id and mode and cleared by releaseCamera; the size, zoom,
     * focus, flash and face checks below all read their lists from it.
     */
    private ModeCharacteristics characteristics;
    /**
     * Cached from SENSOR_ORIENTATION in innerOpen and refreshed by getRotation whenever the camera
     * is ready.
     */
    private int sensorOrientation;
    /**
     * Cleared by releaseCamera; startCapture attaches the provider surface, the JPEG picture size
     * and the optional video surface through it.
     */
    public com.huawei.camera.camerakit.c.a_2 session;
    /**
     * Requested mode, 5 by default; innerOpen falls back to 1 when applyMode rejects it, and maps
     * 5 and 1 to modeType 0 and 1.
     */
    public int cameraMode = 5;
    /**
     * One permit: innerOpen, startCapture and stopCapture hold it around their state checks and
     * mode calls, so those steps cannot interleave.
     */
    public Semaphore cameraLock;
    /**
     * Volatile so threads see each other's writes; this class sets 0 after release or stop, 1
     * while opening and 4 after a failed open, and reads 2 or 3 as capture-ready states.
     */
    protected volatile int state;
    protected boolean enabled = true;
    /**
     * Extra JPEG output built by createVideoReader; it stays null when no 30 fps size fits, and
     * startCapture then skips the video surface.
     */
    private ImageReader videoReader;
    /**
     * Given to the kit together with the handler in innerOpen and passed back in close, so the
     * same object must serve both calls.
     */
    private final com.huawei.camera.camerakit.a_2 sessionCallback;
    private final ModeStateCallback modeStateCallback;
    public final ActionDataCallback actionDataCallback;
    public final ActionStateCallback actionStateCallback;

    @Override
    public void onError(int errorCode) {
    }

    @Override
    public void setEventCallback(TECameraSettings.CameraEventCallback cb) {
    }

    @Override
    public void setPreviewFormat(int previewFormat) {
    }

    @Override
    public void setAutoExposureLock(boolean toggle) {
    }

    @Override
    public int getDefaultMode() {
        // Matches the default cameraMode of 5; close reports this value to onCameraClosed.
        return 5;
    }

    @Override
    public Bundle getCapabilities() {
        // As in the other methods that start this way, a PatchProxy result marked supported is
        // returned in place of the body below.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, redirector, false, 39908);
        if (result.isSupported) {
            return (Bundle) result.result;
        }
        Bundle bundle = super.getCapabilities();
        // Sets camera_torch_supported to true when the characteristics' flash list holds 3;
        // isTorchSupported later reads this flag back from features. It reads characteristics,
        // which innerOpen fills.
        bundle.putBoolean("camera_torch_supported", PreviewSizeUtils.contains(this.characteristics.c(), 3));
        return bundle;
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onCaptureFinished(boolean isTaken, String photoPath) {
    }

    @Override
    public float[] getFpsRange() {
        // No range is reported; callers always get an empty array.
        return new float[0];
    }

    @Override
    public void releaseResources() {
    }

    @Override
    public boolean isSmoothZoomSupported() {
        return false;
    }

    @Override
    public boolean isHdrSupported() {
        return false;
    }

    @Override
    public void onCameraEvent(int msgId, int ext, TECameraSettings.CameraEventCallback cb) {
    }

    public TECameraKit(Context mContext, CameraApi.CameraEvents events, Handler mainThreadHandler) {
        super(mContext, events, mainThreadHandler);
        // A single permit shared by the open, capture and stop paths.
        this.cameraLock = new Semaphore(1);
        this.sessionCallback = new com.huawei.camera.camerakit.a_2() {
        };
        this.modeStateCallback = new ModeStateCallback() {
        };
        this.actionDataCallback = new ActionDataCallback() {
        };
        this.actionStateCallback = new ActionStateCallback() {
        };
        // Built with the default mode 5; open replaces these settings with the caller's own.
        cameraSettings = new TECameraSettings(mContext, this.cameraMode);
    }

    /**
     * Static factory that returns null instead of an instance when the shared kit cannot be
     * obtained.
     */
    public static TECameraKit create(Context context, CameraApi.CameraEvents events, Handler mainHandler) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, events, mainHandler}, null, redirector, true, 39915);
        if (result.isSupported) {
            return (TECameraKit) result.result;
        }
        CameraLog.info("TECameraKit", "create...");
        TECameraKit instance = new TECameraKit(context, events, mainHandler);
        // Only a call that finds the handle null fetches the kit; later calls reuse the static
        // handle.
        if (cameraKit == null) {
            try {
                cameraKitId = com.huawei.camera.camerakit.b.b(context);
                cameraKit = com.huawei.camera.camerakit.b.a(context);
            } catch (Exception e) {
                // On failure the handle is reset so that a later create tries again, and this call
                // returns null.
                CameraLog.info("TECameraKit", "Create TECameraKit Failed.", e);
                cameraKit = null;
                return null;
            }
        }
        // Covers the case where the kit call returned null without throwing.
        if (cameraKit == null) {
            return null;
        }
        return instance;
    }

    @Override
    public int open(TECameraSettings cameraSettings) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{cameraSettings}, this, redirector, false, 39919);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // The base class sees the settings first; this class then keeps them and copies facing
        // before opening.
        super.open(cameraSettings);
        this.cameraSettings = cameraSettings;
        this.facing = this.cameraSettings.facing;
        return innerOpen();
    }

    /**
     * Opening runs in two locked phases, camera selection and then mode setup, with applyMode
     * running unlocked between them. Returns 0 on success, -108 without a kit, the selectCamera
     * code when selection fails, or -401 on interruption, time-out or exception.
     */
    private int innerOpen() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, redirector, false, 39899);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        com.huawei.camera.camerakit.b kit = cameraKit;
        if (kit == null) {
            CameraLog.warn("TECameraKit", "CameraKit is null.");
            return -108;
        }
        // Hands the session callback and handler to the kit before anything else; close passes the
        // same callback back later.
        kit.a(this.sessionCallback, this.handler);
        try {
            // Blocks with no time limit, unlike the 5000 ms tryAcquire in the second phase.
            this.cameraLock.acquire();
        } catch (InterruptedException e) {
            // Restores the interrupt flag so callers can still observe the interruption.
            Thread.currentThread().interrupt();
            return -401;
        }
        try {
            // State 4 marks a previous failed open, whose leftovers are released before retrying.
            if (this.state == 4) {
                releaseCamera();
            }
            // State 1 makes close, setFocusAreas and switchFlashMode ignore calls until opening
            // ends.
            this.state = 1;
            int retCode = selectCamera();
            // A failed selection resets state to 0 and reports the open with code 2 and the error
            // code; the finally still releases the permit.
            if (retCode != 0) {
                this.state = 0;
                if (this.cameraEvents != null) {
                    this.cameraEvents.onCameraOpened(2, retCode, (CameraApi) null);
                }
                return retCode;
            }
        } finally {
            this.cameraLock.release();
        }
        // If the kit does not list the requested mode for this id, mode 1 is used instead.
        if (!applyMode(this.cameraSettings.cameraId, this.cameraMode)) {
            CameraLog.warn("TECameraKit", "Does not support mode: " + this.cameraMode);
            this.cameraMode = 1;
        }
        // modeType mirrors the chosen mode: 5 gives 0 and 1 gives 1, while any other value leaves
        // modeType as it was.
        if (this.cameraMode == 5) {
            this.cameraSettings.modeType = 0;
        } else if (this.cameraMode == 1) {
            this.cameraSettings.modeType = 1;
        }
        try {
            // Waits at most 5000 ms; on time-out it reports an error and returns -401 without
            // holding the permit.
            if (!this.cameraLock.tryAcquire(5000, TimeUnit.MILLISECONDS)) {
                CameraLog.warn("TECameraKit", "innerOpen : Time out waiting to lock camera opening.");
                this.cameraEvents.onError(5, -401, "innerOpen : Time out waiting to lock camera opening.");
                return -401;
            }
            // Any mode left from an earlier open is shut down and dropped before the kit call for
            // the new id and mode.
            Mode currentMode = this.mode;
            if (currentMode != null) {
                currentMode.b();
                this.mode = null;
            }
            cameraKit.a(this.cameraSettings.cameraId, this.cameraMode, this.modeStateCallback, this.handler);
            this.characteristics = cameraKit.a(this.cameraSettings.cameraId, this.cameraMode);
            // The sensor orientation feeds getRotation, and newFacing is the value getRotation
            // copies into facing.
            this.sensorOrientation = this.characteristics.a(CameraCharacteristics.SENSOR_ORIENTATION).intValue();
            this.newFacing = this.cameraSettings.facing;
            this.cameraLock.release();
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure marks state 4 and frees the permit before releaseCamera runs;
            // releaseCamera then sets state to 0. The open is reported with code 2 and -401.
            this.state = 4;
            this.cameraLock.release();
            releaseCamera();
            if (this.cameraEvents != null) {
                this.cameraEvents.onCameraOpened(2, -401, (CameraApi) null);
            }
            return -401;
        }
        return 0;
    }

    /**
     * Checks readiness under the lock, drops the lock for rotation, sizing and session setup, then
     * retakes it with a 5000 ms limit only around the mode call.
     */
    @Override
    public void startCapture() {
        if (PatchProxy.proxy(new Object[0], this, redirector, false, 39922).isSupported) {
            return;
        }
        CameraLog.info("TECameraKit", "Camera startCapture...");
        try {
            this.cameraLock.acquire();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return;
        }
        try {
            // Capture needs a ready camera, a provider manager for the preview surface and state 2
            // or 3; otherwise it logs and returns, and the finally releases the permit.
            if (!isCameraReady()) {
                CameraLog.error("TECameraKit", "Device is not ready.");
                return;
            } else if (this.providerManager == null) {
                CameraLog.error("TECameraKit", "ProviderManager is null.");
                return;
            } else if (this.state != 2 && this.state != 3) {
                CameraLog.debug("TECameraKit", "Invalid state: " + this.state);
                return;
            }
        } finally {
            this.cameraLock.release();
        }
        // The rotation is stored in settings before sizing; setFocusAreas later passes this stored
        // value to calculateFocusRect.
        this.cameraSettings.rotation = getRotation();
        CameraLog.info("TECameraKit", "Camera rotation = " + this.cameraSettings.rotation);
        boolean locked = false;
        try {
            // configureSizes sets previewSize and pictureSize and rebuilds videoReader; a nonzero
            // result returns without any teardown.
            if (configureSizes() != 0) {
                return;
            }
            // The provider surface and the JPEG picture size go to the session in one chained
            // call, so pictureSize must already have been chosen by configureSizes.
            this.session.a(this.providerManager.getSurface()).a(this.cameraSettings.pictureSize.toSize(), ImageFormat.JPEG);
            // The video surface is added only when a reader exists and facing is not 1.
            if (this.videoReader != null && this.cameraSettings.facing != 1) {
                CameraLog.info("TECameraKit", "Add video surface");
                this.session.b(this.videoReader.getSurface());
            }
            if (!this.cameraLock.tryAcquire(5000, TimeUnit.MILLISECONDS)) {
                CameraLog.warn("TECameraKit", "innerOpen : Time out waiting to lock camera opening.");
                this.cameraEvents.onError(5, -401, "innerOpen : Time out waiting to lock camera opening.");
                return;
            }
            // locked records ownership of the permit, so the catch releases it only when this
            // method still holds it.
            locked = true;
            this.mode.a();
            locked = false;
            this.cameraLock.release();
            CameraLog.info("TECameraKit", "Configure...");
        } catch (Throwable e) {
            if (locked) {
                this.cameraLock.release();
            }
            CameraLog.info("TECameraKit", "startCapture failed, " + e.getMessage(), e);
            releaseCamera();
            if (this.cameraEvents != null) {
                this.cameraEvents.onWarning(5, -401, null);
            }
        }
    }

    @Override
    public void stopCapture() {
        if (PatchProxy.proxy(new Object[0], this, redirector, false, 39925).isSupported) {
            return;
        }
        CameraLog.debug("TECameraKit", "stopCapture...");
        try {
            this.cameraLock.acquire();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return;
        }
        // Only state 3 reaches the mode call; the finally always releases the permit and sets
        // state 0, even when the camera was not ready or the call threw.
        try {
            if (!isCameraReady()) {
                CameraLog.error("TECameraKit", "Device is not ready.");
            } else if (this.state == 3) {
                this.mode.c();
            } else {
                CameraLog.debug("TECameraKit", "Invalid state: " + this.state);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            this.cameraLock.release();
            this.state = 0;
        }
    }

    @Override
    public void close() {
        if (PatchProxy.proxy(new Object[0], this, redirector, false, 39910).isSupported) {
            return;
        }
        CameraLog.debug("TECameraKit", "close...");
        // During state 1 an open is in progress, so close returns without releasing anything or
        // notifying.
        if (this.state == 1) {
            CameraLog.info("TECameraKit", "Camera is opening or pending, ignore close operation.");
            return;
        }
        // Releases first, reports the close with default mode 5, then passes the session callback
        // back to the kit that innerOpen gave it to.
        releaseCamera();
        this.cameraEvents.onCameraClosed(getDefaultMode(), this);
        com.huawei.camera.camerakit.b kit = cameraKit;
        if (kit != null) {
            kit.a(this.sessionCallback);
        }
    }

    @Override
    public void queryZoom(TECameraSettings.ZoomCallback zoomCallback) {
        if (PatchProxy.proxy(new Object[]{zoomCallback}, this, redirector, false, 39904).isSupported) {
            return;
        }
        // Zoom is exposed scaled by 10: a range top of 10.0 gives maxZoom 100 and a single
        // reported ratio of 100, which startZoom scales back by multiplying by 0.1.
        if (!isCameraReady()) {
            CameraLog.error("TECameraKit", "Query zoom ability failed, you must open camera first.");
            this.cameraEvents.onInfo(this.cameraSettings.cameraType, -411, "Query zoom ability failed, you must open camera first.");
            return;
        }
        float[] ranges = this.characteristics.b();
        CameraLog.debug("TECameraKit", "Zoom range: [" + ranges[0] + ", " + ranges[1] + "]");
        this.maxZoom = ranges[1] / 0.1f;
        if (zoomCallback != null) {
            List<Integer> ratios = new ArrayList<>(1);
            ratios.add(Integer.valueOf((int) (ranges[1] / 0.1f)));
            // Zoom counts as supported whenever the top of the range is positive.
            zoomCallback.onZoomSupport(this.cameraSettings.cameraType, ranges[1] > 0.0f, false, ranges[1] / 0.1f, ratios);
        }
    }

    @Override
    public void startZoom(float value, TECameraSettings.ZoomCallback zoomCallback) {
        if (PatchProxy.proxy(new Object[]{new Float(value), zoomCallback}, this, redirector, false, 39923).isSupported) {
            return;
        }
        // This is the inverse of queryZoom's scaling: a value of 25 gives a ratio of 2.5, and any
        // value under 10 is raised to a ratio of 1.0.
        float zoomRatio = value * 0.1f;
        CameraLog.debug("TECameraKit", "startZoom: " + zoomRatio);
        if (zoomRatio < 1.0f) {
            zoomRatio = 1.0f;
        }
        // The state must be 3 before readiness is checked; either failure reports -420 through
        // onError.
        if (this.state != 3) {
            String errorInfo = "Invalid state, state = " + this.state;
            this.cameraEvents.onError(this.cameraSettings.cameraType, -420, errorInfo);
            return;
        } else if (!isCameraReady()) {
            this.cameraEvents.onError(this.cameraSettings.cameraType, -420, "Camera may be not opened yet.");
            return;
        } else {
            // A nonzero kit code is only logged; the callback hears of a change only on success.
            int retCode = this.mode.a(zoomRatio);
            if (retCode != 0) {
                CameraLog.error("TECameraKit", "Start zoom failed, code = " + retCode);
            } else if (zoomCallback != null) {
                zoomCallback.onChange(this.cameraSettings.cameraType, zoomRatio, true);
            }
        }
    }

    /**
     * Picks a preview size from the supported SurfaceTexture sizes: the one closest to previewSize
     * when given, otherwise one matching ratio. A size that differs from the current one is
     * stored, and a JPEG picture size is re-derived for it. Returns null while state is 0 or 1,
     * when not ready, or when nothing matches.
     */
    @Override
    public TEFrameSizei setWhiteBalance(float ratio, TEFrameSizei previewSize) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Float(ratio), previewSize}, this, redirector, false, 39900);
        if (result.isSupported) {
            return (TEFrameSizei) result.result;
        }
        if (this.state == 0 || this.state == 1) {
            CameraLog.error("TECameraKit", "Camera is not opened, ignore setWhileBalance operation.");
            return null;
        } else if (!isCameraReady()) {
            return null;
        } else {
            List<Size> previewSizes = this.characteristics.a(SurfaceTexture.class);
            List<Size> pictureSizes = this.characteristics.a(ImageFormat.JPEG);
            List<TEFrameSizei> sizeList = new ArrayList<>();
            for (Size size : previewSizes) {
                sizeList.add(new TEFrameSizei(size.getWidth(), size.getHeight()));
            }
            TEFrameSizei pSize = null;
            if (previewSize != null) {
                pSize = PreviewSizeUtils.findClosestSize(sizeList, previewSize);
            } else {
                pSize = PreviewSizeUtils.findSizeByRatio(sizeList, ratio);
            }
            if (pSize == null) {
                return null;
            }
            // An unchanged preview size returns early and leaves pictureSize as it is.
            if (pSize.equals(this.cameraSettings.previewSize)) {
                return pSize;
            }
            this.cameraSettings.previewSize = pSize;
            // The same list is reused for the picture sizes after clearing.
            sizeList.clear();
            for (Size size : pictureSizes) {
                sizeList.add(new TEFrameSizei(size.getWidth(), size.getHeight()));
            }
            this.cameraSettings.pictureSize = PreviewSizeUtils.findPictureSize(sizeList, this.cameraSettings.previewSize, this.cameraSettings.pictureSize);
            return pSize;
        }
    }

    @Override
    public int getRotation() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, redirector, false, 39901);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        int deviceOrientation = PreviewSizeUtils.getDeviceOrientation(this.context);
        // Copies newFacing, which innerOpen sets at its end, so the rotation follows the camera
        // last opened.
        this.facing = this.newFacing;
        // When the camera is not ready, the cached sensor orientation is used instead.
        if (isCameraReady()) {
            this.sensorOrientation = this.characteristics.a(CameraCharacteristics.SENSOR_ORIENTATION).intValue();
        }
        // Facing 1 with sensor 270 and device 90 gives (270+90)%360 = 0, then (360-0+180)%360 =
        // 180. Otherwise, sensor 90 and device 0 give (90-0+360)%360 = 90, which a provider of a
        // type other than 1 turns into 270.
        if (this.facing == 1) {
            this.rotation = (this.sensorOrientation + deviceOrientation) % 360;
            this.rotation = (360 - this.rotation + 180) % 360;
        } else {
            this.rotation = ((this.sensorOrientation - deviceOrientation) + 360) % 360;
        }
        // Providers of another type expect the rotation in the opposite direction
        if (this.providerManager != null && this.providerManager.getType() != 1) {
            this.rotation = (360 - this.rotation) % 360;
        }
        return this.rotation;
    }

    /**
     * Builds a square focus rectangle whose side is weight*90 rounded, doubled when mirror is
     * nonzero. For example, x 540 of width 1080 gives newX 0, and weight 1.0 gives side 90, so
     * left is -45 and right is clampFocusCoordinate(45).
     */
    public Rect calculateFocusRect(FocusArea area, int rotation, int mirror) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{area, new Integer(rotation), new Integer(mirror)}, this, redirector, false, 39902);
        if (result.isSupported) {
            return (Rect) result.result;
        }
        float x = area.x;
        float y = area.y;
        // Adding 0.5 before truncation rounds to the nearest integer: weight 0.5 gives 45.5, which
        // becomes 45.
        int boundSize = Float.valueOf((area.weight * 90.0f) + 0.5f).intValue();
        if (mirror != 0) {
            boundSize *= 2;
        }
        // Map view coordinates to the [-1000, 1000] focus coordinate space
        int newX = ((int) ((2000.0f * x) / area.width)) - 1000;
        int newY = ((int) ((2000.0f * y) / area.height)) - 1000;
        // Left and top are clamped to [-1000, 1000], so a tap near an edge still starts inside the
        // space.
        int left = PreviewSizeUtils.clamp(newX - (boundSize / 2), -1000, 1000);
        int top = PreviewSizeUtils.clamp(newY - (boundSize / 2), -1000, 1000);
        Rect rect = new Rect(left, top, PreviewSizeUtils.clampFocusCoordinate(left + boundSize), PreviewSizeUtils.clampFocusCoordinate(top + boundSize));
        CameraLog.info("TECameraKit", "Focus Rect: [left, top, right, bottom] = [" + rect.left + ", " + rect.top + ", " + rect.right + ", " + rect.bottom + "]");
        return rect;
    }

    @Override
    public void setFocusArea(int x, int y, float weight, int width, int height) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(x), Integer.valueOf(y), new Float(weight), Integer.valueOf(width), Integer.valueOf(height)}, this, redirector, false, 39917).isSupported) {
            return;
        }
        // Note that the FocusArea constructor takes width and height before weight, unlike this
        // method's parameter order.
        setFocusAreas(new FocusArea(x, y, width, height, weight));
    }

    /**
     * Ignored while opening, and reports -411 through onError before open. Only focus codes 2 or 3
     * chosen by findFocusMode proceed; the rectangle from calculateFocusRect, built with mirror 0
     * and the stored rotation, is then sent to the mode, and a nonzero kit code is only logged.
     */
    @Override
    public void setFocusAreas(FocusArea area) {
        if (PatchProxy.proxy(new Object[]{area}, this, redirector, false, 39920).isSupported) {
            return;
        }
        CameraLog.debug("TECameraKit", "setFocusAreas...");
        if (this.state == 1) {
            CameraLog.debug("TECameraKit", "Camera is opening, ignore setFocusAreas operation.");
        } else if (!isCameraReady()) {
            CameraLog.error("TECameraKit", "Set focus failed, you must open camera first.");
            this.cameraEvents.onError(this.cameraSettings.cameraType, -411, "Set focus failed, you must open camera first.");
        } else {
            int[] focusModes = this.characteristics.a();
            if (focusModes.length <= 0) {
                CameraLog.warn("TECameraKit", "Do not support focus!");
                this.cameraEvents.onInfo(this.cameraSettings.cameraType, -412, "Focus type is null");
                return;
            }
            int focusMode = findFocusMode(focusModes, true);
            // findFocusMode returns -200 when neither 2 nor 3 is listed, which this check treats
            // as no usable mode.
            if (focusMode <= 0) {
                CameraLog.warn("TECameraKit", "No proper focus type");
                return;
            }
            Rect rect = calculateFocusRect(area, this.cameraSettings.rotation, 0);
            int result = this.mode.a(focusMode, rect);
            if (result != 0) {
                CameraLog.error("TECameraKit", "Focus @" + rect.toShortString() + " failed, code = " + result);
            }
        }
    }

    /**
     * Reports -418 through onError before open and -419 through onInfo when the flash list is
     * empty. Otherwise it returns the flag getCapabilities stored in features for this camera id,
     * defaulting to false when the key is missing.
     */
    @Override
    public boolean isTorchSupported() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, redirector, false, 39921);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        if (!isCameraReady()) {
            CameraLog.error("TECameraKit", "Switch flash mode failed, you must open camera first.");
            this.cameraEvents.onError(this.cameraSettings.cameraType, -418, "Switch flash mode failed, you must open camera first.");
            return false;
        }
        int[] flashes = this.characteristics.c();
        if (flashes.length <= 0) {
            this.cameraEvents.onInfo(this.cameraSettings.cameraType, -419, "Flash mode is null");
            return false;
        }
        return features.get(this.cameraSettings.cameraId).getBoolean("camera_torch_supported", false);
    }

    @Override
    public void setTorchEnabled(boolean open) {
        if (PatchProxy.proxy(new Object[]{new Byte(open ? (byte) 1 : (byte) 0)}, this, redirector, false, 39903).isSupported) {
            return;
        }
        // Torch on maps to request 2 and torch off to request 0; findFlashMode turns these into
        // kit values 3 and 1.
        switchFlashMode(open ? 2 : 0);
    }

    /**
     * Uses the same gating as setFocusAreas but with codes -418 and -419; a request the kit does
     * not list is logged and dropped.
     */
    @Override
    public void switchFlashMode(int flashMode) {
        if (PatchProxy.proxy(new Object[]{new Integer(flashMode)}, this, redirector, false, 39916).isSupported) {
            return;
        }
        CameraLog.debug("TECameraKit", "switchFlashMode: " + flashMode);
        if (this.state == 1) {
            CameraLog.debug("TECameraKit", "Camera is opening, ignore switchFlashMode operation.");
        } else if (!isCameraReady()) {
            CameraLog.error("TECameraKit", "Switch flash mode failed, you must open camera first.");
            this.cameraEvents.onError(this.cameraSettings.cameraType, -418, "Switch flash mode failed, you must open camera first.");
        } else {
            int[] flashes = this.characteristics.c();
            if (flashes.length <= 0) {
                this.cameraEvents.onInfo(this.cameraSettings.cameraType, -419, "Flash mode is null");
                return;
            }
            int mode = findFlashMode(flashMode, flashes);
            if (mode < 0) {
                CameraLog.error("TECameraKit", "Find flash mode: " + flashMode + " failed.");
                return;
            }
            int result = this.mode.a(mode);
            if (result != 0) {
                CameraLog.error("TECameraKit", "Switch flash failed, code = " + result);
            }
        }
    }

    /**
     * Lists the kit's camera ids and records their count. For facing 0 it looks for an id whose
     * info value is 1, and for any other facing except 2 it looks for value 0; facing 2 keeps the
     * cameraId already in settings. Returns 0, or -401 with an onError report when no ids exist.
     */
    private int selectCamera() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, redirector, false, 39918);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        this.cameraIds = cameraKit.a();
        String[] ids = this.cameraIds;
        if (ids != null && ids.length > 0) {
            MonitorUtils.record("te_record_camera_size", this.cameraIds.length);
            if (this.cameraSettings.facing != 2) {
                int front = this.cameraSettings.facing == 0 ? 1 : 0;
                // Cleared first, so that a failed search can be detected by the comparison below.
                this.cameraSettings.cameraId = "";
                for (String id : this.cameraIds) {
                    CameraInfo info = cameraKit.a(id);
                    if (info != null && info.a() == front) {
                        this.cameraSettings.cameraId = id;
                        break;
                    }
                }
                if (this.cameraSettings.cameraId == "") {
                    CameraLog.warn("TECameraKit", "Could not find available camera id");
                    String[] fallbackIds = this.cameraIds;
                    this.cameraSettings.cameraId = fallbackIds[0];
                    CameraInfo info = cameraKit.a(fallbackIds[0]);
                    // With no match, the first id is taken and facing is rewritten using the same
                    // pairing as the search: info 1 gives facing 0 and info 0 gives facing 1. Any
                    // other value keeps facing and still returns 0.
                    if (info.a() == 1) {
                        this.cameraSettings.facing = 0;
                        return 0;
                    } else if (info.a() == 0) {
                        this.cameraSettings.facing = 1;
                        return 0;
                    } else {
                        CameraLog.warn("TECameraKit", "Unknown facing.");
                    }
                }
                return 0;
            }
            return 0;
        }
        CameraLog.error("TECameraKit", "Camera size is 0");
        this.cameraEvents.onError(this.cameraSettings.cameraType, -401, "selectCamera : Camera size is 0.");
        return -401;
    }

    /**
     * Sets state 0, shuts down and drops the mode, and clears characteristics and session so that
     * isCameraReady becomes false; it also closes the video reader. A second call finds everything
     * null and only resets state.
     */
    private void releaseCamera() {
        if (PatchProxy.proxy(new Object[0], this, redirector, false, 39907).isSupported) {
            return;
        }
        this.state = 0;
        Mode currentMode = this.mode;
        if (currentMode != null) {
            currentMode.c();
            this.mode.b();
            this.mode = null;
        }
        this.characteristics = null;
        this.session = null;
        if (this.videoReader != null) {
            this.videoReader.close();
            this.videoReader = null;
        }
    }

    private boolean isCameraReady() {
        // All three must be set: the static kit, the mode and the characteristics.
        return (cameraKit == null || this.mode == null || this.characteristics == null) ? false : true;
    }

    /**
     * Returns -100 without a provider manager and otherwise 0. The provider computes the preview
     * size from the supported SurfaceTexture sizes; if the provider does not drive preview, the
     * closest supported size is used instead. The size is reported through onInfo with code 50,
     * and createVideoReader runs last so that it sees the final preview size.
     */
    private int configureSizes() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, redirector, false, 39898);
        if (result.isSupported) {
            return (Integer) result.result;
        } else if (this.providerManager == null) {
            CameraLog.error("TECameraKit", "ProviderManager is null.");
            return -100;
        } else {
            List<Size> previewSizes = this.characteristics.a(SurfaceTexture.class);
            List<TEFrameSizei> sizeList = new ArrayList<>();
            for (Size size : previewSizes) {
                sizeList.add(new TEFrameSizei(size.getWidth(), size.getHeight()));
                CameraLog.debug("TECameraKit", "Supported PreviewSize: " + size.toString());
            }
            this.providerManager.calculatePreviewSize(sizeList, this.cameraSettings.previewSize);
            if (this.providerManager.provider.usedForPreview) {
                this.cameraSettings.previewSize = this.providerManager.getPreviewSize();
            } else {
                CameraLog.warn("TECameraKit", "This provider is not used for preview, calculate preview size separately.");
                this.cameraSettings.previewSize = PreviewSizeUtils.findClosestSize(sizeList, this.cameraSettings.previewSize);
            }
            CameraLog.debug("TECameraKit", "PreviewSize: " + this.cameraSettings.previewSize);
            if (this.cameraSettings.previewSize != null) {
                this.cameraEvents.onInfo(50, 0, this.cameraSettings.previewSize.toString());
            }
            // The picture size is the best JPEG size relative to the current picture size.
            this.cameraSettings.pictureSize = PreviewSizeUtils.findBestSize(PreviewSizeUtils.toFrameSizes(this.characteristics.a(ImageFormat.JPEG)), this.cameraSettings.pictureSize);
            CameraLog.debug("TECameraKit", "PictureSize: " + this.cameraSettings.pictureSize);
            createVideoReader();
            return 0;
        }
    }

    /**
     * Records which of codes 1, 2 and 3 appear. For focusing it prefers 2 and then 3, while
     * otherwise only 1 is accepted. For example, {1, 3} returns 3 with isFocus true and 1 with
     * isFocus false; no match gives -200.
     */
    public int findFocusMode(int[] focusModes, boolean isFocus) {
        boolean supportAuto = false;
        boolean supportPicture = false;
        boolean supportContinuous = false;
        for (int type : focusModes) {
            if (type == 2) {
                supportAuto = true;
            } else if (type == 1) {
                supportContinuous = true;
            } else if (type == 3) {
                supportPicture = true;
            }
        }
        if (isFocus) {
            if (supportAuto) {
                return 2;
            }
            if (supportPicture) {
                return 3;
            }
            return -200;
        } else if (supportContinuous) {
            return 1;
        } else {
            return -200;
        }
    }

    /**
     * Each supported value 0, 1, 2 or 3 sets bit 1, 2, 4 or 8. Requests 0, 1, 2 and 3 map to
     * values 1, 2, 3 and 0, each returned only when that value's bit is set. For example,
     * supported {0, 3} gives bits 9, so request 2 returns 3, while request 0 and unknown requests
     * return -200.
     */
    public int findFlashMode(int targetMode, int[] supportedFlashModes) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(targetMode), supportedFlashModes}, this, redirector, false, 39905);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // One bit per supported flash mode
        byte flashModeBits = 0;
        for (int i : supportedFlashModes) {
            if (i != 0) {
                if (i == 1) {
                    flashModeBits = (byte) (flashModeBits | 2);
                } else if (i == 2) {
                    flashModeBits = (byte) (flashModeBits | 4);
                } else if (i == 3) {
                    flashModeBits = (byte) (flashModeBits | 8);
                }
            } else {
                flashModeBits = (byte) (flashModeBits | 1);
            }
        }
        CameraLog.debug("TECameraKit", "Supported flash mode: " + Integer.toBinaryString(flashModeBits));
        if (targetMode == 0) {
            if ((flashModeBits & 2) > 0) {
                return 1;
            }
        } else if (targetMode == 1) {
            if ((flashModeBits & 4) > 0) {
                return 2;
            }
        } else if (targetMode == 2) {
            if ((flashModeBits & 8) > 0) {
                return 3;
            }
        } else if (targetMode == 3) {
            if ((flashModeBits & 1) > 0) {
                return 0;
            }
        }
        return -200;
    }

    private void createVideoReader() {
        if (PatchProxy.proxy(new Object[0], this, redirector, false, 39913).isSupported) {
            return;
        }
        // Any previous reader is closed first, so a failed lookup below leaves videoReader null
        // rather than stale.
        ImageReader imageReader = this.videoReader;
        if (imageReader != null) {
            imageReader.close();
            this.videoReader = null;
        }
        List<Size> videoSizes = getVideoSizes(30);
        if (videoSizes.size() <= 0) {
            CameraLog.warn("TECameraKit", "No valid video size");
            return;
        }
        // The video size is chosen relative to previewSize, which configureSizes has already
        // settled.
        TEFrameSizei videoSize = PreviewSizeUtils.findBestSize(PreviewSizeUtils.toFrameSizes(videoSizes), this.cameraSettings.previewSize);
        if (!videoSize.isValid()) {
            CameraLog.warn("TECameraKit", "Could find valid video size");
            return;
        }
        CameraLog.info("TECameraKit", "Video size: " + videoSize);
        ImageReader.OnImageAvailableListener listener = new ImageReader.OnImageAvailableListener() {
            @Override
            public void onImageAvailable(ImageReader reader) {
            }
        };
        // The reader delivers JPEG images and holds at most 2 images at once.
        this.videoReader = ImageReader.newInstance(videoSize.width, videoSize.height, ImageFormat.JPEG, 2);
        // Images are delivered on the camera handler thread.
        this.videoReader.setOnImageAvailableListener(listener, this.handler);
    }

    /**
     * Accepts the mode only if the kit lists it for cameraId, and only then stores it in
     * cameraMode; a rejected mode leaves cameraMode unchanged.
     */
    private boolean applyMode(String cameraId, int mode) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{cameraId, new Integer(mode)}, this, redirector, false, 39909);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        CameraLog.debug("TECameraKit", "isValidMode: " + mode + "cameraId: " + cameraId);
        if (!PreviewSizeUtils.contains(cameraKit.b(cameraId), mode)) {
            CameraLog.debug("TECameraKit", "change to a invalid mode");
            return false;
        }
        this.cameraMode = mode;
        return true;
    }

    /**
     * Looks up sizes keyed by frame rate in the MediaRecorder map, returning an empty list when
     * the map is null or has no entry for 30.
     */
    private List<Size> getVideoSizes(int fps) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(fps)}, this, redirector, false, 39911);
        if (result.isSupported) {
            return (List<Size>) result.result;
        }
        Map fpsToSizes = this.characteristics.b(MediaRecorder.class);
        if (fpsToSizes != null && fpsToSizes.containsKey(30)) {
            return (List<Size>) fpsToSizes.get(fps);
        }
        return new ArrayList<>(0);
    }

    @Override
    public void setZoomListener(TECameraSettings.ZoomCallback zoomCallback) {
    }

    /**
     * Splits the zoom range into 100 steps: a range from 1.0 to 10.0 gives 0.09, and a zero or
     * negative width falls back to 0.1.
     */
    @Override
    public void queryShaderZoomStep(TECameraSettings.SettingsListener listener) {
        if (PatchProxy.proxy(new Object[]{listener}, this, redirector, false, 39912).isSupported) {
            return;
        }
        if (!isCameraReady()) {
            CameraLog.error("TECameraKit", "Query shader zoom step failed, you must open camera first.");
            this.cameraEvents.onInfo(this.cameraSettings.cameraType, -411, "Query shader zoom step failed, you must open camera first.");
            return;
        }
        float[] ranges = this.characteristics.b();
        float shaderZoomStep = (ranges[1] - ranges[0]) / 100.0f;
        if (listener != null) {
            if (shaderZoomStep > 0.0f) {
                listener.onShaderZoomStep(shaderZoomStep);
            } else {
                listener.onShaderZoomStep(0.1f);
            }
        }
    }

    @Override
    public void startSmoothZoom(float targetRatio, TECameraSettings.ZoomCallback cb) {
    }

    @Override
    public void enableFaceDetection() {
        if (PatchProxy.proxy(new Object[0], this, redirector, false, 39897).isSupported) {
            return;
        }
        // Any error code from setFaceDetection is dropped here, as it is in disableFaceDetection.
        setFaceDetection(true);
    }

    @Override
    public void disableFaceDetection() {
        if (PatchProxy.proxy(new Object[0], this, redirector, false, 39914).isSupported) {
            return;
        }
        setFaceDetection(false);
    }

    /**
     * Returns -108 before open and -200 when the face list is empty or lacks 1; otherwise it
     * returns the kit's code from the mode call, with 0 meaning success.
     */
    public int setFaceDetection(boolean enable) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Byte(enable ? (byte) 1 : (byte) 0)}, this, redirector, false, 39924);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        if (!isCameraReady()) {
            CameraLog.error("TECameraKit", "Enable face detection failed, you must open camera first.");
            return -108;
        }
        int[] faceModes = this.characteristics.d();
        if (faceModes.length <= 0) {
            CameraLog.error("TECameraKit", "Face detection mode is null");
            return -200;
        } else if (!PreviewSizeUtils.contains(faceModes, 1)) {
            CameraLog.error("TECameraKit", "Do not supported face detection");
            return -200;
        } else {
            int retCode = this.mode.a(1, enable);
            if (retCode != 0) {
                CameraLog.error("TECameraKit", "Enable face detection failed, code = " + retCode);
                return retCode;
            }
            return 0;
        }
    }
}
