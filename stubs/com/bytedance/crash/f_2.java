// Stand-in for the in-house crash SDK (Npth, com.bytedance.crash.f_2): the common fields of every crash report.
package com.bytedance.crash;

import java.util.List;
import java.util.Map;

public interface f_2 {
    /** Common parameters. */
    Map<String, Object> a();

    /** Device id. */
    String b();

    /** User id. */
    long c();

    /** Session id. */
    String d();

    /** Installed plugin versions. */
    Map<String, Integer> e();

    /** Installed plugin packages. */
    List<String> f();
}
