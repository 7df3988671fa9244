/*
 * Maps the ByteCache interface onto DiskCacheService. put stores byte arrays under a fixed
 * namespace and group, with the current time, a fixed max age and a type tag. get reads them back
 * by namespace and key. When the flag is set, keys first go through the transformer held by
 * CacheManager. Errors from the service are caught and logged instead of thrown, so a failed put
 * drops its data and a failed get returns null.
 */
package com.bytedance.eai.network.cache.disk;

import com.bytedance.eai.arch.log.Logger2;
import com.bytedance.eai.network.cache.CacheManager;
import com.bytedance.eai.network.cache.api.ByteCache;
import com.bytedance.eai.network.cache.util.CacheException;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import org.json.JSONException;
import org.json.JSONObject;

public class DiskByteCache implements ByteCache {
    public static ChangeQuickRedirect changeQuickRedirect;

    private DiskCacheService diskService = new DiskCacheService();

    @Override
    public void put(String key, byte[] data, boolean transformKey) {
        if (PatchProxy.proxy(new Object[]{key, data, new Byte(transformKey ? (byte) 1 : (byte) 0)}, this,
                changeQuickRedirect, false, 13114).isSupported) {
            return;
        }
        // A null key or null payload is ignored with no error, and nothing is stored.
        if (key == null || data == null) {
            return;
        }
        // The key is transformed only when the flag is set, so a later get must pass the same flag
        // to build the same storage key.
        putInternal("openlanguage",
                "kaiyan",
                transformKey ? transformKey(key) : key,
                data,
                System.currentTimeMillis(),
                2592000L,
                "byte");
    }

    @Override
    public byte[] get(String key, boolean transformKey) throws CacheException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{key, new Byte(transformKey ? (byte) 1 : (byte) 0)},
                this, changeQuickRedirect, false, 13119);
        if (proxy.isSupported) {
            return (byte[]) proxy.result;
        }
        try {
            if (diskService != null) {
                String diskKey = transformKey ? transformKey(key) : key;
                // The lookup uses only the namespace and the key; the group given on put plays no
                // part in it.
                return diskService.get("openlanguage", diskKey);
            }
        } catch (Throwable e) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("key", key);
                jsonObject.put("type", "getByte");
            } catch (JSONException ignored) {
            }
            Logger2.warn("DiskCacheManager", "getByte: " + e);
        }
        return null;
    }

    private void putInternal(String namespace, String group, String id, byte[] data, long timeStamp, long maxAge,
            String type) {
        if (PatchProxy.proxy(new Object[]{namespace, group, id, data, new Long(timeStamp), new Long(maxAge), type},
                this, changeQuickRedirect, false, 13125).isSupported) {
            return;
        }
        try {
            if (diskService != null) {
                diskService.put(namespace, group, id, data, timeStamp, maxAge, type);
            }
        } catch (Throwable e) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("key", id);
                jsonObject.put("type", "put");
            } catch (JSONException ignored) {
            }
            Logger2.warn("DiskCacheManager", "put: " + e);
        }
    }

    /**
     * Reads the shared CacheManager transformer on every call; if none is set, the key comes back
     * unchanged.
     */
    private String transformKey(String key) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{key}, this, changeQuickRedirect, false, 13122);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        if (CacheManager.getInstance().keyTransformer == null) {
            return key;
        }
        return CacheManager.getInstance().keyTransformer.transform(key);
    }
}
