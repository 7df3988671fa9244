// Stand-in for TTNet's Cronet bridge (org.chromium): the holder of the app-info provider the
// Cronet kernel reads. There is no Cronet kernel here; the provider is only kept.
package org.chromium;

import com.bytedance.ttnet.cronet.AbsCronetDependAdapter;

public class c {
    private static final c INSTANCE = new c();
    private volatile AbsCronetDependAdapter provider;

    public static c a() {
        return INSTANCE;
    }

    public void a(AbsCronetDependAdapter provider) {
        this.provider = provider;
    }

    public AbsCronetDependAdapter b() {
        return provider;
    }
}
