/*
 * Exercises the effect manager and the downloadable model support against the local BackendServer,
 * which starts before each test and stops after it so every test gets its own server and base URL.
 * The json field adapts the app's JsonConverter into a FetchConfig, and effectConfig builds an
 * EffectConfig from the app's files dir, the HttpStreamFetcher method and that adapter. One test
 * checks that initialize depends on interceptors being present. Another builds a model config
 * pointing at the server and waits for fetchModelConfig's task. The last test stores and reads a
 * value through a DelegatingEffectCache over a disk LRU cache.
 */
package com.ss.android.ugc.effectmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import bolts.Task;
import com.bytedance.eai.ve.effect.HttpStreamFetcher;
import com.bytedance.eai.ve.effect.JsonConverter;
import com.ss.android.ugc.effectmanager.common.cache.DelegatingEffectCache;
import com.ss.android.ugc.effectmanager.common.cache.NewEffectDiskLruCache;
import com.ss.android.ugc.effectmanager.common.config.FetchConfig;
import com.ss.android.ugc.effectmanager.core.chain.interceptor.Interceptor;
import com.ss.android.ugc.effectmanager.host.api.model.EffectSource;
import com.ss.android.ugc.effectmanager.model.ModelInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.InputStream;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executors;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class DownloadableModelSupportTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /** The app's effect JSON converter, as the SDK's converter. */
    private final FetchConfig json = new FetchConfig() {
        // Both overloads pass their arguments straight to the matching overload on
        // JsonConverter.INSTANCE.
        @Override
        public <T> String a(T o) {
            return JsonConverter.INSTANCE.a(o);
        }

        @Override
        public <T> T a(InputStream in, Class<T> c) {
            return JsonConverter.INSTANCE.a(in, c);
        }
    };
    private String base;

    @Before
    public void setUp() { base = BackendServer.start(); }

    @After
    public void tearDown() { BackendServer.stop(); }

    /**
     * With withInterceptor set, the list holds one interceptor that returns its argument
     * unchanged; without it, null is passed, which the first test expects initialize to reject.
     */
    private EffectConfig effectConfig(boolean withInterceptor) {
        return new EffectConfig.Builder().setAppContext(app).setEffectDir(new File(app.getFilesDir(), "effect"))
                .setCache(HttpStreamFetcher.INSTANCE::a).setLogger(json)
                .setInterceptors(withInterceptor ? Collections.<Interceptor>singletonList(r -> r) : null).build();
    }

    /** The effect manager starts with a complete config and refuses one without interceptors. */
    @Test
    public void effectManagerInitialises() {
        assertTrue(new EffectManager().initialize(effectConfig(true)));
        // A fresh EffectManager is used here, so the false result comes from the config and not
        // from the earlier call.
        assertFalse(new EffectManager().initialize(effectConfig(false)));
    }

    /** The model support fetches the model config the effects host serves for its SDK version. */
    @Test
    public void modelConfigComesFromTheEffectsHost() throws Exception {
        // The builder is given the cache dir's models path as its channel, the server's base URL
        // as its only effect source, a single-thread executor, and a full effectConfig(true) as
        // its downloader.
        DownloadableModelSupport.init(new DownloadableModelConfig.Builder()
                .setAssetManager(app.getAssets()).setChannel(new File(app.getCacheDir(), "models").getPath())
                .setEffectConfig(HttpStreamFetcher.INSTANCE::a).addEffects(List.of(new EffectSource(base)))
                .setListener(json).setExecutor(Executors.newSingleThreadExecutor()).setDeviceType("robolectric")
                .setSdkVersion("9.0").setAppVersion("1.0").setAppId("1").setDownloader(effectConfig(true)).build());
        Task<ModelConfigResult> task = DownloadableModelSupport.getInstance().fetchModelConfig();
        // waitForCompletion blocks the test thread until the task ends, so getResult below is read
        // only after the fetch is done.
        task.waitForCompletion();
        // The served config must list one face_detect model with version "2.1" and one hand_detect
        // model.
        List<ModelInfo> face = task.getResult().models.get("face_detect");
        assertEquals(1, face.size());
        assertEquals("2.1", face.get(0).version);
        assertEquals(1, task.getResult().models.get("hand_detect").size());
    }

    /** A value stored through the delegating cache is kept by the cache it wraps and read back. */
    @Test
    public void theDelegatingCacheKeepsWhatIsStoredThroughIt() throws Exception {
        // The disk cache lives in the cache dir's effects folder and is reached only through the
        // delegating wrapper.
        DelegatingEffectCache cache = new DelegatingEffectCache(new NewEffectDiskLruCache(new File(app.getCacheDir(), "effects").getPath()));
        // 3 equals the length of "[1]", which is three characters and also three UTF-8 bytes.
        assertEquals(3, cache.putValue("list", "[1]"));
        assertTrue(cache.contains("list"));
        // try-with-resources closes the cache's stream after the bytes are read back.
        try (InputStream in = cache.get("list")) {
            assertEquals("[1]", new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8));
        }
    }
}
