// Stand-in for the in-house stability SDK (Godzilla, com.bytedance.platform.godzilla.crash.a_2): one of its system-fix plugins; here it only starts.
package com.bytedance.platform.godzilla.crash;

public class a_2 extends com.bytedance.platform.godzilla.plugin.a_2 {
}
