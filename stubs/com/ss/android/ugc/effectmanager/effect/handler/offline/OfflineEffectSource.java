// Stand-in for the in-house effect SDK (EffectManager core): the source of effects in offline mode.
package com.ss.android.ugc.effectmanager.effect.handler.offline;

public class OfflineEffectSource {
}
