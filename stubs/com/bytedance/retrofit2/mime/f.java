// Stand-in for the in-house Retrofit fork (com.bytedance.retrofit2): a body that can be read (TypedInput).
package com.bytedance.retrofit2.mime;

import java.io.IOException;
import java.io.InputStream;

public interface f {
    String mimeType();

    long length();

    InputStream in() throws IOException;
}
