// Stand-in for the in-house remote-command SDK (cloud message, com.monitor.cloudmessage.entity.b): the result state of a collection.
package com.monitor.cloudmessage.entity;

import java.util.Collections;
import java.util.Map;

public class b {
    public final boolean success;
    public final String message;
    public final Map<String, String> extra;

    private b(boolean success, String message, Map<String, String> extra) {
        this.success = success;
        this.message = message;
        this.extra = extra == null ? Collections.<String, String>emptyMap() : extra;
    }

    public static b a(boolean success, String message, Map<String, String> extra) {
        return new b(success, message == null ? "" : message, extra);
    }
}
