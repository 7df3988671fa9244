/*
 * Starts the backend before each test and stops it after, so every test talks to a fresh server.
 * The base URL returned by BackendServer.start is kept and prefixed to the search path. The test
 * searches the default panel for the keyword cat and checks which effects come back and in what
 * order.
 */
package com.bytedance.eai.ve.effect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ss.android.ugc.effectmanager.common.a_2;
import com.ss.android.ugc.effectmanager.effect.model.Effect;
import com.ss.android.ugc.effectmanager.effect.model.net.EffectListResponse;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class EffectSearchTest {
    private String base;

    @Before
    public void setUp() { base = BackendServer.start(); }

    @After
    public void tearDown() { BackendServer.stop(); }

    /** The app's effect network client and converter fetch and read an effect search of the effect API. */
    @Test
    public void searchReturnsTheServedEffects() throws Exception {
        // The search asks for the default panel from cursor 0, with a count of 10.
        a_2 request = new a_2("GET", base + "/effect/api/search?panel=default&keyword=cat&cursor=0&count=10");
        EffectListResponse response;
        // try-with-resources closes the fetched stream once it has been read into
        // EffectListResponse, even if reading throws.
        try (InputStream in = HttpStreamFetcher.INSTANCE.a(request)) {
            response = JsonConverter.INSTANCE.a(in, EffectListResponse.class);
        }
        assertTrue(response.isValid());
        List<String> names = new ArrayList<>();
        for (Effect e : response.effects) names.add(e.effectId + " " + e.name);
        // Each effect is reduced to "id name", so the assertion checks both fields, the number of
        // effects, and their order.
        assertEquals(List.of("e1 Cat ears", "e3 Cat whiskers"), names);
    }
}
