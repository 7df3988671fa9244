// Stand-in for the in-house video player kit (videoshop) under its obfuscated name: the play-URL constructor.
package com.ss.android.videoshop.api;

public interface b {
}
