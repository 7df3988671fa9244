// Stand-in for the in-house stability SDK (Godzilla, com.bytedance.platform.godzilla.crash.b_2): a system-fix plugin made with the Application; here it only starts.
package com.bytedance.platform.godzilla.crash;

import android.app.Application;

public class b_2 extends com.bytedance.platform.godzilla.plugin.a_2 {
    public b_2(Application application) {
        a(application);
    }
}
