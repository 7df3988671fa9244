/*
 * Holds the app's single LRU store and sets its limit from the free space on the cache volume.
 * init builds the base maps first. It then picks the external cache directory, falls back to
 * internal storage if that is null, and sets the maximum size from the chosen volume's available
 * blocks.
 */
package com.bytedance.eai.network.cache.lru;

import android.content.Context;
import android.os.StatFs;

import com.bytedance.eai.arch.ApplicationHolder;
import com.bytedance.eai.arch.io.FileUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class LruCacheManager extends LruCache2 {
    public static ChangeQuickRedirect changeQuickRedirect11;
    private static LruCacheManager instance;

    private Context context;

    private LruCacheManager() {
        context = ApplicationHolder.AppContextHolder.getAppContext();
    }

    /**
     * Creation is lazy and synchronized, so all threads share one instance. The constructor takes
     * the application context from ApplicationHolder.
     */
    public static synchronized LruCacheManager getInstance() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect11, true, 13141);
        if (proxy.isSupported) {
            return (LruCacheManager) proxy.result;
        }
        if (instance == null) {
            instance = new LruCacheManager();
        }
        return instance;
    }

    @Override
    public void init() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect11, false, 13140).isSupported) {
            return;
        }
        super.init();
        initCacheDir();
    }

    private void initCacheDir() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect11, false, 13139).isSupported) {
            return;
        }
        String dirStr = FileUtils.getExternalCacheDir(context);
        if (dirStr == null) {
            dirStr = FileUtils.getCacheDirPath(context);
        }
        // If measuring the chosen directory throws, the internal cache path is tried next. An
        // error on that second try is not caught.
        try {
            initSizeLimit(dirStr);
        } catch (Throwable t) {
            initSizeLimit(FileUtils.getCacheDirPath(context));
        }
    }

    private void initSizeLimit(String dirPath) {
        if (PatchProxy.proxy(new Object[]{dirPath}, this, changeQuickRedirect11, false, 13142).isSupported) {
            return;
        }
        StatFs statFs = new StatFs(dirPath);

        // Free bytes, not total capacity, set the limit. The long cast makes the product long, so
        // large volumes do not overflow int.
        long totalSize = statFs.getBlockSize() * (long) statFs.getAvailableBlocks();
        final long halfMb = 512 * 1024;

        initDirectory(dirPath);

        // Leave half a megabyte free, cap at 1 GiB, and never go below half a megabyte
        long max = totalSize - halfMb;
        if (max > 1024 * 1024 * 1024) {
            max = 1024 * 1024 * 1024;
        }

        // With 100 MiB free, max is 100 MiB minus 512 KiB. With 300 KiB free, max is negative, so
        // the limit becomes 512 KiB.
        long finalSize = max <= 0 ? halfMb : max;
        setMaxSize(finalSize);
    }
}
