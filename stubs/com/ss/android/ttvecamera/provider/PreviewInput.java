// Stand-in for the VE camera core (ttvecamera): the preview target a camera back-end draws into (1 = SurfaceTexture, 2 = surface).
package com.ss.android.ttvecamera.provider;

import android.graphics.SurfaceTexture;

public interface PreviewInput {
    int getType();

    SurfaceTexture getSurfaceTexture();
}
