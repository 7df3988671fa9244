// Stand-in for the in-house video player kit (videoshop) under its obfuscated name: a local media source (a file descriptor range).
package com.ss.android.videoshop.c;

import java.io.FileDescriptor;

public class a_2 {
    public final FileDescriptor fd;
    public final long offset;
    public final long length;

    public a_2(FileDescriptor fd, long offset, long length) {
        this.fd = fd;
        this.offset = offset;
        this.length = length;
    }
}
