// Stand-in for the in-house push SDK (com.bytedance.push.a_2): the app's identity as push registration sends it.
package com.bytedance.push;

public class a_2 {
    /** App id. */
    public int b;
    /** Version name. */
    public String c;
    /** Update version code. */
    public int d;
    /** Version code. */
    public int e;
    /** App name. */
    public String f;
    /** Channel. */
    public String g;
}
