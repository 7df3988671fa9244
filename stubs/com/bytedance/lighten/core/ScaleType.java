// Stand-in for the Lighten image loader SDK (com.bytedance.lighten): the work is handed to Fresco.
package com.bytedance.lighten.core;

public enum ScaleType {
    NONE,
    FIT_XY,
    FIT_START,
    FIT_END,
    FIT_CENTER,
    CENTER,
    CENTER_CROP,
    CENTER_INSIDE,
    FOCUS_CROP
}
