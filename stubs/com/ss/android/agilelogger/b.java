// Stand-in for the in-house file logger ALog (com.ss.android.agilelogger.b): holder of log items made before ALog started.
package com.ss.android.agilelogger;

import java.util.Queue;

public interface b {
    /** The cached items, oldest first. */
    Queue<e> b();

    /** Called once ALog has taken the cached items. */
    void c();
}
