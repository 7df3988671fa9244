// Stand-in for the Lighten image loader SDK (com.bytedance.lighten): the work is handed to Fresco.
package com.bytedance.lighten.core.listener;

import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.view.View;

import com.bytedance.lighten.core.m;

/** An ImageDisplayListener whose methods do nothing; override the ones needed. */
public abstract class d implements ImageDisplayListener {
    @Override
    public void onStart(Uri uri, View view) {
    }

    @Override
    public void onRelease(Uri uri) {
    }

    @Override
    public void onIntermediateImageFailed(Uri uri, Throwable throwable) {
    }

    @Override
    public void onIntermediateImageSet(Uri uri, m info) {
    }

    @Override
    public void onComplete(Uri uri, View view, m info, Animatable animatable) {
    }

    @Override
    public void onFailed(Uri uri, View view, Throwable throwable) {
    }
}
