/*
 * Answers package cache queries from one static set. c_ reports whether a name is in the set, and
 * b reports the opposite for an app id. a always passes the callback the package name plus ".zip",
 * together with true.
 */
package com.tt.xs.gameimpl.provider;

import java.util.HashSet;

public class GamePackageCache implements com.tt.xs.option.j.b {

    /**
     * Shared by all instances of the class; it starts empty.
     */
    public final static HashSet<String> cachedPackages;

    static {
        cachedPackages = new HashSet<>();
    }

    @Override
    public boolean c_(String packageName) {
        return cachedPackages.contains(packageName);
    }

    @Override
    public void a(String packageName, com.tt.xs.option.j.c cacheCallback) {
        cacheCallback.a(packageName + ".zip", true);
    }

    @Override
    public boolean b(String appId) {
        return !cachedPackages.contains(appId);
    }
}
