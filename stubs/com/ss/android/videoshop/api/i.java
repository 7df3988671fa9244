// Stand-in for the in-house video player kit (videoshop) under its obfuscated name: a state a layer lets other layers ask for.
package com.ss.android.videoshop.api;

public interface i {
}
