// Stand-in for the in-house file util base class (com.bytedance.utils.commonutils.BaseFileUtils).
package com.bytedance.utils.commonutils;

import java.io.File;

public class BaseFileUtils {
    /** True when file is not null and exists. */
    public static boolean doesExisted(File file) {
        return file != null && file.exists();
    }
}
