// Stand-in for the in-house Retrofit fork (com.bytedance.retrofit2): UTF-8 text (TypedString).
package com.bytedance.retrofit2.mime;

public class h extends TypedString {
    public h(String string) {
        super(string);
    }
}
