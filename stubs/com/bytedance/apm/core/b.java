// Stand-in for the in-house APM (Slardar) common-info provider (com.bytedance.apm.core.b).
package com.bytedance.apm.core;

import java.util.Map;

public interface b {
    /** Common request parameters. */
    Map<String, String> a();

    /** Current session id. */
    String b();

    /** Logged-in user id, 0 when none. */
    long c();
}
