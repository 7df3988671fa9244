// Stand-in for the GeckoX resource-package SDK: listeners registered for an access key's channel (a null channel: every channel of the key).
package com.bytedance.geckox.listener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ListenerRegistry {
    private static final ListenerRegistry INSTANCE = new ListenerRegistry();
    private final Map<String, List<ChannelListener>> listeners = new ConcurrentHashMap<>();

    public static ListenerRegistry getInstance() {
        return INSTANCE;
    }

    public void register(String accessKey, String channel, ChannelListener listener) {
        String key = accessKey + "/" + (channel == null ? "*" : channel);
        List<ChannelListener> list = listeners.get(key);
        if (list == null) {
            list = new CopyOnWriteArrayList<>();
            listeners.put(key, list);
        }
        list.add(listener);
    }

    public void unregister(ChannelListener listener) {
        for (List<ChannelListener> list : listeners.values()) list.remove(listener);
    }

    public List<ChannelListener> getListeners(String accessKey, String channel) {
        List<ChannelListener> out = new ArrayList<>();
        List<ChannelListener> all = listeners.get(accessKey + "/*");
        if (all != null) out.addAll(all);
        List<ChannelListener> one = channel == null ? null : listeners.get(accessKey + "/" + channel);
        if (one != null) out.addAll(one);
        return out;
    }

    public List<ChannelListener> getChannelListeners(String accessKey, String channel) {
        return getListeners(accessKey, channel);
    }
}
