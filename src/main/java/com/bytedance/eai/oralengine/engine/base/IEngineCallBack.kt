/*
 * Events an engine reports to its caller. The type is contravariant, so a callback written for a
 * broader result type is also accepted.
 */
package com.bytedance.eai.oralengine.engine.base

import com.bytedance.eai.oralengine.engine.model.IOralResult

interface IEngineCallBack <in result: IOralResult> {

    fun onStartRecord()

    fun onRecognizingTimeOut()

    fun onStopRecord()

    fun onStartRecognizing()

    /**
     *  validRecord表示录音是即有效
     */
    fun onSuccess(validRecord: Boolean, data: result)

    fun onError(errorCode : Int, errorMsg : String)
}
