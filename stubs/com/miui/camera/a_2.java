// Stand-in for the MIUI camera kit (device SDK, absent here): camera-type names; none without the kit.
package com.miui.camera;

public class a_2 {
    public static String a(int type) { return null; }
}
