// Stand-in for the in-house effect SDK (EffectManager core): a panel's effects and categories.
package com.ss.android.ugc.effectmanager.effect.model;

import java.util.ArrayList;
import java.util.List;

public class EffectResult {
    public String panel;
    public List<Effect> effects = new ArrayList<>();
    public List<EffectCategoryResponse> categories = new ArrayList<>();
    private boolean hasMore;

    public EffectResult() {
    }

    /** An empty result of the panel. */
    public EffectResult(String panel) {
        this.panel = panel;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public boolean hasMore() {
        return hasMore;
    }
}
