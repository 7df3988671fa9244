// Stand-in for the in-house effect SDK (EffectManager core): a category result of the effect API, with its URL.
package com.ss.android.ugc.effectmanager.effect.model;

public class CategoryModel {
    public String url;

    public String getUrl() {
        return url;
    }
}
