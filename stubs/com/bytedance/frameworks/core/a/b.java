// Stand-in for the in-house frameworks core library: its gzip helper (a = compress the first len bytes).
package com.bytedance.frameworks.core.a;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.GZIPOutputStream;

public class b {
    public static byte[] a(byte[] data, int len) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (GZIPOutputStream gz = new GZIPOutputStream(out)) {
            gz.write(data, 0, len);
        }
        return out.toByteArray();
    }
}
