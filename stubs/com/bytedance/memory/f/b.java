// Stand-in for the in-house memory monitor (com.bytedance.memory.f.b): the host's callback for memory reports; it has no required members.
package com.bytedance.memory.f;

public interface b {
    /** Told when the Java heap use passes the configured share; does nothing by default. */
    default void onHighMemory(long usedBytes, long maxBytes) {
    }
}
