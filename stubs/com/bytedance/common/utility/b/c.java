// Stand-in for the common utility library (com.bytedance.common.utility): a named worker thread (ThreadPlus), and a shared pool
// for short background jobs.
package com.bytedance.common.utility.b;

public class c extends Thread {
    public c(String name) {
        super(name);
    }

    public c(Runnable runnable, String name) {
        super(runnable, name);
    }

    /** Runs runnable on the shared background pool. */
    public static void submitRunnable(Runnable runnable) {
        if (runnable != null) a_2.a().execute(runnable);
    }
}
