/*
 * Tracks impressions in groups, keeps a LandingFinishView state for each one, and turns them into
 * per-group JSON arrays that a subclass wraps through buildResult. collectImpressions visits every
 * group except the default one. It writes out impressions whose state record is complete and, in
 * the same pass, prunes impressions whose state no longer needs keeping, unless the group's
 * snapshot still holds them. pauseTracking and resumeTracking pass the call to the registered
 * observers and then to every active state. None of the maps are synchronized here, so callers
 * must keep access on one thread.
 */
package com.bytedance.article.common.impression;

import android.os.SystemClock;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class ImpressionManager<T> {

    public static ChangeQuickRedirect quickRedirect;

    private static final Object lock = new Object();

    /**
     * Weak keys so registering an observer does not keep it alive; the values are never read.
     * ImpressionManager$2 iterates these keys to relay adapter changes.
     */
    public WeakHashMap<ImpressionObserver, Object> observers = new WeakHashMap<>();

    /**
     * State per impression; an impression with no entry here is skipped during collection, and
     * entries are removed when pruned.
     */
    private Map<Impression, LandingFinishView> impressionStates = new HashMap<>();

    /**
     * Impression list per group; the list is shared with collection, which removes pruned items
     * from it in place.
     */
    private Map<GroupKey, List<Impression>> groupImpressions = new HashMap<>();

    /**
     * Extra JSON per impression, merged into the output after the impression's own extras, so on a
     * key clash these values win.
     */
    private WeakHashMap<Impression, JSONObject> impressionExtras = new WeakHashMap<>();

    /**
     * Only the keys are used, as the set of states to pause and resume.
     */
    private HashMap<LandingFinishView, Object> activeStates = new HashMap<>();

    /**
     * A group's snapshot map protects every impression it contains from being pruned.
     */
    private Map<GroupKey, Snapshot<Impression>> groupSnapshots = new HashMap<>();

    /**
     * Always passes true, so every collection is also a cleanup pass over the states and group
     * lists.
     */
    public List<T> collectImpressions() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 2429);
        if (proxyResult.isSupported) {
            return (List) proxyResult.result;
        } else {
            return collectGroups(true);
        }
    }

    /**
     * Groups whose array comes back empty, and groups for which buildResult returns null, add
     * nothing. Result order follows HashMap key iteration and is unspecified.
     */
    private List<T> collectGroups(boolean shouldCheckInvisible) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{Byte.valueOf(shouldCheckInvisible ? (byte) 1 : (byte) 0)}, this, quickRedirect, false, 2463);
        if (proxyResult.isSupported) {
            return (List) proxyResult.result;
        } else {
            List<T> results = new ArrayList();
            for (GroupKey groupKey : this.groupImpressions.keySet()) {
                // The default group is never reported, and because it is never collected it is
                // never pruned here either.
                if (!"__impression_default_group__".equals(groupKey.getKeyName())) {
                    JSONArray groupJson = collectGroupImpressions(groupKey, shouldCheckInvisible);
                    if (groupJson.length() > 0) {
                        T result = buildResult(groupKey, groupJson);
                        if (result != null) {
                            results.add(result);
                        }
                    }
                }
            }
            return results;
        }
    }

    private JSONArray collectGroupImpressions(GroupKey groupKey, boolean shouldCheckInvisible) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{groupKey, Byte.valueOf(shouldCheckInvisible ? (byte) 1 : (byte) 0)}, this, quickRedirect, false, 2430);
        if (proxyResult.isSupported) {
            return (JSONArray) proxyResult.result;
        } else {
            JSONArray groupArray = new JSONArray();
            List<Impression> impressions = (List) this.groupImpressions.get(groupKey);
            // A group key with no list yields an empty array.
            if (impressions != null) {
                Map snapshot = null;
                // The snapshot is only read when pruning can happen; without it, no impression is
                // protected from removal.
                if (shouldCheckInvisible) {
                    Snapshot<Impression> existSnapshot = (Snapshot) this.groupSnapshots.get(groupKey);
                    if (existSnapshot != null) {
                        snapshot = existSnapshot.snapshot();
                    }
                }

                // Both clocks are read once, so every entry in this array is converted against the
                // same pair of readings.
                long jvmTime = SystemClock.elapsedRealtime();
                long currentTime = System.currentTimeMillis();
                Iterator<Impression> iterator = impressions.iterator();

                while (true) {
                    Impression impression;
                    LandingFinishView stateView;
                    while (true) {
                        // skip impressions without a recorded state
                        do {
                            do {
                                if (!iterator.hasNext()) {
                                    return groupArray;
                                }

                                impression = iterator.next();
                                stateView = (LandingFinishView) this.impressionStates.get(impression);
                            } while (stateView == null);
                        } while (stateView.record == null);

                        // Called for every impression that has a record, including ones not
                        // written out below; isFinal receives shouldCheckInvisible.
                        onImpressionChecked(impression, stateView, shouldCheckInvisible);
                        // An entry is written only when the id is non-empty, the state is valid,
                        // and both startTime and duration are positive. Anything else skips
                        // straight to the pruning check.
                        if (!TextUtils.isEmpty(impression.getImpressionId()) && stateView.isValid && stateView.record.startTime > 0L && stateView.record.duration > 0L) {
                            break;
                        }

                        if (shouldCheckInvisible) {
                            stateView.refresh();
                            // Pruned only when the state says not to keep it and the snapshot does
                            // not contain it. iterator.remove keeps the loop valid while shrinking
                            // the shared group list.
                            if (!stateView.shouldKeep() && (snapshot == null || !snapshot.containsKey(impression))) {
                                this.impressionStates.remove(impression);
                                iterator.remove();
                            }
                        }
                    }

                    JSONObject object = new JSONObject();

                    try {
                        object.put("id", impression.getImpressionId());
                        object.put("type", impression.getImpressionType());
                        // startTime is measured against elapsedRealtime, so wall time is now minus
                        // the elapsed gap, in seconds. For example, with jvmTime 50000, startTime
                        // 20000 and currentTime 1000000000, the result is (1000000000 - 30000) /
                        // 1000 = 999970. When startTime is not earlier than jvmTime, the current
                        // time is used.
                        object.put("time", (jvmTime > stateView.record.startTime ? currentTime - (jvmTime - stateView.record.startTime) : currentTime) / 1000L);
                        long tempDuration = stateView.record.duration;
                        long tempMaxDuration = stateView.record.maxDuration;
                        // Always true here, since the check above requires a positive duration, so
                        // duration is always written.
                        if (stateView.record.duration > 0L) {
                            object.put("duration", stateView.record.duration);
                        }

                        // max_duration is written only when it is positive and differs from
                        // duration.
                        if (stateView.record.maxDuration > 0L && tempDuration != tempMaxDuration) {
                            object.put("max_duration", stateView.record.maxDuration);
                        }

                        // The impression's own extras are copied first, and put replaces existing
                        // keys, so an extra can overwrite id, type or time.
                        JSONObject impressionExtra = impression.getImpressionExtras();
                        if (impressionExtra != null) {
                            Iterator<String> keys = impressionExtra.keys();

                            while (keys.hasNext()) {
                                String key = (String) keys.next();
                                object.put(key, impressionExtra.opt(key));
                            }
                        }

                        JSONObject extra = (JSONObject) this.impressionExtras.get(impression);
                        if (extra != null) {
                            Iterator<String> keys = extra.keys();

                            while (keys.hasNext()) {
                                String key = (String) keys.next();
                                object.put(key, extra.opt(key));
                            }
                        }
                    } catch (JSONException e) {
                        // A failed put is only printed; the partly filled object is still appended
                        // below.
                        e.printStackTrace();
                    }

                    groupArray.put(object);
                    // Emitted impressions go through the same pruning check, but only after their
                    // entry has been written.
                    if (shouldCheckInvisible) {
                        stateView.refresh();
                        if (!stateView.shouldKeep() && (snapshot == null || !snapshot.containsKey(impression))) {
                            this.impressionStates.remove(impression);
                            iterator.remove();
                        }
                    }
                }
            } else {
                return groupArray;
            }
        }
    }

    /**
     * Observers are paused before the active states; resumeTracking keeps the same order.
     */
    public void pauseTracking() {
        if (!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 2436).isSupported) {
            for (ImpressionObserver observer : this.observers.keySet()) {
                observer.pause();
            }

            this.pauseStates();
        }
    }

    public void resumeTracking() {
        if (!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 2450).isSupported) {
            for (ImpressionObserver observer : this.observers.keySet()) {
                observer.resume();
            }

            this.resumeStates();
        }
    }

    public void pauseStates() {
        if (!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 2431).isSupported) {
            // An empty set of active states does nothing.
            if (this.activeStates != null && !this.activeStates.isEmpty()) {
                for (LandingFinishView stateView : this.activeStates.keySet()) {
                    stateView.pause();
                }

            }
        }
    }

    public void resumeStates() {
        if (!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 2441).isSupported) {
            if (this.activeStates != null && !this.activeStates.isEmpty()) {
                for (LandingFinishView stateView : this.activeStates.keySet()) {
                    stateView.resume();
                }

            }
        }
    }

    /**
     * Returning null drops the group from the collected list.
     */
    public abstract T buildResult(GroupKey groupKey, JSONArray impressions);

    /**
     * No-op hook that subclasses can use to inspect or adjust the state before the validity check
     * reads it.
     */
    public void onImpressionChecked(Impression impression, LandingFinishView stateView, boolean isFinal) {
    }

    public @interface MonitorLevel {
    }
}
