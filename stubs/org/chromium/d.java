// Stand-in for TTNet's Cronet bridge (org.chromium): the holder of the app's Cronet dependency
// adapter. There is no Cronet kernel here; the adapter is only kept.
package org.chromium;

import com.bytedance.ttnet.cronet.AbsCronetDependAdapter;

public class d {
    private static final d INSTANCE = new d();
    private volatile AbsCronetDependAdapter adapter;

    public static d a() {
        return INSTANCE;
    }

    public void setAdapter(AbsCronetDependAdapter adapter) {
        this.adapter = adapter;
    }

    public AbsCronetDependAdapter getAdapter() {
        return adapter;
    }
}
