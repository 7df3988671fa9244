package com.bytedance.eai.settings.config

import com.bytedance.eai.launcher.BackendAppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The settings SDK's request service fetches /service/settings/v3/ from the settings host setting. */
class SettingsRequestServiceTest : BackendAppTest() {

    @Test
    fun fetchReturnsTheServersSettings() {
        val answer = SettingsRequestService().a()

        assertTrue(answer.a)
        val common = answer.b.a.getJSONObject("eai_common_config")
        assertEquals(60, common.getInt("max_study_minutes"))
    }
}
