// Stand-in for the in-house stability SDK (Godzilla, com.bytedance.platform.godzilla.crash.c.b): one of its system-fix plugins; here it only starts.
package com.bytedance.platform.godzilla.crash.c;

public class b extends com.bytedance.platform.godzilla.plugin.a_2 {
}
