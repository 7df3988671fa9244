// Stand-in for the in-house Retrofit fork (com.bytedance.retrofit2): UTF-8 text as a body or a multipart field.
package com.bytedance.retrofit2.mime;

import java.nio.charset.StandardCharsets;

public class TypedString extends TypedByteArray {
    public TypedString(String string) {
        super("text/plain; charset=UTF-8", (string == null ? "" : string).getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public String toString() {
        return new String(getBytes(), StandardCharsets.UTF_8);
    }
}
