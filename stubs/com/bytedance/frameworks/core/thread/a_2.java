// Stand-in for the in-house thread manager (com.bytedance.frameworks.core.thread.a_2): runs tasks on a shared background pool.
package com.bytedance.frameworks.core.thread;

import android.util.Log;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class a_2 {
    private static final a_2 INSTANCE = new a_2();
    private final ExecutorService background;

    private a_2() {
        final AtomicInteger count = new AtomicInteger();
        int cores = Math.max(2, Runtime.getRuntime().availableProcessors());
        ThreadPoolExecutor pool = new ThreadPoolExecutor(cores, cores, 30, TimeUnit.SECONDS,
                new LinkedBlockingQueue<>(), r -> {
                    Thread t = new Thread(r, "tt-background-" + count.incrementAndGet());
                    t.setDaemon(true);
                    return t;
                });
        pool.allowCoreThreadTimeOut(true);
        background = pool;
    }

    public static a_2 a() {
        return INSTANCE;
    }

    /** Runs task on the background pool; a task that throws is logged. */
    public void b(Runnable task) {
        if (task == null) {
            return;
        }
        background.execute(() -> {
            try {
                task.run();
            } catch (Throwable t) {
                Log.e("ThreadManager", "background task failed", t);
            }
        });
    }

    public ExecutorService getExecutor() {
        return background;
    }
}
