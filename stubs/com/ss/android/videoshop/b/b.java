// Stand-in for the in-house video player kit (videoshop) under its obfuscated name: the play-URL constructor (the default one).
package com.ss.android.videoshop.b;

public class b implements com.ss.android.videoshop.api.b {
}
