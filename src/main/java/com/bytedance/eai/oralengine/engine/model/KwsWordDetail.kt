package com.bytedance.eai.oralengine.engine.model

//关键词识别结果详情
data class KwsWordDetail(
    var keyWord: String = "",
    var score: Double = 0.0
)
