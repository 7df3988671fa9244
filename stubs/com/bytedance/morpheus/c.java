// Stand-in for the in-house plugin downloader (Morpheus, com.bytedance.morpheus.c): holds the host adapter and the install listeners.
package com.bytedance.morpheus;

import com.bytedance.morpheus.core.b;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class c {
    private static volatile a_2 sAdapter;
    private static final List<b> sListeners = new CopyOnWriteArrayList<>();

    public static void a(a_2 adapter) {
        sAdapter = adapter;
    }

    public static void a(b listener) {
        if (listener != null && !sListeners.contains(listener)) {
            sListeners.add(listener);
        }
    }

    public static a_2 a() {
        return sAdapter;
    }

    /** Tells every listener about an install state. */
    public static void notifyState(com.bytedance.morpheus.core.a_2 state) {
        for (b listener : sListeners) {
            listener.a(state);
        }
    }
}
