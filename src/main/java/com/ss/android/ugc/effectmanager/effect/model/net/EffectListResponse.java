/*
 * Carries a list of effects from the network plus a separate cachedEffects list, and counts the
 * reply valid whenever effects is non-null, even if that list is empty.
 */
package com.ss.android.ugc.effectmanager.effect.model.net;

import com.ss.android.ugc.effectmanager.common.model.BaseNetResponse;
import com.ss.android.ugc.effectmanager.effect.model.Effect;

import java.util.ArrayList;
import java.util.List;

public class EffectListResponse extends BaseNetResponse {
  public List<Effect> effects;

  public List<Effect> cachedEffects = new ArrayList<>();

  @Override public boolean isValid() {
    return effects != null;
  }

}
