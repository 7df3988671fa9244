/*
 * Checks CaptchaVerifier without starting the app. The init call must return true for the
 * application. Verifying challenge 1105 must then call only the callback's b method once the main
 * looper idles. The logged query must carry the type, the action and the challenge code.
 */
package com.bytedance.eai.account.config2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ss.android.a.a.a_2;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** A captcha asked by the account SDK builds its challenge query through the bdturing query builders and answers not verified. */
@RunWith(RobolectricTestRunner.class)
public class CaptchaVerifierTest {
    @Test
    public void verificationBuildsChallengeQueryAndIsNotVerified() {
        CaptchaVerifier verifier = new CaptchaVerifier();
        assertTrue(verifier.a(RuntimeEnvironment.getApplication()));
        List<String> answers = new ArrayList<>();
        verifier.a(1105, new a_2.a_3() {
            @Override
            public void a() {
                answers.add("verified");
            }

            @Override
            public void b() {
                answers.add("not verified");
            }
        });
        // The answer list is read only after the main looper has run its pending tasks; before
        // that it may still be empty.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("not verified"), answers);
        String log = ShadowLog.getLogsForTag("BdTuringStandIn").get(0).msg;
        assertTrue(log, log.contains("type=2&action=verify") && log.contains("challenge_code=1105"));
    }
}
