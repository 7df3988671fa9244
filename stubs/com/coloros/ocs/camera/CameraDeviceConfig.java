// Stand-in for the ColorOS camera unit SDK (device SDK, absent here): a session configuration (mode, parameters, preview and picture outputs).
package com.coloros.ocs.camera;

import android.util.Size;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Builder fills one shared instance in place, so build() hands back that same object each time and
 * later setter calls still alter it.
 */
public class CameraDeviceConfig {
    public String mode;
    public final Map<Object, Object> parameters = new HashMap<>();
    public List<PreviewConfig> previewConfigs;
    public List<PictureConfig> pictureConfigs;

    public static class PreviewConfig {
        public final int cameraId;
        public final Size size;
        public final int type;

        public PreviewConfig(int cameraId, Size size, int type) { this.cameraId = cameraId; this.size = size; this.type = type; }
    }

    public static class PictureConfig {
        public final int cameraId;
        public final Size size;
        public final int format;

        public PictureConfig(int cameraId, Size size, int format) { this.cameraId = cameraId; this.size = size; this.format = format; }
    }

    public static class Builder {
        private final CameraDeviceConfig config = new CameraDeviceConfig();

        public Builder setMode(String mode) { config.mode = mode; return this; }

        public Builder setParameter(Object key, Object value) { config.parameters.put(key, value); return this; }

        public Builder setPreviewConfig(List<PreviewConfig> list) { config.previewConfigs = list; return this; }

        public Builder setPictureConfig(List<PictureConfig> list) { config.pictureConfigs = list; return this; }

        public CameraDeviceConfig build() { return config; }
    }
}
