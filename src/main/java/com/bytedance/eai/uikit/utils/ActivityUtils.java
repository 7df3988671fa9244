/*
 * Follows getBaseContext() one link at a time and returns the first Activity it meets.
 */
package com.bytedance.eai.uikit.utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

/**
 * The activity behind a context (unwrapping ContextWrappers), or null when there is none.
 */
public final class ActivityUtils {

    private ActivityUtils() {
    }

    public static Activity getActivity(Context context) {
        Context c = context;
        while (c != null) {
            if (c instanceof Activity) {
                return (Activity) c;
            }
            // A context that is not a wrapper has no base to follow, so the search ends.
            if (!(c instanceof ContextWrapper)) {
                return null;
            }
            Context base = ((ContextWrapper) c).getBaseContext();
            // A wrapper that is its own base would otherwise loop forever.
            if (base == c) {
                return null;
            }
            c = base;
        }
        return null;
    }
}
