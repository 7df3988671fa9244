// Stand-in for the Lighten image loader SDK (com.bytedance.lighten): the work is handed to Fresco.
package com.bytedance.lighten.core;

/** Which Fresco disk cache holds the image: the main one or the one for small images. */
public enum CacheChoice {
    DEFAULT,
    SMALL
}
