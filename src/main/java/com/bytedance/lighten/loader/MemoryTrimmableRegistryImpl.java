/*
 * Keeps a process-wide set of MemoryTrimmable objects that the image pipeline registers, so the
 * app can trim them all at once with a chosen MemoryTrimType. The set is a CopyOnWriteArraySet, so
 * trimAll iterates over a snapshot that concurrent register or unregister calls do not disturb.
 * Registering the same object twice keeps a single entry.
 */
package com.bytedance.lighten.loader;

import com.facebook.common.memory.MemoryTrimType;
import com.facebook.common.memory.MemoryTrimmable;
import com.facebook.common.memory.MemoryTrimmableRegistry;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.concurrent.CopyOnWriteArraySet;

public class MemoryTrimmableRegistryImpl implements MemoryTrimmableRegistry {
    public static ChangeQuickRedirect changeQuickRedirect;
    private CopyOnWriteArraySet<MemoryTrimmable> trimmables;
    private static class Holder {
        public static MemoryTrimmableRegistryImpl INSTANCE = new MemoryTrimmableRegistryImpl();
    }

    public static MemoryTrimmableRegistryImpl getInstance() {
        return Holder.INSTANCE;
    }

    private MemoryTrimmableRegistryImpl() {
        trimmables = new CopyOnWriteArraySet<>();
    }

    @Override
    public void registerMemoryTrimmable(MemoryTrimmable trimmable) {
        if (PatchProxy.proxy(new Object[]{trimmable}, this, changeQuickRedirect, false, 23941).isSupported) {
            return;
        }
        // Null is ignored here and in unregister, so trimAll never has to call trim on a null
        // entry.
        if (trimmable != null) {
            trimmables.add(trimmable);
        }
    }

    @Override
    public void unregisterMemoryTrimmable(MemoryTrimmable trimmable) {
        if (PatchProxy.proxy(new Object[]{trimmable}, this, changeQuickRedirect, false, 23940).isSupported) {
            return;
        }
        if (trimmable != null) {
            trimmables.remove(trimmable);
        }
    }

    public void trimAll(MemoryTrimType type) {
        if (PatchProxy.proxy(new Object[]{type}, this, changeQuickRedirect, false, 23939).isSupported) {
            return;
        }
        // A single try wraps the whole loop, so an exception from one trimmable skips the ones
        // after it, and the exception is only printed.
        try {
            for (MemoryTrimmable trimmable : trimmables) {
                trimmable.trim(type);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
