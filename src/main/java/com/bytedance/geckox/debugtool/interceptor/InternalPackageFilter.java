/*
 * Drops packages from update check results when their channel is listed in a JSON file bundled in
 * the app's assets. addFilterInterceptor hooks a listener onto CheckTask; after that task
 * finishes, the listener walks its output and removes each package that shouldFilter accepts. The
 * channel list is read from assets once per process, on the first lookup, and kept in a shared
 * static list that later lookups scan.
 */
package com.bytedance.geckox.debugtool.interceptor;

import android.content.Context;
import android.content.res.AssetManager;
import android.text.TextUtils;

import com.bytedance.geckox.GeckoManager;
import com.bytedance.geckox.listener.TypeKeys;
import com.bytedance.geckox.model.UpdatePackage;
import com.bytedance.geckox.task.CheckTask;
import com.bytedance.pipeline.Chain;
import com.bytedance.pipeline.PipelineContext;
import com.bytedance.pipeline.listener.PipelineListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

public class InternalPackageFilter {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static String internalPackagesFile = "gecko_internal_packages.json";
    private static String assetsDir = "cony_gecko_resource";
    private static String offlineDir = "offlineX";
    /**
     * Set once loading has finished, so a failed or partial read is not tried again later in the
     * process.
     */
    private static volatile boolean loaded = false;
    /**
     * Filled only by loadInternalChannels; the synchronized wrapper keeps single adds and reads
     * from different threads consistent.
     */
    private static List<String> internalChannels = Collections.synchronizedList(new ArrayList<String>());

    public static void addFilterInterceptor(final GeckoManager geckoManager) {
        if (PatchProxy.proxy(new Object[]{geckoManager}, null, changeQuickRedirect, true, 22559).isSupported) {
            return;
        }
        // Removes packages of channels that are already bundled in the assets from the check result
        TypeKeys.addInterceptorListener(CheckTask.class,
            new PipelineListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public <T> void onProceedEnd(Chain<T> chain, PipelineContext session) {
                    if (PatchProxy.proxy(new Object[]{chain, session}, this, changeQuickRedirect, false, 22551).isSupported) {
                        return;
                    }
                    super.onProceedEnd(chain, session);
                    // Removing through the iterator edits the task output in place, so later steps
                    // of the chain see only the remaining packages.
                    Iterator<UpdatePackage> iterator = chain.getOutputForType(CheckTask.class).iterator();
                    while (iterator.hasNext()) {
                        if (shouldFilter(iterator.next(), geckoManager)) {
                            iterator.remove();
                        }
                    }
                }
            });
    }

    /**
     * Returns false when either argument is null; otherwise returns whether the package's channel
     * is one of the bundled channels.
     */
    public static boolean shouldFilter(UpdatePackage updatePackage, GeckoManager geckoManager) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{updatePackage, geckoManager}, null, changeQuickRedirect, true, 22554);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        if (updatePackage != null && geckoManager != null) {
            return isInternalChannel(updatePackage.getChannel(), geckoManager.context);
        }
        return false;
    }

    private static boolean isInternalChannel(String channel, Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{channel, context}, null, changeQuickRedirect, true, 22557);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // A null or empty channel never matches, and the asset list is not loaded for it.
        if (context == null || TextUtils.isEmpty(channel)) {
            return false;
        }
        // Cheap unsynchronized check of the volatile flag; the synchronized loader checks it
        // again, so only one thread reads the file.
        if (!loaded) {
            loadInternalChannels(context);
        }
        // Linear scan with an exact, case-sensitive comparison.
        for (String _channel : internalChannels) {
            if (TextUtils.equals(channel, _channel)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The class-level lock makes concurrent first callers wait; the re-check inside then returns
     * at once for them.
     */
    private static synchronized void loadInternalChannels(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 22561).isSupported) {
            return;
        }
        if (loaded) {
            return;
        }
        boolean fileExists = false;
        try {
            // Looks for the file in the listing first, so a missing file is not treated as an
            // error; in that case the channel list stays empty.
            String[] assetsList = context.getAssets().list(assetsDir);
            if (assetsList != null && assetsList.length > 0) {
                for (String assetName : assetsList) {
                    if (assetName.equals(internalPackagesFile)) {
                        fileExists = true;
                    }
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            // Marks loading as done even on failure, so the listing is not retried and no channel
            // is filtered.
            loaded = true;
            return;
        }

        if (fileExists) {
            AssetManager assets = context.getAssets();
            InputStream is = null;
            try {
                is = assets.open(assetsDir + File.separator + internalPackagesFile);
                String fileContent = readStream(is);
                JSONObject jsonObject = new JSONObject(fileContent);
                Iterator<String> keys = jsonObject.keys();
                while (keys.hasNext()) {
                    String next = keys.next();
                    // Expects a JSON object whose values are objects with a "channel" string; for
                    // example, {"k": {"channel": "c"}} adds "c" and ignores the outer key.
                    JSONObject channelInfo = (JSONObject)jsonObject.get(next);
                    String channelName = (String)channelInfo.get("channel");
                    internalChannels.add(channelName);
                }
            } catch (Throwable e) {
            } finally {
                if (is != null) {
                    try {
                        is.close();
                    } catch (IOException e) {
                    }
                }
            }
        }
        // Set even when the file is absent, so a missing file is checked only once.
        loaded = true;
    }

    /**
     * Joins lines without separators, so line breaks are dropped, which JSON parsing does not
     * need. Returns null for a null stream.
     */
    private static String readStream(InputStream is) throws Exception {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{is}, null, changeQuickRedirect, true, 22556);
        if (result.isSupported) {
            return (String) result.result;
        }
        if (is != null) {
            StringBuilder builder = new StringBuilder();
            BufferedReader reader = new BufferedReader(new InputStreamReader(is));
            for (String line; (line = reader.readLine()) != null;) {
                builder.append(line);
            }
            return builder.toString();
        }
        return null;
    }
}
