// Stand-in for the SmartRouter SDK: the short entry points, e.g. `i.a(ctx, "//x").a()`, `i.a(extras)`,
// and the setup calls (context, debug, schemes, interceptors).
package com.bytedance.router;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.bytedance.router.b.a_2;

public final class i {
    private i() {
    }

    /** Sets the application context. */
    public static void a(Context context) {
        SmartRouter.init(context);
    }

    public static void a(boolean debug) {
        SmartRouter.setDebug(debug);
    }

    /** Sets the app's own scheme; `.a(other)` on the result accepts another scheme too. */
    public static SmartRouter.SchemeConfig a(String scheme) {
        return SmartRouter.setScheme(scheme);
    }

    public static void a(a_2 interceptor) {
        SmartRouter.addInterceptor(interceptor);
    }

    public static RouteBuilder a(Context context, String url) {
        return SmartRouter.buildRoute(context, url);
    }

    public static RouteParams a(Bundle extras) {
        return new RouteParams(extras);
    }

    /** Copies the launch URI's parameters into the intent's extras. */
    public static Intent a(Intent intent) {
        return SmartRouter.injectIntent(intent);
    }

    public static boolean b(Intent intent) {
        return SmartRouter.hasInjectFlag(intent);
    }

    /** Injects the activity's launch URI parameters into its intent extras. */
    public static void a(Activity activity) {
        if (activity != null && activity.getIntent() != null && !SmartRouter.hasInjectFlag(activity.getIntent())) {
            activity.setIntent(SmartRouter.injectIntent(activity.getIntent()));
        }
    }
}
