// Stand-in for the SmartRouter SDK: builds a route from a URL, or reads a route's extras.
package com.bytedance.router;

import android.content.Context;
import android.os.Bundle;

public final class RouteParser {
    private RouteParser() {
    }

    public static RouteBuilder parse(Context context, String url) {
        return SmartRouter.buildRoute(context, url);
    }

    public static RouteBuilder buildRoute(Context context, String url) {
        return SmartRouter.buildRoute(context, url);
    }

    public static RouteParams parse(Bundle extras) {
        return new RouteParams(extras);
    }
}
