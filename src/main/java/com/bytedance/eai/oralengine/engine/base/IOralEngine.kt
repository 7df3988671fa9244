/*
 * Engine lifecycle: set the callback, start recording with the target content, then stop, cancel
 * or destroy. stopRecord defaults isValid to false.
 */
package com.bytedance.eai.oralengine.engine.base

import com.bytedance.eai.oralengine.engine.model.IOralResult

interface IOralEngine<result : IOralResult> {

    fun setEngineCallBack(callBack : IEngineCallBack<result>)

    fun startRecord(targetContent : String)

    fun stopRecord(isValid : Boolean = false)

    fun cancelRecord()

    fun isRecording() : Boolean

    fun destroy()
}
