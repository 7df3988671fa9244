// Stand-in for the common utility library (com.bytedance.common.utility): string checks.
package com.bytedance.common.utility;

public class StringUtils {
    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }
}
