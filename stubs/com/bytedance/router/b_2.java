// Stand-in for the SmartRouter SDK: the route being opened, as handed to interceptors.
package com.bytedance.router;

public class b_2 {
    /** The URL as opened. */
    public final String c;

    public b_2(String url) {
        this.c = url;
    }

    @Override
    public String toString() {
        return "RouteIntent(" + c + ")";
    }
}
