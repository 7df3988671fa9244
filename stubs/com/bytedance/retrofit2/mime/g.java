// Stand-in for the in-house Retrofit fork (com.bytedance.retrofit2): a body that can be written (TypedOutput).
package com.bytedance.retrofit2.mime;

import java.io.IOException;
import java.io.OutputStream;

public interface g {
    /** File name for a multipart part, or null. */
    String fileName();

    String mimeType();

    /** Length in bytes, or -1 when unknown. */
    long length();

    void writeTo(OutputStream out) throws IOException;
}
