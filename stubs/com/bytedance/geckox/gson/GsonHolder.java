// Stand-in for the GeckoX resource-package SDK: the SDK's shared Gson.
package com.bytedance.geckox.gson;

import com.google.gson.Gson;

public final class GsonHolder {
    private static final GsonHolder INSTANCE = new GsonHolder();
    public final Gson gson = new Gson();

    public static GsonHolder getInstance() {
        return INSTANCE;
    }
}
