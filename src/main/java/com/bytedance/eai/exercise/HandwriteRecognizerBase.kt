/*
 * A default ExerciseContext base. Its handwriting recognition ignores the request and returns a
 * new empty RespOfOcrHandWriteAns, and its prepare and release do nothing.
 */
package com.bytedance.eai.exercise

import com.bytedance.edu.campai.model.nano.ReqOfOcrHandWriteAns
import com.bytedance.edu.campai.model.nano.RespOfOcrHandWriteAns

abstract class HandwriteRecognizerBase : ExerciseContext {
    override suspend fun recognizeHandwriting(param: ReqOfOcrHandWriteAns): RespOfOcrHandWriteAns {
        return RespOfOcrHandWriteAns()
    }

    override fun prepare() {

    }

    override fun release() {

    }

}
