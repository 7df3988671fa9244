// Stand-in for the xs mini-game SDK: the SDK's schedulers: long I/O on the SDK's thread pool, ui on the main thread.
package com.tt.xs.miniapphost.thread;

import android.os.Handler;
import android.os.Looper;

public final class ThreadPools {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final Scheduler UI = task -> {
        if (Looper.myLooper() == Looper.getMainLooper()) task.run();
        else MAIN.post(task);
    };

    private ThreadPools() {
    }

    private static final java.util.concurrent.ExecutorService IO = java.util.concurrent.Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "TmaIO");
        t.setDaemon(true);
        return t;
    });
    private static final Scheduler LONG_IO = IO::execute;

    private static volatile Scheduler longIO;

    /** The SDK's process-wide pool (com.tt.xs.miniapphost.ThreadPoolScheduler, loaded by name), else a plain pool. */
    public static Scheduler longIO() {
        Scheduler s = longIO;
        if (s == null) {
            try {
                s = (Scheduler) Class.forName("com.tt.xs.miniapphost.ThreadPoolScheduler").getMethod("getInstance").invoke(null);
            } catch (ReflectiveOperationException | RuntimeException e) {
                s = LONG_IO;
            }
            longIO = s;
        }
        return s;
    }

    public static Scheduler ui() {
        return UI;
    }
}
