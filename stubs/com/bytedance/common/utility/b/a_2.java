// Stand-in for the common utility library (com.bytedance.common.utility): the shared background thread pool.
package com.bytedance.common.utility.b;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public class a_2 {
    private static final AtomicInteger COUNT = new AtomicInteger();
    private static final ExecutorService POOL = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "utility-pool-" + COUNT.incrementAndGet());
        t.setDaemon(true);
        return t;
    });

    public static ExecutorService a() {
        return POOL;
    }
}
