// Stand-in for the GeckoX resource-package SDK: one registered client in the debug tool (its name and manager).
package com.bytedance.geckox.debugtool;

import com.bytedance.geckox.GeckoManager;

public class ButtonInfo {
    private final String name;
    private final GeckoManager geckoManager;

    public ButtonInfo(String name, GeckoManager geckoManager) {
        this.name = name;
        this.geckoManager = geckoManager;
    }

    public String getName() {
        return name;
    }

    public GeckoManager getGeckoManager() {
        return geckoManager;
    }
}
