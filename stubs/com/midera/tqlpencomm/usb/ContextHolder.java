// Stand-in for the TQL pen SDK's ContextHolder: the application context the SDK keeps.
package com.midera.tqlpencomm.usb;

import android.content.Context;

public final class ContextHolder {
    public static Context context;

    private ContextHolder() {
    }
}
