// Stand-in for the xs mini-game SDK: the host's game-package cache.
package com.tt.xs.option.j;

public interface b {
    /** Whether the package is cached. */
    boolean c_(String packageName);

    /** Looks the package up; the answer goes to the callback. */
    void a(String packageName, c cacheCallback);

    /** Whether the app's package must be fetched. */
    boolean b(String appId);
}
