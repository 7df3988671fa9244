package com.bytedance.eai.course

import com.bytedance.eai.xspace.network.ApiFactory
import com.bytedance.eai.xspace.network.await
import com.bytedance.edu.campai.model.nano.ReqOfStartCompositeTest
import com.bytedance.edu.campai.model.nano.ReqOfSubmitCompositeTestAnswer
import com.bytedance.edu.campai.model.nano.RespOfStartCompositeTest
import com.bytedance.edu.campai.model.nano.RespOfSubmitCompositeTestAnswer

/**
 * The placement test's server calls. Each call suspends until the reply arrives; a refusal
 * (errNo != 0) is thrown as ApiError with the server's tips, any other failure as it happened.
 */
class DiagnosisRepository {

    /** Starts the test, or continues the one in progress: the current plugin and those after it. */
    suspend fun startCompositeTest(req: ReqOfStartCompositeTest): RespOfStartCompositeTest {
        return ApiFactory.newClientApi.startCompositeTestProgress(req).await()
    }

    /** Submits the current plugin's answers (none for a video) and gets the next plugin or the end. */
    suspend fun submitCompositeTestAnswer(req: ReqOfSubmitCompositeTestAnswer): RespOfSubmitCompositeTestAnswer {
        return ApiFactory.newClientApi.submitCompositeTestAnswer(req).await()
    }
}
