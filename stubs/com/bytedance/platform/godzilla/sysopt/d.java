// Stand-in for the in-house stability SDK (Godzilla, com.bytedance.platform.godzilla.sysopt.d): one of its system-fix plugins; here it only starts.
package com.bytedance.platform.godzilla.sysopt;

public class d extends com.bytedance.platform.godzilla.plugin.a_2 {
}
