// Stand-in for the in-house video layer framework (videoshop) under its obfuscated name: g is a layer event, a() its params, b() its type.
package com.ss.android.videoshop.d;

public interface g {
    Object a();

    int b();
}
