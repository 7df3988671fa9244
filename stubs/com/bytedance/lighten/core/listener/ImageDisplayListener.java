// Stand-in for the Lighten image loader SDK (com.bytedance.lighten): the work is handed to Fresco.
package com.bytedance.lighten.core.listener;

import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.view.View;

import com.bytedance.lighten.core.m;

/** Progress of showing an image in a view. */
public interface ImageDisplayListener {
    void onStart(Uri uri, View view);

    void onRelease(Uri uri);

    void onIntermediateImageFailed(Uri uri, Throwable throwable);

    void onIntermediateImageSet(Uri uri, m info);

    void onComplete(Uri uri, View view, m info, Animatable animatable);

    void onFailed(Uri uri, View view, Throwable throwable);
}
