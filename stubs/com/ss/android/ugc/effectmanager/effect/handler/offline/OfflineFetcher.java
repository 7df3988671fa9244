// Stand-in for the in-house effect SDK (EffectManager core): the offline mode's fetcher (nothing is fetched offline).
package com.ss.android.ugc.effectmanager.effect.handler.offline;

public class OfflineFetcher {
}
