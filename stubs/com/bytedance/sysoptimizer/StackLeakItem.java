// Stand-in for the in-house system optimizer (sysoptimizer): one leaked thread stack.
package com.bytedance.sysoptimizer;

public class StackLeakItem {
    public final String threadName;
    public final long stackSize;
    public final String library;

    public StackLeakItem(String threadName, long stackSize, String library) {
        this.threadName = threadName;
        this.stackSize = stackSize;
        this.library = library;
    }
}
