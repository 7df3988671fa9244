// Stand-in for an obfuscated protocol-handler registry (com.c.a.a): named protocols answered through callbacks.
package com.c.a.a;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The registry of protocol handlers by name. */
public class b {
    private static final b INSTANCE = new b();
    private final Map<String, d<?>> handlers = new ConcurrentHashMap<>();

    public static b a() {
        return INSTANCE;
    }

    /** Registers (or replaces) the handler of a protocol. */
    public void a(String protocol, d<?> handler) {
        if (protocol == null || handler == null) {
            return;
        }
        handlers.put(protocol, handler);
    }

    /** Calls the protocol's handler; false when none is registered. */
    @SuppressWarnings("unchecked")
    public <T> boolean a(String protocol, String argument, a_2<T> callback) {
        d<T> handler = (d<T>) handlers.get(protocol);
        if (handler == null) {
            return false;
        }
        handler.a(argument, callback);
        return true;
    }
}
