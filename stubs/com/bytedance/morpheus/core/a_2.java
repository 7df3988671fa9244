// Stand-in for the in-house plugin downloader (Morpheus, com.bytedance.morpheus.core.a_2): the state of one plugin install.
package com.bytedance.morpheus.core;

public class a_2 {
    /** Plugin package name. */
    public String b;
    /** Plugin version code. */
    public int c;
    /** Result code (5 = installed). */
    public int d;

    public a_2(String packageName, int versionCode, int code) {
        b = packageName;
        c = versionCode;
        d = code;
    }
}
