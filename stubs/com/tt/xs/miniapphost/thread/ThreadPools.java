// Stand-in for the xs mini-game SDK: the SDK's schedulers: long I/O on the SDK's thread pool, ui on the main thread.
package com.tt.xs.miniapphost.thread;

import android.os.Handler;
import android.os.Looper;

import com.tt.xs.miniapphost.ThreadPoolScheduler;

public final class ThreadPools {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final Scheduler UI = task -> {
        if (Looper.myLooper() == Looper.getMainLooper()) task.run();
        else MAIN.post(task);
    };

    private ThreadPools() {
    }

    /** The SDK's process-wide pool. */
    public static Scheduler longIO() {
        return ThreadPoolScheduler.getInstance();
    }

    public static Scheduler ui() {
        return UI;
    }
}
