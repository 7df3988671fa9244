// Stand-in for the in-house effect SDK (EffectManager core): one category of a panel with its effects.
package com.ss.android.ugc.effectmanager.effect.model;

import java.util.List;

public class EffectCategoryResponse {
    public final String name;
    public final String iconUrl;
    public final String desc;
    public final List<Effect> effects;
    public final List<String> tags;
    public final String type;
    public List<Effect> collectionEffect;
    private boolean isDefault;
    private String extra;

    public EffectCategoryResponse(String name, String iconUrl, String desc, List<Effect> effects, List<String> tags, String type) {
        this.name = name;
        this.iconUrl = iconUrl;
        this.desc = desc;
        this.effects = effects;
        this.tags = tags;
        this.type = type;
    }

    public void setIsDefault(boolean isDefault) {
        this.isDefault = isDefault;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }
}
