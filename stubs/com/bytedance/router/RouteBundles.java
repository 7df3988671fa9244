// Stand-in for the SmartRouter SDK: wraps a route's extras.
package com.bytedance.router;

import android.os.Bundle;

public final class RouteBundles {
    private RouteBundles() {
    }

    public static RouteBundle from(Bundle extras) {
        return new RouteBundle(extras);
    }
}
