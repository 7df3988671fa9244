// Stand-in for the in-house performance monitor (article monitor, com.bytedance.article.common.monitor.a_2): supplies the app's version numbers.
package com.bytedance.article.common.monitor;

public interface a_2 {
    /** Version name. */
    String a();

    /** Version code. */
    int b();

    /** Update version code. */
    int c();

    /** Package (manifest) version code. */
    int d();
}
