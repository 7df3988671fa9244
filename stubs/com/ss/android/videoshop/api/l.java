// Stand-in for the in-house video player kit (videoshop) under its obfuscated name: a handler that may change the play settings before playing.
package com.ss.android.videoshop.api;

public interface l {
}
