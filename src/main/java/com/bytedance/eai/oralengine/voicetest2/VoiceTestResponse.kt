/*
 * Holds one speech evaluation result as a mutable data class. It carries the request id and source
 * audio, the engine and core type used, the total time, four integer scores plus a survey score,
 * nested lists of per-item results, words, keywords and ASR recognitions, and an addition object.
 * Every property has a default, so an empty instance can be built and then filled field by field.
 * The raw JSON text is kept next to the parsed fields.
 */
package com.bytedance.eai.oralengine.voicetest2

/**
 * Each default expression is evaluated per construction, so separate instances never share a
 * default list or nested object. The generated copy() is shallow, though: a copy shares its lists
 * and nested objects with the source. The list properties are typed as read-only List, so callers
 * change them by assigning a new list through the var.
 */
data class VoiceTestResponse(
    var code: Int = 0,                                                                                       // 返回码
    var rawJsonText: String = "",                                                                            // 原始 JSON 的字符串
    var requestId: String = "",                                                                              // 评测请求 id
    var refText: String = "",                                                                                // 评测文本
    var filePath: String = "",                                                                               // 评测音频的本地地址
    var audioUrl: String = "",                                                                               // 评测音频的 URL
    var engineName: String = "",                                                                             // 引擎名称
    var coreType: Int = 0,                                                                                   // 评测内核类型
    var totalTime: Long = 0,                                                                                 // 总评测时间
    var fluency: Int = 0,                                                                                    // 流利度
    var accuracy: Int = 0,                                                                                   // 准确度
    var integrity: Int = 0,                                                                                  // 完整度
    var overall: Int = 0,                                                                                    // 综合评测结果
    var surveyScore: Int = 0,                                                                                // 问诊评测结果
    var evalCaptResults: List<VoiceTestResponseEvalCaptResult> = mutableListOf(),                            // 评测结果列表
    var sqaResult: VoiceTestResponseSqaResult = VoiceTestResponseSqaResult(),                                // SQA 结果
    var words: List<VoiceTestResponseWord> = mutableListOf(),                                                // 单词列表
    var keywords: List<VoiceTestResponseKeyword> = mutableListOf(),                                          // 关键词列表
    var asrRecognizeResult: List<VoiceTestResponseRecognizeResult> = mutableListOf(),                        // ASR 返回识别结果
    var addition: VoiceTestResponseAddition = VoiceTestResponseAddition()                                    // 额外的信息内容
)
