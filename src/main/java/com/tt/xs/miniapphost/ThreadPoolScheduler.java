/*
 * Lazily created singleton that runs Scheduler tasks on one shared pool, naming its threads with
 * an increasing counter.
 */
package com.tt.xs.miniapphost;

import com.tt.xs.miniapphost.thread.Scheduler;

import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class ThreadPoolScheduler implements Scheduler {

    private ThreadPoolExecutor executor;

    public AtomicInteger threadCounter = new AtomicInteger();

    private ThreadPoolScheduler() {
        // The fair SynchronousQueue holds no tasks, so each execute hands the task to an idle
        // thread or starts a new one, with no upper bound. Idle threads, the core one included,
        // exit after 60 seconds.
        executor = new ThreadPoolExecutor(
                1, Integer.MAX_VALUE,
                60L,
                TimeUnit.SECONDS,
                new SynchronousQueue<Runnable>(true),
                new ThreadFactory() {
                    @Override
                    public Thread newThread(Runnable r) {
                        // Names run TmaThread-0, TmaThread-1 and so on.
                        return new Thread(r, "TmaThread-" + threadCounter.getAndIncrement());
                    }
                });
        executor.allowCoreThreadTimeOut(true);
    }

    private static class SchedulerHolder {
        public static ThreadPoolScheduler instance = new ThreadPoolScheduler();
    }

    public static ThreadPoolScheduler getInstance() {
        return SchedulerHolder.instance;
    }

    @Override
    public void execute(Runnable task) {
        executor.execute(task);
    }
}
