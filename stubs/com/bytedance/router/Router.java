// Stand-in for the SmartRouter SDK: the older entry points (build a route, read extras, inject URL
// parameters into a launch intent).
package com.bytedance.router;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public final class Router {
    private Router() {
    }

    public static RouteBuilder buildRoute(Context context, String url) {
        return SmartRouter.buildRoute(context, url);
    }

    public static RouteParams wrapExtras(Bundle extras) {
        return new RouteParams(extras);
    }

    public static RouteParams parseArguments(Bundle arguments) {
        return new RouteParams(arguments);
    }

    public static boolean hasInjectFlag(Intent intent) {
        return SmartRouter.hasInjectFlag(intent);
    }

    public static Intent injectIntent(Intent intent) {
        return SmartRouter.injectIntent(intent);
    }
}
