// Stand-in for the SmartRouter SDK: a route interceptor.
package com.bytedance.router.b;

import android.content.Context;

import com.bytedance.router.b_2;

public interface a_2 {
    /** Handles the route; true means it was consumed and no activity is started. */
    boolean a(Context context, b_2 routeIntent);

    /** Whether this interceptor applies to the route. */
    boolean a(b_2 routeIntent);
}
