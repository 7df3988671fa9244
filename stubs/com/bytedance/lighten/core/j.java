// Stand-in for the Lighten image loader SDK (com.bytedance.lighten): the work is handed to Fresco.
package com.bytedance.lighten.core;

import com.bytedance.lighten.core.listener.ImageDisplayListener;

/** A view an image request can be shown in (com.bytedance.lighten.loader.x). */
public interface j {
    void display(s request, ImageDisplayListener listener);
}
