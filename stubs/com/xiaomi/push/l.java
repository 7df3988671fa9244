// Stand-in for the Xiaomi push SDK's region check: d() whether the device is outside the push service's
// region (no client info is sent then). The stand-in answers inside (false).
package com.xiaomi.push;

public class l {
    public static boolean d() {
        return false;
    }
}
