// Stand-in for the in-house effect SDK (EffectManager core): a named effect's property result, with its URL.
package com.ss.android.ugc.effectmanager.effect.model;

public class PropertyModel {
    public String url;

    public String getUrl() {
        return url;
    }
}
