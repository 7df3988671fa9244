/*
 * Builds a process-wide singleton that, when created, reads the installed APK's signing-block
 * id-value strings through ApkUtil and loads assets/ss.properties. getChannel and getReleaseBuild
 * answer from the JSON stored under META_SIGNING_ID and fall back to the properties; each stores
 * its answer once it is non-empty. The constructor parses the entry under
 * META_SIGNING_ID_WITH_CHANNEL into config, or uses an empty JSONObject when that fails.
 */
package com.bytedance.eai.arch.appcontext;

import android.content.Context;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 读取渠道名、release_build等配置
 */
public class AppConfig2 {
    /**
     * Ids of signing-block entries whose values are read as JSON objects by getJsonEntry.
     */
    private static final Integer META_SIGNING_ID_WITH_CHANNEL = 0x71777776;
    private static final Integer META_SIGNING_ID = 0x71777777;
    private static final String RELEASE_BUILD = "release_build";
    private static final String META_UMENG_CHANNEL = "meta_umeng_channel";


    private Context context;
    /**
     * The constructor replaces this with readIdStringsFromApk's result, which is null for an empty
     * path.
     */
    private Map<Integer, String> signingBlockValues = new HashMap<>();
    private Properties properties;
    private String channel;
    private String releaseBuild;
    private JSONObject config;

    /**
     * volatile means a thread that sees a non-null instance also sees a fully constructed one
     * under double-checked locking.
     */
    private static volatile AppConfig2 instance;

    public static AppConfig2 getInstance(Context context) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context}, null, patchRedirect, true, 7115);
        if (proxy.isSupported) {
            return (AppConfig2) proxy.result;
        }
        // The context is used only by the first call that creates the instance; later calls ignore
        // their argument.
        if (instance == null) {
            synchronized (AppConfig2.class) {
                if (instance == null) {
                    instance = new AppConfig2(context);
                }
            }
        }
        return instance;
    }

    /**
     * The same instance under the name the crash-report code uses (BuildConfigManager.inst).
     */
    public static AppConfig2 inst(Context context) {
        return getInstance(context);
    }

    /**
     * 获取渠道名
     * 1. 从apk签名块中META_SIGNING_ID对应的json里取META_UMENG_CHANNEL
     * 2. 没有，从assets/ss.properties里面的META_UMENG_CHANNEL
     * 3. 没有,返回local
     */
    public String getChannel() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{}, this, patchRedirect, false, 7110);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // A non-empty value is kept; an empty or null lookup is tried again on the next call.
        if (!TextUtils.isEmpty(channel)) {
            return channel;
        }

        channel = readChannelFromConfig();
        if (!TextUtils.isEmpty(channel)) {
            return channel;
        }

        channel = readChannelFromProperties();
        if (!TextUtils.isEmpty(channel)) {
            return channel;
        }

        // "local" is returned but not stored, so the lookups run again next time.
        return "local";
    }

    public String getReleaseBuild() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{}, this, patchRedirect, false, 7113);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        if (!TextUtils.isEmpty(releaseBuild)) {
            return releaseBuild;
        }

        releaseBuild = readReleaseBuildFromConfig();
        if (!TextUtils.isEmpty(releaseBuild)) {
            return releaseBuild;
        }

        releaseBuild = readReleaseBuildFromProperties();
        if (!TextUtils.isEmpty(releaseBuild)) {
            return releaseBuild;
        }

        // "" is returned but not stored, so the lookups run again next time.
        return "";
    }



    private AppConfig2(Context context) {
        this.context = context;

        // Signing-block values must be loaded before getJsonEntry below reads them.
        loadSigningBlockValues();
        loadProperties();
        config = getJsonEntry(META_SIGNING_ID_WITH_CHANNEL);
        if (config == null) {
            config = new JSONObject();
        }
    }

    private void loadSigningBlockValues() {
        if (PatchProxy.proxy(new Object[]{}, this, patchRedirect, false, 7111).isSupported) {
            return;
        }
        signingBlockValues = ApkUtil.readIdStringsFromApk(context.getPackageCodePath());
    }

    private void loadProperties() {
        if (PatchProxy.proxy(new Object[]{}, this, patchRedirect, false, 7114).isSupported) {
            return;
        }
        try {
            properties = new Properties();
            // try-with-resources closes the asset stream; a missing file leaves properties empty
            // but non-null.
            try (InputStream in = context.getAssets().open("ss.properties")) {
                properties.load(in);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private String readChannelFromConfig() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{}, this, patchRedirect, false, 7118);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        JSONObject jsonEntry = getJsonEntry(META_SIGNING_ID);

        if (jsonEntry == null) {
            return null;
        } else {
            // A JSON object without the key gives "", so getChannel moves on to the properties.
            return jsonEntry.optString(META_UMENG_CHANNEL, "");
        }
    }

    private JSONObject getJsonEntry(Integer metaSigningId) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{metaSigningId}, this, patchRedirect, false, 7116);
        if (proxy.isSupported) {
            return (JSONObject) proxy.result;
        }
        // Returns null when the map is null or empty, the id is absent, the value is empty, or the
        // text is not a JSON object.
        if (signingBlockValues == null || signingBlockValues.size() == 0) {
            return null;
        }

        if (!signingBlockValues.containsKey(metaSigningId)) {
            return null;
        }

        String value = signingBlockValues.get(metaSigningId);
        if (TextUtils.isEmpty(value)) {
            return null;
        }

        try {
            return new JSONObject(value);
        } catch (JSONException e) {
            return null;
        }
    }

    private String readChannelFromProperties() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{}, this, patchRedirect, false, 7117);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // Null when the key is absent, which makes getChannel fall back to "local".
        if (properties == null || !properties.containsKey(META_UMENG_CHANNEL)) {
            return null;
        } else {
            return properties.getProperty(META_UMENG_CHANNEL);
        }
    }

    private String readReleaseBuildFromConfig() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{}, this, patchRedirect, false, 7112);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        JSONObject jsonEntry = getJsonEntry(META_SIGNING_ID);

        if (jsonEntry == null) {
            return null;
        } else {
            return jsonEntry.optString(RELEASE_BUILD, "");
        }
    }

    private String readReleaseBuildFromProperties() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{}, this, patchRedirect, false, 7119);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        if (properties == null) {
            return null;
        } else {
            // A missing key gives "", which getReleaseBuild then returns.
            return properties.getProperty(RELEASE_BUILD, "");
        }
    }

    public static ChangeQuickRedirect patchRedirect;
}
