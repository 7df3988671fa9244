// Stand-in for the in-house effect SDK (EffectManager core): an effect search's result: the effects found, the collected and the bound ones.
package com.ss.android.ugc.effectmanager.effect.model;

import java.util.List;

public class ExtraModel {
    public List<Effect> effects;
    public List<Effect> collectionEffects;
    public List<Effect> bindEffects;

    public boolean isValid() {
        return effects != null;
    }
}
