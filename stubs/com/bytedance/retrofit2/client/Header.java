// Stand-in for the in-house Retrofit fork (com.bytedance.retrofit2): the named header type; the same as b.b.
package com.bytedance.retrofit2.client;

public class Header extends com.bytedance.retrofit2.b.b {
    public Header(String name, String value) {
        super(name, value);
    }

    public String getName() {
        return b;
    }

    public String getValue() {
        return c;
    }
}
