// Stand-in for the in-house crash SDK (Npth, com.bytedance.crash.a_2): extra fields attached to a crash report.
package com.bytedance.crash;

import java.util.Map;

public interface a_2 {
    Map<String, String> a(CrashType type);
}
