/*
 * Calls ClientApi endpoints built by ApiFactory and awaited with Call.await() against the backend
 * that BackendAppTest sets up. awaitOnMain bridges each suspend call into the blocking test: it
 * starts the coroutine, then turns the Robolectric main looper until a result or failure arrives.
 * The tests cover three cases: a response decoded into its sections, grading of an exercise
 * answer, and a server refusal surfacing as ApiError.
 */
package com.bytedance.eai.xspace.network

import android.os.Looper
import backend.BackendServer
import com.bytedance.eai.launcher.BackendAppTest
import com.bytedance.eai.network.ApiError
import com.bytedance.edu.campai.model.nano.ReqOfCreateOrder
import com.bytedance.edu.campai.model.nano.ReqOfReportLessonExerciseAnswer
import com.bytedance.edu.campai.model.nano.TestAnswerV2
import com.bytedance.edu.campai.model.nano.UserChoiceAnswer
import com.bytedance.edu.campai.model.nano.UserLessonStudyRequestContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** ClientApi calls made through ApiFactory and Call.await() against the backend stand-in. */
class ClientApiBackendTest : BackendAppTest() {

    /** Runs block as the app's coroutines do, turning the main looper that delivers the calls' results. */
    @OptIn(kotlinx.coroutines.DelicateCoroutinesApi::class)
    private fun <T> awaitOnMain(block: suspend () -> T): T {
        // Stays null until the coroutine ends. A Result carries either the value or the thrown
        // exception back to the test thread.
        var result: Result<T>? = null
        // Unconfined starts block right here on the test thread and resumes it wherever the await
        // completes, so no dispatcher needs pumping.
        GlobalScope.launch(Dispatchers.Unconfined) { result = runCatching { block() } }
        // Allows 10 000 ms in total before giving up.
        val deadline = System.currentTimeMillis() + 10_000
        while (result == null && System.currentTimeMillis() < deadline) {
            // Idling the main looper runs the queued callbacks that deliver the call's result. The
            // short sleep leaves background work time between passes.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        // fail throws, so the cast to Nothing only satisfies the elvis type. getOrThrow rethrows
        // any exception from block, such as ApiError, to the caller.
        return (result ?: fail("no answer in 10 s") as Nothing).getOrThrow()
    }

    @Test
    fun callReachesTheServerAndDecodesItsMessage() {
        val mine = awaitOnMain { ApiFactory.newClientApi.mine().await() }

        assertEquals(0, mine.errNo)
        // Sections are picked by sectionType: 3 holds the banner section and 2 the list section in
        // this response.
        val banner = mine.sections.first { it.sectionType == 3 }.bannerSection
        assertTrue(banner.banners[0].schema.startsWith("//game/arena"))
        // The image URL begins with the server's base URL, so it was built by that server.
        assertTrue(banner.banners[0].image.imageUrl.startsWith(BackendServer.baseUrl()))
        val list = mine.sections.first { it.sectionType == 2 }.myListItemSection
        assertEquals("金币商城", list.myListItems[0].title)
    }

    /**
     * Builds an answer report for lesson 5001 with one choice answer to exercise 3001 (type 1001),
     * selecting the given option.
     */
    private fun answer(option: Long) = ReqOfReportLessonExerciseAnswer().apply {
        studyReqContext = UserLessonStudyRequestContext().setLessonId(5001)
        testAnswers = arrayOf(TestAnswerV2().setExerciseId(3001).setExerciseType(1001).apply {
            choiceAnswer = UserChoiceAnswer().apply { userAnswers = longArrayOf(option) }
        })
    }

    @Test
    fun rightAndWrongAnswersAreGradedDifferently() {
        // Each report gets its own awaitOnMain, so the two run one after the other.
        val right = awaitOnMain { ApiFactory.newClientApi.reportLessonExerciseAnswer(answer(1)).await() }
        val wrong = awaitOnMain { ApiFactory.newClientApi.reportLessonExerciseAnswer(answer(2)).await() }

        // Exercise 3001's key is option 1; its reward is 5 coins when right and 1 when wrong.
        assertEquals(5, right.exerciseRewardCoins[3001L])
        assertEquals(1, wrong.exerciseRewardCoins[3001L])
    }

    @Test
    fun serverRefusalReachesTheCallerAsApiErrorWithItsTips() {
        // Goods SKU 999999 does not exist on the server, so the order must be refused.
        val order = ReqOfCreateOrder().setPlatform(1).setPayType(19).setGoodsSkuId(999999)
        try {
            awaitOnMain { ApiFactory.newClientApi.appCreateOrder(order).await() }
            fail("an order for goods that do not exist went through")
        } catch (e: ApiError) {
            // The server's error number and tips arrive as ApiError fields, not as a normal
            // response.
            assertEquals(15301, e.mErrorCode)
            assertEquals("商品不存在", e.mErrorTips)
        }
    }
}
