// Stand-in for the in-house hot-patch manager (Frankie, com.bytedance.frankie.f): what the host supplies.
package com.bytedance.frankie;

import android.app.Application;

import com.bytedance.common.utility.NetworkUtils;

public interface f {
    /** App version code. */
    String a();

    /** Whether this is the main process. */
    boolean b();

    Application c();

    /** Folder for patch files. */
    String d();

    /** Posts data to url and returns the body (null on failure). */
    String a(int appVersion, String url, byte[] data, NetworkUtils.CompressType compressType, String contentType);
}
