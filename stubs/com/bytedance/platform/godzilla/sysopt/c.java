// Stand-in for the in-house stability SDK (Godzilla, com.bytedance.platform.godzilla.sysopt.c): one of its system-fix plugins; here it only starts.
package com.bytedance.platform.godzilla.sysopt;

public class c extends com.bytedance.platform.godzilla.plugin.a_2 {
}
