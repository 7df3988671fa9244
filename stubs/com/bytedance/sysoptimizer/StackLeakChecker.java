// Stand-in for the in-house system optimizer (sysoptimizer): the thread-stack leak checker; native stacks cannot be read here, so it reports only what it is given.
package com.bytedance.sysoptimizer;

import java.util.ArrayList;

public class StackLeakChecker {
    public interface StackLeakListener {
        void onLeakReport(ArrayList<StackLeakItem> items);
    }

    private final int maxLeaks;
    private final long minStackSize;
    private final String[] libraries;
    private final StackLeakListener listener;

    public StackLeakChecker(int maxLeaks, long minStackSize, String[] libraries, StackLeakListener listener) {
        this.maxLeaks = maxLeaks;
        this.minStackSize = minStackSize;
        this.libraries = libraries == null ? new String[0] : libraries.clone();
        this.listener = listener;
    }

    /** Passes the items at least minStackSize large, at most maxLeaks of them, to the listener. */
    public void report(ArrayList<StackLeakItem> items) {
        if (listener == null || items == null) {
            return;
        }
        ArrayList<StackLeakItem> kept = new ArrayList<>();
        for (StackLeakItem item : items) {
            if (item.stackSize >= minStackSize && kept.size() < maxLeaks) {
                kept.add(item);
            }
        }
        if (!kept.isEmpty()) {
            listener.onLeakReport(kept);
        }
    }

    public String[] getLibraries() {
        return libraries.clone();
    }
}
