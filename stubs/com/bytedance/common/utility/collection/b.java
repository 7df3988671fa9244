// Stand-in for the common utility library (com.bytedance.common.utility): collection checks (CollectionUtils).
package com.bytedance.common.utility.collection;

import java.util.Collection;

public class b {
    /** Whether c is null or empty. */
    public static boolean a(Collection<?> c) {
        return c == null || c.isEmpty();
    }
}
