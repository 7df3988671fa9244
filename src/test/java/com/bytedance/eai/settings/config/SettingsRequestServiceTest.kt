package com.bytedance.eai.settings.config

import backend.BackendServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The settings SDK's request service fetches /service/settings/v3/ from the settings host setting. */
@RunWith(RobolectricTestRunner::class)
class SettingsRequestServiceTest {
    @Before
    fun startBackend() {
        BackendServer.start()
    }

    @After
    fun stopBackend() {
        BackendServer.stop()
    }

    @Test
    fun fetchReturnsTheServersSettings() {
        val answer = SettingsRequestService().a()

        assertTrue(answer.a)
        val common = answer.b.a.getJSONObject("eai_common_config")
        assertEquals(60, common.getInt("max_study_minutes"))
    }
}
