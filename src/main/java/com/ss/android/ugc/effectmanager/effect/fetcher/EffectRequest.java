/*
 * Plain holder of one fetch's inputs: the effect, a list of id strings and a panel name, all
 * public and mutable.
 */
package com.ss.android.ugc.effectmanager.effect.fetcher;

import com.ss.android.ugc.effectmanager.effect.model.Effect;

import java.util.List;

public class EffectRequest {
    public EffectRequest(Effect effect, List<String> ids, String panel) {
        this.effect = effect;
        this.ids = ids;
        this.panel = panel;
    }

    public Effect effect;
    public List<String> ids;
    public String panel;
}
