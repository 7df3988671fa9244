/*
 * Opens model files shipped in the app's assets as streaming reads, after first rejecting any name
 * whose CacheKeys key fully matches the optional exclusion pattern. exists() reuses open(), so an
 * excluded name and a missing asset both report false.
 */
package com.ss.android.ugc.effectmanager;

import android.content.res.AssetManager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ss.android.ugc.effectmanager.common.CacheKeys;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.regex.Pattern;

public final class DownloadableModelAssetFinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final AssetManager assetManager;
    private final Pattern exclusionPattern;

    public DownloadableModelAssetFinder(AssetManager assetManager, Pattern exclusionPattern) {
        this.assetManager = assetManager;
        this.exclusionPattern = exclusionPattern;
    }

    public InputStream open(String sourceName) throws IOException {
        // If PatchProxy reports the call as supported, its result is returned in place of the body
        // below; many methods in these files open with the same guard.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{sourceName}, this, changeQuickRedirect, false, 40532);
        if (result.isSupported) {
            return (InputStream) result.result;
        }
        final String cacheKey = CacheKeys.toKey(sourceName);
        // A null pattern turns exclusion off, and matches() needs the whole key to match, not just
        // a substring of it.
        if (this.exclusionPattern != null && this.exclusionPattern.matcher(cacheKey).matches()) {
            throw new FileNotFoundException(sourceName + " manually excluded by DownloadableModelSupport.exclusionPattern");
        }

        return this.assetManager.open(sourceName, AssetManager.ACCESS_STREAMING);
    }

    public boolean exists(String sourceName) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{sourceName}, this, changeQuickRedirect, false, 40533);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        try {
            // Any IOException from open(), including the exclusion FileNotFoundException, gives
            // false; a failure while closing is ignored and still gives true.
            InputStream inputStream = open(sourceName);
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException ignored) {

                }
            }
            return true;
        } catch (IOException ignored) {
        }
        return false;
    }
}
