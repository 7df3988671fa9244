// Stand-in for the in-house stability SDK (Godzilla, com.bytedance.platform.godzilla.sysopt.e): the thread-stack leak check plugin; its settings are kept and leaks are passed to the listener.
package com.bytedance.platform.godzilla.sysopt;

import android.app.Application;

import com.bytedance.sysoptimizer.StackLeakChecker;

public class e extends com.bytedance.platform.godzilla.plugin.a_2 {
    private final StackLeakChecker checker;

    public e(Application application, int maxLeaks, long minStackSize, String[] libraries, StackLeakChecker.StackLeakListener listener) {
        a(application);
        checker = new StackLeakChecker(maxLeaks, minStackSize, libraries, listener);
    }

    public StackLeakChecker getChecker() {
        return checker;
    }
}
