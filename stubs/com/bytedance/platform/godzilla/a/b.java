// Stand-in for the in-house stability SDK (Godzilla, com.bytedance.platform.godzilla.a.b): one of its system-fix plugins; here it only starts.
package com.bytedance.platform.godzilla.a;

public class b extends com.bytedance.platform.godzilla.plugin.a_2 {
}
