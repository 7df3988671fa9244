// Stand-in for the Xiaomi push SDK's notification types; a_5 is the type's wire name.
package com.xiaomi.push;

public enum ht {
    ClientInfoUpdate("client_info_update");

    public final String a_5;

    ht(String name) {
        this.a_5 = name;
    }
}
