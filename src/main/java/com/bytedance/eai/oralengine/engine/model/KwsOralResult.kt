/*
 * Result of keyword recognition: each detected keyword with its score.
 */
package com.bytedance.eai.oralengine.engine.model

data class KwsOralResult(
    //关键词识别结果（关键词得分）
    var kwsWordDetails: List<KwsWordDetail> = emptyList()
) : BaseOralResult() {

}
