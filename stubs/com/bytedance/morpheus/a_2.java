// Stand-in for the in-house plugin downloader (Morpheus, com.bytedance.morpheus.a_2): what the host supplies.
package com.bytedance.morpheus;

import android.app.Application;

public interface a_2 {
    Application a();

    /** Posts content to url and returns the body (null when it cannot). */
    String a(int aid, String url, byte[] content, String contentType);

    /** Host info sent with plugin requests. */
    String b();
}
