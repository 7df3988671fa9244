/*
 * Keeps one store per numeric id, and inside each store one ChannelInfo per channel name. Both are
 * created lazily on first lookup and never removed. Every method first offers its call to
 * PatchProxy; when the returned result reports isSupported, that result is returned instead of
 * running the body below.
 */
package com.bytedance.geckox.debugtool.data;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChannelInfoStore {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Guarded by its own monitor in getById and shared by all threads in the process.
     */
    private static final Map<Long, ChannelInfoStore> instances = new HashMap<>();
    private final Map<String, ChannelInfo> channelInfos = new HashMap<>();

    public static ChannelInfoStore getById(long id) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Long(id)}, null, changeQuickRedirect, true, 22426);
        if (result.isSupported) {
            return (ChannelInfoStore) result.result;
        }
        // Check-and-insert runs under the map's lock, so two threads asking for the same id get
        // the same store; for example, getById(7) called twice returns one object.
        synchronized (instances) {
            ChannelInfoStore storage = instances.get(id);
            if (storage == null) {
                storage = new ChannelInfoStore();
                instances.put(id, storage);
            }
            return storage;
        }
    }

    /**
     * Never returns null: an unknown channel, including a null key (HashMap accepts it), gets a
     * fresh empty ChannelInfo that is stored, so later callers see that same object.
     */
    public ChannelInfo getChannelInfo(String channel) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{channel}, this, changeQuickRedirect, false, 22425);
        if (result.isSupported) {
            return (ChannelInfo) result.result;
        }
        synchronized (channelInfos) {
            ChannelInfo channelInfo = channelInfos.get(channel);
            if (channelInfo == null) {
                channelInfo = new ChannelInfo();
                channelInfos.put(channel, channelInfo);
            }
            return channelInfo;
        }
    }

    public List<ChannelInfo> getChannelInfos() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22427);
        if (result.isSupported) {
            return (List<ChannelInfo>) result.result;
        }
        // Returns a snapshot copy so callers can iterate without the lock; the ChannelInfo objects
        // inside are still the shared ones.
        synchronized (channelInfos) {
            return new ArrayList<>(channelInfos.values());
        }
    }
}
