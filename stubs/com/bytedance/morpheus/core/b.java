// Stand-in for the in-house plugin downloader (Morpheus, com.bytedance.morpheus.core.b): told the result of each plugin install.
package com.bytedance.morpheus.core;

public interface b {
    void a(a_2 state);
}
