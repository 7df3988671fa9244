// Stand-in for the in-house effect SDK (EffectManager core): runs the SDK's tasks on its executor.
package com.ss.android.ugc.effectmanager.common;

import java.util.concurrent.ExecutorService;

public class TaskManager {
    private ExecutorService executor;
    private boolean ownExecutor;

    public void init(Builder builder) {
        this.executor = builder.executor;
        this.ownExecutor = builder.ownExecutor;
    }

    public void commit(Runnable task) {
        executor.execute(task);
    }

    /** Stops the executor when the manager made it. */
    public void destroy() {
        if (ownExecutor && executor != null) {
            executor.shutdown();
        }
    }

    public static class Builder {
        ExecutorService executor;
        boolean ownExecutor;

        /** ownExecutor: the manager made it and stops it on destroy. */
        public Builder executor(ExecutorService executor, boolean ownExecutor) {
            this.executor = executor;
            this.ownExecutor = ownExecutor;
            return this;
        }
    }
}
