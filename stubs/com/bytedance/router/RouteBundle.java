// Stand-in for the SmartRouter SDK: a route's extras, read as in RouteParams.
package com.bytedance.router;

import android.os.Bundle;

public class RouteBundle extends RouteParams {
    public RouteBundle(Bundle bundle) {
        super(bundle);
    }
}
