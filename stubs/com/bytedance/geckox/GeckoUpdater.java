// Stand-in for the GeckoX resource-package SDK: the update client the debug menu builds (same checks as GeckoUpdateClient).
package com.bytedance.geckox;

public class GeckoUpdater extends GeckoUpdateClient {
    private GeckoUpdater(GeckoManager manager) {
        super(manager);
    }

    public static GeckoUpdater create(GeckoManager manager) {
        return new GeckoUpdater(manager);
    }
}
