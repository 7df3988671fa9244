// Stand-in for the in-house effect SDK (EffectManager core): a result model of the effect API (ResourceListModel2).
package com.ss.android.ugc.effectmanager.effect.model;

public class ResourceListModel2 {
}
