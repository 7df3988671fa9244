// Stand-in for the common utility library (com.bytedance.common.utility): string checks.
package com.bytedance.common.utility;

public class i {
    /** Whether s is null or empty. */
    public static boolean a(String s) {
        return s == null || s.length() == 0;
    }
}
