/*
 * Drives a camera through the vendor CameraUnit client and presents it through the CameraApi
 * interface. create() builds the instance and blocks until the client authorizes. applySettings()
 * then picks a camera tag and capture mode and opens the device, waiting on openLock until a state
 * callback fires on the background thread. startCapture() configures the session through a
 * VideoCamera or PhotoCamera handler and starts preview. Flash, zoom and focus changes set device
 * parameters and then re-issue the preview request. sessionState is the shared state: 1 while
 * opening, 2 once opened, 3 while previewing, 0 after a failure or release.
 */
package com.ss.android.ttvecamera.coloros;

import android.content.Context;
import android.graphics.RectF;
import android.hardware.camera2.CameraCharacteristics;
import android.os.Build;
import android.os.Bundle;
import android.os.ConditionVariable;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Size;

import com.coloros.ocs.base.common.ConnectionResult;
import com.coloros.ocs.base.common.api.OnConnectionFailedListener;
import com.coloros.ocs.base.common.api.OnConnectionSucceedListener;
import com.coloros.ocs.camera.CameraDevice;
import com.coloros.ocs.camera.CameraDeviceConfig;
import com.coloros.ocs.camera.CameraDeviceInfo;
import com.coloros.ocs.camera.CameraParameter;
import com.coloros.ocs.camera.CameraPictureCallback;
import com.coloros.ocs.camera.CameraPreviewCallback;
import com.coloros.ocs.camera.CameraStateCallback;
import com.coloros.ocs.camera.CameraUnit;
import com.coloros.ocs.camera.CameraUnitClient;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ss.android.ttvecamera.CameraApi;
import com.ss.android.ttvecamera.CameraLog;
import com.ss.android.ttvecamera.FocusArea;
import com.ss.android.ttvecamera.MonitorUtils;
import com.ss.android.ttvecamera.PreviewSizeUtils;
import com.ss.android.ttvecamera.TECameraFrame;
import com.ss.android.ttvecamera.TECameraSettings;
import com.ss.android.ttvecamera.TEFrameSizei;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class OppoCamera extends CameraApi {
    /**
     * Each method first passes its arguments to PatchProxy.proxy with this redirect. When the
     * returned result reports isSupported, the method returns that result and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String TAG = "TEOppoCamera";
    public CameraDevice cameraDevice;

    public CameraDeviceInfo cameraDeviceInfo;
    private CameraUnitClient cameraUnitClient;
    private Set<String> cameraIds;
    /**
     * Holds either "video_mode" or "photo_mode". openDevice sets it before opening (isValidMode
     * may also set it), and onCameraOpened reads it to choose the mode handler and fetch the
     * device info.
     */
    public String captureMode = "video_mode";
    /**
     * Cached ZOOM_RATIO range, filled by queryZoomAbility or lazily by startZoom. release() clears
     * it so a newly opened device is queried again.
     */
    private List<Float> zoomRatios;

    /**
     * Set in onCameraOpened to a VideoCamera or PhotoCamera that matches captureMode. takePicture
     * checks its type, and startCapture delegates session config and parameters to it.
     */
    public CameraModeHandler modeHandler;

    /**
     * Written by the state callback on the background thread and read by the thread waiting in
     * openDevice, so it is volatile to make those writes visible across threads.
     */
    protected volatile int sessionState;

    protected boolean opening = true;
    /**
     * Shared by two waits: the authorization wait in connectCameraUnit and the open wait in
     * openDevice. Each caller closes it before starting the async request, and the matching
     * callback opens it.
     */
    public ConditionVariable openLock = new ConditionVariable();
    /**
     * Set by the connection listeners. connectCameraUnit returns null unless this is true once the
     * wait ends.
     */
    public boolean cameraAuthorized = false;

    private int sensorOrientation;

    /**
     * Set by applyExtraOptions when a changed option needs the session rebuilt. While it is true,
     * stopCapture leaves sessionState at 3, so the following startCapture passes its state check;
     * startCapture clears it again.
     */
    private boolean needRestart = false;

    /**
     * Looper thread on which the client delivers connection and camera state callbacks. It is
     * started in the constructor and quit in destroy.
     */
    private HandlerThread mBackgroundThread;
    private Handler backgroundHandler;

    /**
     * Callbacks passed to openCamera. Every outcome (opened, closed, disconnected, error) opens
     * openLock so openDevice stops waiting. Only onCameraOpened sets sessionState to 2, and
     * openDevice reads that to tell success from failure.
     */
    private final CameraStateCallback stateCallback = new CameraStateCallback() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onCameraOpened(CameraDevice cameraDevice) {
            if (PatchProxy.proxy(new Object[]{cameraDevice}, this, changeQuickRedirect, false, 39702).isSupported) {
                return;
            }
            super.onCameraOpened(cameraDevice);
            CameraLog.info(TAG, "mCameraStateCallback onCameraOpened");
            // The state, device, info and handler are all set before openLock.open(), so the
            // thread waking in openDevice sees a ready device.
            sessionState = 2;
            OppoCamera.this.cameraDevice = cameraDevice;
            cameraDeviceInfo = OppoCamera.this.cameraDevice.getCameraDeviceInfo(captureMode, settings.cameraTag);
            if (captureMode == "video_mode") {
                modeHandler = new VideoCamera(OppoCamera.this.cameraDevice, cameraDeviceInfo, settings);
            } else if (captureMode == "photo_mode") {
                modeHandler = new PhotoCamera(OppoCamera.this.cameraDevice, cameraDeviceInfo, settings);
            }
            openLock.open();

            if (events != null) {
                events.onEvent(7, 0, null);
            } else {
                CameraLog.error(TAG, "mCameraEvents is null!");
            }
            // This is the only place that clears the flag, which starts out true.
            opening = false;
        }

        @Override
        public void onCameraClosed() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 39701).isSupported) {
                return;
            }
            super.onCameraClosed();
            CameraLog.info(TAG, "mCameraStateCallback onCameraClosed");
            // No state change is made here, so a waiting openDevice sees sessionState still at 1
            // and returns -401.
            openLock.open();
        }

        @Override
        public void onCameraDisconnected() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 39700).isSupported) {
                return;
            }
            super.onCameraDisconnected();
            openLock.open();
            CameraLog.error(TAG, "mCameraStateCallback onCameraDisconnected");
        }

        @Override
        public void onCameraError(CameraErrorResult cameraErrorResult) {
            if (PatchProxy.proxy(new Object[]{cameraErrorResult}, this, changeQuickRedirect, false, 39699).isSupported) {
                return;
            }
            super.onCameraError(cameraErrorResult);
            openLock.open();
            CameraLog.error(TAG, "mCameraStateCallback onCameraError");
        }
    };

    /**
     * Passed to cameraDevice.startPreview; it only logs each preview metadata result.
     */
    CameraPreviewCallback previewCallback = new CameraPreviewCallback() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onPreviewMetaReceived(CameraPreviewResult cameraPreviewResult) {
            if (PatchProxy.proxy(new Object[]{cameraPreviewResult}, this, changeQuickRedirect, false, 39703).isSupported) {
                return;
            }
            super.onPreviewMetaReceived(cameraPreviewResult);
            CameraLog.debug(TAG, "onPreviewMetaReceived, preview frame received");
        }
    };

    /**
     * Gets the client and waits up to 2500 ms for its connection listeners to report
     * authorization. It returns the client only when authorization succeeded, and null if no
     * client was returned, the connection failed, or the wait timed out.
     */
    private CameraUnitClient connectCameraUnit(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 39710);
        if (result.isSupported) {
            return (CameraUnitClient) result.result;
        }
        // The lock is closed before the listeners are registered, so a fast success callback can't
        // be lost and block() really waits for it.
        openLock.close();
        CameraUnitClient mCameraUnitClient = CameraUnit.getCameraClient(context);
        if (mCameraUnitClient == null) {
            return null;
        }
        mCameraUnitClient.addOnConnectionSucceedListener(new OnConnectionSucceedListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onConnectionSucceed() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 39698).isSupported) {
                    return;
                }
                cameraAuthorized = true;
                openLock.open();
            }
        }, backgroundHandler).addOnConnectionFailedListener(new OnConnectionFailedListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onConnectionFailed(ConnectionResult connectionResult) {
                if (PatchProxy.proxy(new Object[]{connectionResult}, this, changeQuickRedirect, false, 39697).isSupported) {
                    return;
                }
                CameraLog.error(TAG, "Authentication Failed!!!");
                cameraAuthorized = false;
                openLock.open();
                events.onError(7, -428,
                        "getCameraClient : Authentiation Failed when get cameraunit client.");
            }
        }, backgroundHandler);
        // block() returns false only when the 2500 ms pass without open(). cameraAuthorized is
        // still checked below, because a failure callback also opens the lock.
        boolean opened = openLock.block(2500L);
        if (!opened) {
            CameraLog.error(TAG, "Time out waiting to lock camera auth.");
            // An authorization timeout makes the camera open fail.
            events.onError(7, -428,
                    "innerOpen : Time out waiting to lock camera auth.");
        }
        if (!cameraAuthorized) {
            return null;
        }
        return mCameraUnitClient;
    }

    /**
     * Factory that builds the camera and connects its client. If authorization fails, the
     * background thread is shut down through destroy() and null is returned, so callers must check
     * for null.
     */
    public static OppoCamera create(Context context, CameraEvents events, Handler handler, CameraListener listener) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, events, handler, listener}, null, changeQuickRedirect, true, 39729);
        if (result.isSupported) {
            return (OppoCamera) result.result;
        }
        CameraLog.info(TAG, "create...");
        OppoCamera camera = new OppoCamera(context, events, handler, listener);
        camera.cameraUnitClient = camera.connectCameraUnit(context);
        if (camera.cameraUnitClient == null) {
            camera.destroy();
            camera = null;
        }
        return camera;
    }

    /**
     * The settings are built with camera type 7, which matches getCameraType(). The background
     * thread is started here because connectCameraUnit, called next by create(), registers its
     * listeners on this handler.
     */
    public OppoCamera(Context context, CameraEvents events, Handler handler, CameraListener listener) {
        super(context, events, handler, listener);
        settings = new TECameraSettings(context, 7);
        mBackgroundThread = new HandlerThread("background-thread");
        mBackgroundThread.start();
        backgroundHandler = new Handler(mBackgroundThread.getLooper());
    }

    /**
     * Stops the background looper and drops the handler and thread references. Callbacks that were
     * going to backgroundHandler no longer run after this.
     */
    @Override
    public void destroy(){
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 39736).isSupported) {
            return;
        }
        CameraLog.info(TAG, "destroy...");

        // quitSafely (API 18+) lets messages that are already due finish before the looper stops;
        // older releases fall back to quit(), which drops pending messages.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            mBackgroundThread.quitSafely();
        } else {
            mBackgroundThread.quit();
        }

        backgroundHandler = null;
        mBackgroundThread = null;
    }

    @Override
    public int applySettings(TECameraSettings settings) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{settings}, this, changeQuickRedirect, false, 39731);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // The new settings replace the old ones and the facing is copied before opening, because
        // selectCamera and openDevice read both from this.settings.
        this.settings = settings;
        facing = settings.facing;
        return openDevice();
    }

    /**
     * Opens the selected camera synchronously. Returns 0 on success, -108 without a client,
     * selectCamera's error, or -401 on timeout, failed open or exception. sessionState is 2 on
     * success, 0 on a failure path, and 4 after an exception (release() inside the catch resets it
     * to 0 first).
     */
    private int openDevice() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 39711);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        if (cameraUnitClient == null) {
            CameraLog.error(TAG, "mCameraUnitClient is null.");
            return -108;
        }
        // State 1 makes close() and setFocusAreas ignore calls while the open is in progress.
        sessionState = 1;
        //re-select new camera first
        int err = selectCamera();
        if (err != 0) {
            sessionState = 0;
            if (events != null) {
                events.onEvent(2, err, null);
            }
            return err;
        }
        //change current mode based on settings.captureType
        captureMode = settings.captureType == 0 ? "video_mode" : "photo_mode";
        if (settings.cameraTag == "rear_wide") {
            captureMode = "photo_mode";
        }

        // If the camera doesn't support this mode, fall back to video mode
        if (!isValidMode(settings.cameraTag, captureMode)) {
            CameraLog.error(TAG, "Does not support mode: " + captureMode);
            captureMode = "video_mode";

        }

        // The lock is closed again before openCamera so the wait below covers only this open and
        // not the earlier authorization.
        openLock.close();
        try {
            cameraUnitClient.openCamera(settings.cameraTag, stateCallback, backgroundHandler);

            // Example: if onCameraError fires after 300 ms, block returns true but sessionState is
            // still 1. The state check that follows then turns this into -401.
            boolean opened = openLock.block(2500L);
            if (!opened) {
                CameraLog.warn(TAG, "Time out waiting to lock camera opening.");
                // An open timeout makes the camera open fail.
                events.onError(7, -401,
                        "innerOpen : Time out waiting to lock camera opening.");
                sessionState = 0;
                return -401;
            }
            if (sessionState != 2 && sessionState != 3) {
                sessionState = 0;
                return -401;
            }

            // update current config after open succeed.
            openedFacing = settings.facing;
        } catch (Exception e) {
            e.printStackTrace();
            // The exception path resets state and frees any device, then reports through onEvent.
            // Unlike the timeout path, it does not call onError.
            sessionState = 4;
            err = -401;
            release();
            if (events != null) {
                events.onEvent(2, -401, null);
            }
        }
        return err;
    }

    /**
     * Needs an opened device, a listener and sessionState 2 or 3. The order is: build a config,
     * let configureSession and the mode handler fill it, configure the device, then apply
     * parameters and start preview. Any throwable closes the device and reports -425 through
     * onError.
     */
    @Override
    public void startCapture() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 39734).isSupported) {
            return;
        }
        CameraLog.info(TAG, "Camera startCapture...");
        if (isDeviceReady() == false) {
            CameraLog.error(TAG, "Device is not ready.");
            return;
        }
        if (listener == null) {
            CameraLog.error(TAG, "ProviderManager is null.");
            return;
        }
        //Ensure camera state is correct
        if (sessionState != 2 && sessionState != 3) {
            CameraLog.debug(TAG, "Invalid state: " + sessionState);
            return;
        }
        // Refresh rotation
        settings.rotation = getFrameOrientation();
        CameraLog.info(TAG, "Camera rotation = " + settings.rotation);
        try {
            CameraDeviceConfig.Builder builder = cameraDevice.createCameraDeviceConfig();
            // A nonzero result from the listener check or the mode handler stops the start here,
            // and the state stays unchanged.
            if (configureSession(builder) != 0) return;

            //Apply params
            modeHandler.applyConfig(builder);

            cameraDevice.configure(builder.build());
            // Parameters are applied only after configure() has accepted the built config.
            modeHandler.applyParameters();

            startPreview();
            // State 3 is what stopCapture, setFlashMode and startZoom require before they act.
            sessionState = 3;
            // reset camera need restart flag
            needRestart = false;
            events.onWarning(0, 0, "TEOppoCamera preview");
            CameraLog.info(TAG, "Configure...");

        } catch (Throwable e) {
            CameraLog.error(TAG, "startCapture failed" + e.getMessage());
            // The device reference is nulled, so isDeviceReady() fails until the camera is opened
            // again. sessionState keeps its earlier value.
            cameraDevice.close(true);
            cameraDevice = null;
            events.onError(4, -425, e.getMessage());

        }
    }

    /**
     * Sends the listener's preview target to the first physical camera type of the device. It is
     * also called after each flash, zoom or focus parameter change to re-issue the preview
     * request.
     */
    private void startPreview() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 39723).isSupported) {
            return;
        }
        Map targetMap = new HashMap<>();
        targetMap.put(cameraDeviceInfo.getPhysicalCameraTypeList().get(0), listener.getPreviewTarget());
        cameraDevice.startPreview(targetMap, previewCallback, handler);
    }

    /**
     * Stops preview only in state 3. The finally block resets the state to 0 even if stopPreview
     * throws, unless a restart is pending.
     */
    @Override
    public void stopCapture() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 39737).isSupported) {
            return;
        }
        CameraLog.debug(TAG, "stopCapture...");
        if (isDeviceReady() == false) {
            CameraLog.error(TAG, "Device is not ready.");
            return;
        }
        //Ensure camera state is correct
        if (sessionState != 3) {
            CameraLog.debug(TAG, "Invalid state: " + sessionState);
            return;
        }
        try {
            cameraDevice.stopPreview();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // When needRestart is set, state 3 is kept so the startCapture call in
            // applyExtraOptions is not rejected.
            if (!needRestart) {
                sessionState = 0;
            }
        }
    }

    /**
     * Releases the device and reports onClosed in every state except 1. Closing during an open is
     * skipped so the waiting openDevice is not left with a null device.
     */
    @Override
    public void close() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 39722).isSupported) {
            return;
        }
        CameraLog.debug(TAG, "close...");

        //Ensure camera state is correct
        if (sessionState == 1) {
            CameraLog.info(TAG, "Camera is opening or pending, ignore close operation.");
            return;
        }

        release();
        events.onClosed(getCameraType(), this);
    }

    /**
     * Returns null before the camera is opened. Otherwise it filters the supported preview sizes
     * and picks one: by exact target size when one is given, or else by aspect ratio.
     */
    @Override
    public TEFrameSizei matchPreviewSize(float targetRatio, TEFrameSizei targetSize) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Float(targetRatio), targetSize}, this, changeQuickRedirect, false, 39712);
        if (result.isSupported) {
            return (TEFrameSizei) result.result;
        }
        //ensure camera is opened
        if (sessionState == 0 || sessionState == 1) {
            CameraLog.error(TAG, "Camera is not opened, ignore setWhileBalance operation.");
            return null;
        }
        if (isDeviceReady() == false) {
            return null;
        }
        List<Size> previewSizes = getPreviewSizes(listener.getCameraMode());

        if(targetSize != null){
            return PreviewSizeUtils.matchSize(PreviewSizeUtils.filterSizes(previewSizes), targetSize);
        }else{
            return PreviewSizeUtils.matchRatio(PreviewSizeUtils.filterSizes(previewSizes), targetRatio);
        }
    }

    /**
     * Computes the frame rotation from the sensor orientation and the display rotation offset, and
     * caches it in cameraRotation. Example for the back camera with sensor 90 and offset 90: (90 -
     * 90 + 360) % 360 = 0. If the listener's camera mode is not 1, the result is then mirrored to
     * (360 - 0) % 360 = 0.
     */
    @Override
    public int getFrameOrientation() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 39713);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        int orientation = PreviewSizeUtils.rotationOffset(displayRotation);
        // The facing of the camera that was actually opened is used, not the requested one. When
        // no device is ready, the sensorOrientation from the previous call is kept.
        facing = openedFacing;
        if (isDeviceReady()) {
            sensorOrientation = cameraDeviceInfo.get(CameraCharacteristics.SENSOR_ORIENTATION).intValue();
        } else {
            CameraLog.info(TAG, "mCameraCharacteristics is null,use settings rotation");
        }
        CameraLog.info(TAG, "getFrameOrientation senserOrientation: " + sensorOrientation);
        if (facing == 1) {
            // Front camera: add the display rotation, then turn by a further 180 degrees
            cameraRotation = (sensorOrientation + orientation) % 360;
            cameraRotation = (360 - cameraRotation + 180) % 360;
        } else {
            cameraRotation = (sensorOrientation - orientation + 360) % 360;
        }
        // The final mirroring applies whenever a listener exists and its camera mode is not 1.
        // With no listener, the value is returned as computed.
        if (listener != null && listener.getCameraMode() != 1) {
            cameraRotation = (360 - cameraRotation) % 360;
        }
        CameraLog.info(TAG, "getFrameOrientation mCameraRotation: " + cameraRotation);
        CameraLog.info(TAG, "getFrameOrientation mCameraSettings.mFacing: " + settings.facing);
        return cameraRotation;
    }

    /**
     * Passed to cameraDevice.takePicture. It forwards failures and the received JPEG to the
     * pictureListener stored by takePicture.
     */
    CameraPictureCallback pictureCallback = new CameraPictureCallback() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onCaptureShutter(long timestamps) {
            if (PatchProxy.proxy(new Object[]{new Long(timestamps)}, this, changeQuickRedirect, false, 39705).isSupported) {
                return;
            }
            super.onCaptureShutter(timestamps);
        }

        @Override
        public void onCaptureMetaReceived(CameraPictureResult result) {
            if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 39706).isSupported) {
                return;
            }
            super.onCaptureMetaReceived(result);
        }

        @Override
        public void onCaptureFailed(CameraPictureResult result) {
            if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 39707).isSupported) {
                return;
            }
            super.onCaptureFailed(result);
            pictureListener.onError(new Exception(result.getCaptureFailure().toString()));
            CameraLog.error(TAG, "onCaptureFailed: " + result.getCaptureFailure().toString());

        }

        @Override
        public void onImageReceived(CameraPictureImage image) {
            if (PatchProxy.proxy(new Object[]{image}, this, changeQuickRedirect, false, 39704).isSupported) {
                return;
            }
            super.onImageReceived(image);
            // Each received image is wrapped as a JPEG TECameraFrame with the image's own width,
            // height and orientation before it is passed on.
            if(pictureListener != null) {
                TECameraFrame frame = new TECameraFrame(image.getImage(), TECameraFrame.ETEPixelFormat.PIXEL_FORMAT_JPEG
                        , image.getWidth(), image.getHeight()
                        , image.getOrientation());
                pictureListener.onPictureTaken(frame, OppoCamera.this);
            }
        }
    };

    /**
     * Set by takePicture just before each capture, so the callbacks report to the listener of the
     * latest request.
     */
    public TECameraSettings.CameraEventCallback pictureListener;

    @Override
    public void takePicture(TECameraSettings.CameraEventCallback listener) {
        if (PatchProxy.proxy(new Object[]{listener}, this, changeQuickRedirect, false, 39724).isSupported) {
            return;
        }
        if (modeHandler instanceof VideoCamera) {
            CameraLog.error(TAG, "takePicture is not supported in video mode");
            return;
        }
        if (isDeviceReady() == false) {
            CameraLog.error(TAG, "Device is not ready.");
            return;
        }
        this.pictureListener = listener;
        cameraDevice.takePicture(pictureCallback, handler);
    }

    @Override
    public boolean isTorchSupported() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 39733);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        if (isDeviceReady() == false) {
            CameraLog.error(TAG, "Switch flash mode failed, you must open camera first.");
            events.onError(settings.cameraId, -418, "Switch flash mode failed, you must open camera first.");
            return false;
        }
        // The device's supported FLASH_MODE values are compared as strings, so torch support means
        // the list contains "torch".
        @SuppressWarnings("unchecked")
        List<String> flashes = cameraDeviceInfo.getPreviewParameterRange(CameraParameter.FLASH_MODE);
        if (flashes != null) {
            if (flashes.contains("torch")) {
                return true;
            }
        }
        events.onWarning(settings.cameraId, -419, "FLASH_TORCH mode is not supported!");
        return false;
    }

    /**
     * true maps to mode 2 ("torch") and false maps to mode 0 ("off").
     */
    @Override
    public void setFlashTorch(boolean enabled) {
        if (PatchProxy.proxy(new Object[]{new Byte(enabled ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 39714).isSupported) {
            return;
        }
        setFlashMode(enabled ? 2 : 0);
    }

    /**
     * Maps mode 0 to 3 onto "off", "on", "torch" and "auto", and rejects any other value first.
     * The name is applied only in state 3, and only when the device lists it among its FLASH_MODE
     * values.
     */
    @Override
    public void setFlashMode(int flashMode) {
        if (PatchProxy.proxy(new Object[]{new Integer(flashMode)}, this, changeQuickRedirect, false, 39727).isSupported) {
            return;
        }
        String flashModeName = "off";
        switch (flashMode) {
            case 0:
                flashModeName = "off";
                break;
            case 1:
                flashModeName = "on";
                break;
            case 2:
                flashModeName = "torch";
                break;
            case 3:
                flashModeName = "auto";
                break;
            default:
                CameraLog.error(TAG, "flashMode: " + flashMode + " is not supported!");
                return;
        }
        if (isDeviceReady() == false || sessionState != 3) {
            CameraLog.warn(TAG, "device is not ready for switchFlashMode mCameraDeviceInfo:" + cameraDeviceInfo + " mSessionState:" + sessionState);
            return;
        }

        @SuppressWarnings("unchecked")
        List<String> flashes = cameraDeviceInfo.getPreviewParameterRange(CameraParameter.FLASH_MODE);
        // The preview request is re-issued only after a supported name has been set. An
        // unsupported name is only logged.
        if (flashes != null && flashes.contains(flashModeName)) {
            cameraDevice.setParameter(CameraParameter.FLASH_MODE, flashModeName);
            startPreview();
        } else {
            CameraLog.error(TAG, "flashMode: " + flashMode + " is not supported in System!");
        }
    }

    /**
     * The same type value of 7 is passed to TECameraSettings in the constructor.
     */
    @Override
    public int getCameraType() {
        return 7;
    }

    /**
     * Zoom values are exposed as ratio divided by 0.1. Example: a range ending at 8.0 gives
     * maxZoom 80, and the callback receives 80 as both the max and the single list entry. Support
     * is reported when the max ratio is above 0.
     */
    @Override
    public void queryZoomAbility(TECameraSettings.ZoomCallback callback) {
        if (PatchProxy.proxy(new Object[]{callback}, this, changeQuickRedirect, false, 39715).isSupported) {
            return;
        }
        if (isDeviceReady() == false) {
            CameraLog.error(TAG, "Query zoom ability failed, you must open camera first.");
            events.onWarning(settings.cameraId, -411, "Query zoom ability failed, you must open camera first.");
            return;
        }
        zoomRatios = cameraDeviceInfo.getPreviewParameterRange(CameraParameter.ZOOM_RATIO);

        CameraLog.debug(TAG, "Zoom range: [" + zoomRatios.get(0) + ", " + zoomRatios.get(zoomRatios.size() - 1) + "]");
        // maxZoom is stored on the base class so it holds the scaled top of the range, not the raw
        // ratio.
        maxZoom = zoomRatios.get(zoomRatios.size() - 1) / 0.1f;
        if (callback != null) {
            List<Integer> zooms = new ArrayList<>(1);
            zooms.add((int) (zoomRatios.get(zoomRatios.size() - 1) / 0.1f));
            callback.onZoomAbility(settings.cameraId, zoomRatios.get(zoomRatios.size() - 1) > 0, false, zoomRatios.get(zoomRatios.size() - 1) / 0.1f, zooms);
        }
    }

    /**
     * Converts a zoom value to a ratio by multiplying by 0.1. Below 1.0 the ratio is raised to
     * 1.0, and it is then clamped to the device range. Example: 25 becomes 2.5, and 5 becomes 0.5
     * and then 1.0. The clamped ratio is what the callback receives.
     */
    @Override
    public void startZoom(float zoomRatio, TECameraSettings.ZoomCallback callback) {
        if (PatchProxy.proxy(new Object[]{new Float(zoomRatio), callback}, this, changeQuickRedirect, false, 39735).isSupported) {
            return;
        }
        float dstoriRatio = zoomRatio * 0.1f;
        CameraLog.debug(TAG, "startZoom: " + dstoriRatio);

        // The floor of 1.0 is applied before the state checks, and the device minimum below can
        // still raise it further.
        if (dstoriRatio < 1.0f) {
            dstoriRatio = 1.0f;
        }

        if (sessionState != 3) {
            String error = "Invalid state, state = " + sessionState;
            events.onError(settings.cameraId, -420, error);
            return;
        }
        if (!isDeviceReady()) {
            String error = "Camera may be not opened yet.";
            events.onError(settings.cameraId, -420, error);
            return;
        }

        // Lazy fill, so startZoom works without an earlier queryZoomAbility call. release() clears
        // the cache after a reopen.
        if (zoomRatios == null) {
            zoomRatios = cameraDeviceInfo.getPreviewParameterRange(CameraParameter.ZOOM_RATIO);
        }
        float maxRatio = zoomRatios.get(zoomRatios.size() - 1);
        float minRatio = zoomRatios.get(0);
        // Float.compare clamps against the last and first entries of the range list, which are
        // taken as its max and min.
        if (Float.compare(maxRatio, dstoriRatio) < 0) {
            dstoriRatio = maxRatio;
        } else if (Float.compare(minRatio, dstoriRatio) > 0) {
            dstoriRatio = minRatio;
        }

        cameraDevice.setParameter(CameraParameter.ZOOM_RATIO, dstoriRatio);
        startPreview();
        if (callback != null) {
            callback.onZoomChanged(settings.cameraId, dstoriRatio, true);
        }
    }

    @Override
    public void setZoomTarget(float zoomRatio, TECameraSettings.ZoomCallback callback) {
    }

    @Override
    public void onStateChanged(int state) {

    }

    /**
     * Wraps the tap point, view size and area size into a FocusArea and goes through the same path
     * as setFocusAreas.
     */
    @Override
    public void setFocusAt(int x, int y, float size, int width, int height) {
        if (PatchProxy.proxy(new Object[]{new Integer(x), new Integer(y), new Float(size), new Integer(width), new Integer(height)}, this, changeQuickRedirect, false, 39728).isSupported) {
            return;
        }
        setFocusAreas(new FocusArea(x, y, width, height, size));
    }

    /**
     * Ignored while opening. Otherwise it needs the focus mode value 3 in the supported list; it
     * then sets that mode and uses one normalized rectangle for both the AF and AE regions before
     * re-issuing preview.
     */
    @Override
    public void setFocusAreas(FocusArea focusArea) {
        if (PatchProxy.proxy(new Object[]{focusArea}, this, changeQuickRedirect, false, 39732).isSupported) {
            return;
        }
        CameraLog.debug(TAG, "setFocusAreas...");

        // Ensure camera is opened
        if (sessionState == 1) {
            CameraLog.debug(TAG, "Camera is opening, ignore setFocusAreas operation.");
            return;
        }
        if (isDeviceReady() == false) {
            CameraLog.error(TAG, "Set focus failed, you must open camera first.");
            events.onError(settings.cameraId, -411, "Set focus failed, you must open camera first.");
            return;
        }
        List focusList = cameraDeviceInfo.getPreviewParameterRange(CameraParameter.FOCUS_MODE);
        if (focusList != null && focusList.contains(3)) {
            cameraDevice.setParameter(CameraParameter.FOCUS_MODE, Integer.valueOf(3));
            // The rectangle is built in preview-normalized coordinates with no neighborhood
            // enlargement.
            RectF rect = computeFocusRect(focusArea, settings.rotation, 0);
            cameraDevice.setParameter(CameraParameter.AF_REGIONS, rect);
            cameraDevice.setParameter(CameraParameter.AE_REGIONS, rect);
            startPreview();
        } else {
            CameraLog.error(TAG, "don't support AF_MODE_AUTO");
        }


    }

    @Override
    public void setOrientation(int orientation) {

    }

    @Override
    public void setMirror(boolean mirror) {
    }

    @Override
    public boolean isHdrSupported() {
        return false;
    }

    /**
     * Returns 0 without touching the device. The enable and disable calls below rely on it.
     */
    public int setStabilization(boolean enabled) {
        return 0;
    }

    @Override
    public void enableStabilization() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 39708).isSupported) {
            return;
        }
        setStabilization(true);
    }

    @Override
    public void disableStabilization() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 39726).isSupported) {
            return;
        }
        setStabilization(false);
    }

    @Override
    public Bundle getExtraOptions() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 39721);
        if (result.isSupported) {
            return (Bundle) result.result;
        }
        return super.getExtraOptions();
    }

    /**
     * Copies the recognized extra options into settings.extras. The two stabilization keys mark a
     * restart, and the HDR key does not. When a restart is marked, the session is stopped and
     * started again so the new extras apply.
     */
    @Override
    public void applyExtraOptions(Bundle options) {
        if (PatchProxy.proxy(new Object[]{options}, this, changeQuickRedirect, false, 39709).isSupported) {
            return;
        }
        if (options == null || !isDeviceReady()) {
            return;
        }
        for (String key : options.keySet()) {
            if (!((TECameraSettings.ExtraOptionValidator) null).isValid(key, options.get(key))) {
                continue;
            }

            // Each recognized key is stored with false as the default when the bundle value is
            // missing or not a boolean.
            if (key.equals("enable_super_Stabilization")) {
                settings.extras.putBoolean("enable_super_Stabilization",
                        options.getBoolean("enable_super_Stabilization", false));
                needRestart = true;
            }
            if (key.equals("enable_video_stabilization")) {
                settings.extras.putBoolean("enable_video_stabilization",
                        options.getBoolean("enable_video_stabilization", false));
                needRestart = true;
            }
            if (key.equals("enable_video_hdr")) {
                settings.extras.putBoolean("enable_video_hdr", options.getBoolean("enable_video_hdr", false));
            }
        }

        //restart if any param requires it
        if (needRestart) {
            // Because needRestart is set, stopCapture keeps state 3 and startCapture rebuilds the
            // session, then clears the flag.
            stopCapture();
            startCapture();
        }
    }

    @Override
    public boolean isRecording() {
        return false;
    }

    @Override
    public void setOption(boolean on, String name) {
    }

    @Override
    public float[] getZoomRatios() {
        return new float[0];
    }

    @Override
    public void onPictureEvent(int event, int picType, TECameraSettings.CameraEventCallback listener) {
    }

    @Override
    public void cancelZoom(TECameraSettings.ZoomCallback callback) {
    }

    @Override
    public void onSettingsChanged(TECameraSettings.CameraSettingsListener listener) {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void processFrame() {
    }

    /**
     * Maps settings.facing to a camera tag and checks the tag against the modes the client
     * supports. Mapping: 0 rear_main, 1 front_main, 2 rear_wide, 3 rear_tele, 5
     * rear_main_rear_wide. Any other facing keeps the empty tag, which the containment check then
     * judges. Returns 0, or -401 when no cameras are reported or the tag is missing.
     */
    private int selectCamera() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 39730);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        String cameraTag = "";
        // The key set of getAllSupportCameraMode() serves as the list of available camera tags.
        // isValidMode later reads the mode list for a single tag from the same map.
        cameraIds = cameraUnitClient.getAllSupportCameraMode().keySet();

        if (cameraIds == null || cameraIds.size() <= 0) {
            CameraLog.error(TAG, "Camera size is 0");
            events.onError(settings.cameraId, -401,
                    "selectCamera : Camera size is 0.");
            return -401;
        }

        // first Monitor, check camera size
        MonitorUtils.record("te_record_camera_size", cameraIds.size());

        settings.cameraTag = cameraTag;

        if (settings.facing == 0){
            cameraTag = "rear_main";
        } else if (settings.facing == 1){
            cameraTag = "front_main";
        } else if (settings.facing == 2){
            cameraTag = "rear_wide";
        } else if (settings.facing == 3) {
            cameraTag = "rear_tele";
        } else if (settings.facing == 5) {
            cameraTag = "rear_main_rear_wide";
        }

        // An unsupported tag returns -401 without calling onError; openDevice then reports it
        // through onEvent.
        if (!cameraIds.contains(cameraTag)) {
            CameraLog.error(TAG, settings.facing + "is not supported!");
            return -401;
        }

        settings.cameraTag = cameraTag;
        CameraLog.info(TAG, "selectCamera mCameraSettings.mFacing: " + settings.facing);
        CameraLog.info(TAG, "selectCamera cameraTag: " + cameraTag);
        if (settings.cameraTag == "") {
            CameraLog.warn(TAG, "Could not find available camera id");
            settings.cameraTag = (String) cameraIds.toArray()[0];
            if (settings.cameraTag == "rear_main") {
                settings.facing = 0;
            } else if (settings.cameraTag == "front_main") {
                settings.facing = 1;
            } else {
                CameraLog.warn(TAG, "Unknown facing.");
                return -1;
            }
        }
        return 0;
    }

    /**
     * Resets the state to 0, stops and closes any open device, and drops the device info and zoom
     * cache. isDeviceReady() is false afterwards.
     */
    private void release() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 39720).isSupported) {
            return;
        }
        sessionState = 0;

        if (cameraDevice != null) {
            cameraDevice.stopPreview();
            cameraDevice.close(true);
            cameraDevice = null;
        }
        cameraDeviceInfo = null;
        zoomRatios = null;
    }

    /**
     * All three of client, device and info must be present. The info is set in onCameraOpened and
     * cleared only by release().
     */
    private boolean isDeviceReady() {
        return cameraUnitClient != null && cameraDevice != null && cameraDeviceInfo != null;
    }

    /**
     * Camera mode 1 reads preview size list 2. Otherwise, if the listener's mode is 2, it reads
     * list 3. Any other mode gives null.
     */
    private List<Size> getPreviewSizes(int mode) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(mode)}, this, changeQuickRedirect, false, 39719);
        if (result.isSupported) {
            return (List) result.result;
        }
        List<Size> previewSizes = null;
        if (mode == 1) {
            previewSizes = cameraDeviceInfo.getSupportPreviewSize(2);
        } else if (listener.getCameraMode() == 2) {
            previewSizes = cameraDeviceInfo.getSupportPreviewSize(3);
        }
        return previewSizes;
    }

    /**
     * Hands the supported preview sizes to the listener, reads back the size it chose into
     * settings, then lets the mode handler add its outputs to the builder. Returns -100 without a
     * listener, otherwise the handler's result.
     */
    private int configureSession(CameraDeviceConfig.Builder builder) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{builder}, this, changeQuickRedirect, false, 39716);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        if (listener == null) {
            CameraLog.error(TAG, "ProviderManager is null.");
            return -100;
        }
        //First update preview sizes.
        List<Size> previewSizes = getPreviewSizes(listener.getCameraMode());
        List<TEFrameSizei> list = new ArrayList<>();
        // Each Size is converted to TEFrameSizei so the listener can choose among them, with the
        // current settings size as the preference.
        for (Size size : previewSizes) {
            list.add(new TEFrameSizei(size.getWidth(), size.getHeight()));
        }
        listener.setPreviewSizes(list, settings.previewSize);
        CameraLog.debug(TAG, "PreviewSize: " + settings.previewSize);

        //Second update settings with current preview size
        settings.previewSize = listener.getPreviewSize();

        // The handler runs after settings.previewSize is updated, so it configures with the size
        // the listener chose.
        int err = modeHandler.configureSession(listener, builder);
        // Reports the chosen preview size as warning code 50, whatever result the handler
        // returned.
        events.onWarning(50, 0, settings.previewSize.toString());
        return err;
    }

    /**
     * Builds a square focus rectangle around the tap point in 0 to 1 coordinates of the view.
     * Example: size 1.0 gives length (int)(90.5) = 90. At x 540 of width 1080 and y 960 of height
     * 1920, this gives left 0.5 - 90/1080/2 ≈ 0.458, right ≈ 0.542, top 0.5 - 90/1920/2 ≈ 0.477
     * and bottom ≈ 0.523.
     */
    public RectF computeFocusRect(FocusArea focusArea, int orientation, int neighborhood) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{focusArea, new Integer(orientation), new Integer(neighborhood)}, this, changeQuickRedirect, false, 39717);
        if (result.isSupported) {
            return (RectF) result.result;
        }
        float x = focusArea.x;
        float y = focusArea.y;
        int length = Float.valueOf(90 * focusArea.size + 0.5f).intValue();
        if (neighborhood != 0) {
            // A nonzero neighborhood doubles the side, for example from 90 to 180.
            length *= 2;
        }

        float focusW = length * 1.f;

        // Width and height are divided separately, so on a non-square view the square side gives
        // different normalized extents on each axis.
        RectF rectF = new RectF((x / (float) focusArea.width) - (focusW / (float) focusArea.width) / 2, (y / (float) focusArea.height) - (focusW / (float) focusArea.height) / 2,
                (x / (float) focusArea.width) + (focusW / (float) focusArea.width) / 2, (y / (float) focusArea.height) + (focusW / (float) focusArea.height) / 2);
        CameraLog.info(TAG, "Focus Rect: [left, top, right, bottom] = [" + rectF.left + ", " + rectF.top + ", " + rectF.right + ", " + rectF.bottom + "]");
        return rectF;
    }

    /**
     * Returns whether the client lists the mode for this tag. As a side effect, a supported mode
     * is also written into captureMode.
     */
    private boolean isValidMode(String cameraTag, String mode) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{cameraTag, mode}, this, changeQuickRedirect, false, 39725);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        CameraLog.debug(TAG, "isValidMode: " + mode + "cameraId: " + cameraTag);
        // The mode list is looked up through the map keyed by camera tag, the same map whose keys
        // selectCamera checks.
        if (cameraUnitClient.getAllSupportCameraMode().get(cameraTag).contains(mode) == false) {
            CameraLog.debug(TAG, "change to a invalid mode");
            return false;
        }
        captureMode = mode;
        return true;
    }
}
