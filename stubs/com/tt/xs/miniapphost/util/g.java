// Stand-in for the xs mini-game SDK: stream helpers (read a stream to its end).
package com.tt.xs.miniapphost.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public final class g {
    private g() {
    }

    /** All bytes of the stream, which is closed after; null gives an empty array. */
    public static byte[] a(InputStream in) throws IOException {
        if (in == null) {
            return new byte[0];
        }
        try (InputStream input = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int n;
            while ((n = input.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
            return out.toByteArray();
        }
    }
}
