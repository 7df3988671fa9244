// Stand-in for the ColorOS camera unit SDK (device SDK, absent here): parameter keys.
package com.coloros.ocs.camera;

public class CameraParameter {
    public static final String AE_REGIONS = "ae_regions";
    public static final String AF_REGIONS = "af_regions";
    public static final String FLASH_MODE = "flash_mode";
    public static final String FOCUS_MODE = "focus_mode";
    public static final String VIDEO_3HDR_MODE = "video_3hdr_mode";
    public static final String VIDEO_FPS = "video_fps";
    public static final String VIDEO_STABILIZATION_MODE = "video_stabilization_mode";
    public static final String ZOOM_RATIO = "zoom_ratio";
}
