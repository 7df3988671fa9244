// Stand-in for the in-house HTTP header (com.ss.android.http.legacy.b): b() the name, c() the value.
package com.ss.android.http.legacy;

public interface b {
    String b();

    String c();
}
