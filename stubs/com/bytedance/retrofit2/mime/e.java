// Stand-in for the in-house Retrofit fork (com.bytedance.retrofit2): bytes with a MIME type (TypedByteArray); the trailing
// strings are optional checksum parts and are not sent.
package com.bytedance.retrofit2.mime;

public class e extends TypedByteArray {
    private final String[] checksums;

    public e(String mimeType, byte[] bytes, String... checksums) {
        super(mimeType, bytes);
        this.checksums = checksums == null ? new String[0] : checksums;
    }

    public String[] getChecksums() {
        return checksums.clone();
    }
}
