// Stand-in for the in-house stability SDK (Godzilla, com.bytedance.platform.godzilla.crash.c.c): one of its system-fix plugins; here it only starts.
package com.bytedance.platform.godzilla.crash.c;

public class c extends com.bytedance.platform.godzilla.plugin.a_2 {
}
