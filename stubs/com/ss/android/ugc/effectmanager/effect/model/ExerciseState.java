// Stand-in for the in-house effect SDK (EffectManager core): the effect holder model; valid when it holds an effect.
package com.ss.android.ugc.effectmanager.effect.model;

public class ExerciseState {
    public Effect effect;

    public boolean isValid() {
        return effect != null;
    }
}
