// Stand-in for TTNet (com.bytedance.ttnet): exception text for monitoring reports.
package com.bytedance.ttnet.utils;

public class e {
    /** "Class: message" of t and its causes, or "" for null. */
    public static String a(Throwable t) {
        StringBuilder sb = new StringBuilder();
        int depth = 0;
        while (t != null && depth++ < 5) {
            if (sb.length() > 0) sb.append(" | caused by ");
            sb.append(t.getClass().getName());
            if (t.getMessage() != null) sb.append(": ").append(t.getMessage());
            t = t.getCause();
        }
        return sb.toString();
    }
}
