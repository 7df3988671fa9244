// Stand-in for the in-house effect SDK (EffectManager): one effect (sticker) as the effect API lists it.
package com.ss.android.ugc.effectmanager.effect.model;

import com.google.gson.annotations.SerializedName;

public class Effect {
    @SerializedName("effect_id")
    public String effectId;
    @SerializedName("name")
    public String name;
    /** Where the effect's files go (set by the effect manager). */
    public String unzipPath;

    /** The effect's id (the effect_id the API sends). */
    public String getId() {
        return effectId;
    }
}
