package com.bytedance.eai.interact

import android.os.Looper
import com.bytedance.eai.account.LoginSteps
import com.bytedance.eai.interact.model.InteractComponentState
import com.bytedance.eai.launcher.StartPathTest
import com.bytedance.eai.plugin.findPage
import com.bytedance.sdk.bridge.BridgeCore
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/**
 * The controller drives the courseware page through the engine's render view: a page switch sends
 * the page its play state and new index, the page's swipe report makes it the current page, and a
 * quiz-info request asks the page for that page's quiz.
 */
class InteractComponentManagerTest : StartPathTest() {
    @Test
    fun switchPageDrivesThePageAndItsSwipeReportMakesItCurrent() {
        LoginSteps.holdApplication()
        InteractComponentManager.initialize(app, "42", true, null) { _, _ -> null }
        InteractComponentManager.loadData("http://127.0.0.1:1/static/page/slide.html", "http://127.0.0.1:1/static/page/s.json", 0)
        val page = findPage(InteractComponentManager.getInteractView())!!
        val controller = InteractComponentManager.controller

        controller.switchPage(3)
        val sent = shadowOf(page).lastEvaluatedJavascript
        assertTrue(sent, sent.contains("lego.onPageChange") && sent.contains("\"index\":3"))

        BridgeCore.handleMessage(page, JSONObject().put("func", "lego.pageSwipe")
            .put("params", JSONObject().put("page_index", 3).put("status", "success").put("code", "")).toString())
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(3, controller.pageIndex)
        assertEquals(InteractComponentState.LOAD_SUCCESS, controller.state)

        controller.requestQuizInfo()
        val asked = shadowOf(page).lastEvaluatedJavascript
        assertTrue(asked, asked.contains("lego.onQuizInfo") && asked.contains("\"page_index\":3"))
        InteractComponentManager.reset()
    }
}
