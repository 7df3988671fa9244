// Stand-in for the ColorOS camera unit SDK (device SDK, absent here): what an opened camera of the unit supports.
package com.coloros.ocs.camera;

import android.hardware.camera2.CameraCharacteristics;
import android.util.Size;

import java.util.List;

public abstract class CameraDeviceInfo {
    public abstract <T> T get(CameraCharacteristics.Key<T> key);

    public abstract List<String> getPhysicalCameraTypeList();

    public abstract <T> List<T> getPreviewParameterRange(Object key);

    public abstract <T> List<T> getConfigureParameterRange(Object key);

    public abstract boolean isSupportConfigureParameter(Object key);

    public abstract List<Size> getSupportPreviewSize(int kind);

    public abstract List<Size> getSupportPictureSize();
}
