/*
 * Turns the JSON text returned by the evaluation engine into VoiceTestResponse objects, with one
 * public converter for each test kind: phonetic, word with or without phonetic notation, and
 * sentence. Each converter first calls convertCommon for the shared fields. It then parses the
 * text again and fills its own scores and word list through private helpers, and the word helpers
 * pass each word object on to getWordPhones. Exceptions are reported to ExceptionMonitor and
 * swallowed, so a response keeps whatever fields were filled before the failure. For sentences, an
 * optional keyPoint from the request selects all-or-nothing checks over the per-word details, and
 * these checks produce surveyScore.
 */
package com.renrazo.oralengine.voicetest2

import com.bytedance.article.common.monitor.stack.ExceptionMonitor
import com.renrazo.oralengine.voicetest.EnScoreMap
import kotlin.math.roundToInt
import org.json.JSONArray
import org.json.JSONObject

object ChivoxConverter {

    /**
     * Fills the fields every test kind shares: the raw text and path, which become an empty string
     * when null, the fixed engine name, and refText and coreType copied from the request. The
     * parsed fields are set only when jsonText is non-null and parses. A parse failure is reported
     * and leaves code and the parsed fields untouched.
     */
    private fun convertCommon(
        jsonText: String?,
        path: String?,
        request: VoiceTestRequest
    ): VoiceTestResponse {
        val response = VoiceTestResponse()
        response.rawJsonText = jsonText ?: ""
        response.filePath = path ?: ""
        response.engineName = "chisheng"

        response.refText = request.refText
        response.coreType = request.coreType

        if (jsonText != null) {
            try {
                val rootObject = JSONObject(jsonText)
                // code becomes 0 only after the text has parsed as a JSON object.
                response.code = 0
                response.requestId = rootObject.optString("recordId")
                // Read from result.wavetime, and 0 when result is absent.
                response.totalTime =
                    rootObject.optJSONObject("result")?.optLong("wavetime") ?: 0L
                response.audioUrl = rootObject.optString("audioUrl", "")
            } catch (e: Throwable) {
                ExceptionMonitor.ensureNotReachHere(e)
            }
        }

        return response
    }

    /**
     * 音素测试的返回结果转换
     */
    fun convertPhonetic(
        jsonText: String?,
        path: String?,
        request: VoiceTestRequest
    ): VoiceTestResponse {
        // This converter reads result with optJSONObject, unlike the word and sentence converters,
        // so a missing result yields overall 0 instead of an exception.
        val response = convertCommon(jsonText, path, request)

        if (jsonText != null) {
            try {
                val rootObject = JSONObject(jsonText)
                val resultObject = rootObject.optJSONObject("result")
                response.overall = resultObject?.optInt("overall", 0) ?: 0
            } catch (e: Throwable) {
                ExceptionMonitor.ensureNotReachHere(e)
            }
        }

        return response
    }

    /**
     * 带音标词的返回结果转换
     */
    fun convertWordPron(
        jsonText: String?,
        path: String?,
        request: VoiceTestRequest
    ): VoiceTestResponse {
        val response = convertCommon(jsonText, path, request)

        if (jsonText != null) {
            try {
                val rootObject = JSONObject(jsonText)
                // getJSONObject throws when result is missing. The catch then leaves overall and
                // words unset, while the common fields stay filled.
                val resultObject = rootObject.getJSONObject("result")

                response.overall = resultObject.optInt("overall", 0)
                // Here details is an object holding a word array, unlike the details array read by
                // the other word helpers.
                response.words = getWordListForWordPron(resultObject)
            } catch (e: Throwable) {
                ExceptionMonitor.ensureNotReachHere(e)
            }
        }

        return response
    }

    /**
     * 不带音标词的返回结果转换
     */
    fun convertWordNormal(
        jsonText: String?,
        path: String?,
        request: VoiceTestRequest
    ): VoiceTestResponse {
        val response = convertCommon(jsonText, path, request)

        if (jsonText != null) {
            try {
                val rootObject = JSONObject(jsonText)
                val resultObject = rootObject.getJSONObject("result")

                response.overall = resultObject.optInt("overall", 0)
                response.words = getWordListForWordNormal(resultObject)
            } catch (e: Throwable) {
                ExceptionMonitor.ensureNotReachHere(e)
            }
        }

        return response
    }

    /**
     * 单句的返回结果转换
     */
    fun convertSentence(
        jsonText: String?,
        path: String?,
        request: VoiceTestRequest
    ): VoiceTestResponse {
        val response = convertCommon(jsonText, path, request)

        if (jsonText != null) {
            try {
                val rootObject = JSONObject(jsonText)
                val resultObject = rootObject.getJSONObject("result")

                // Fluency is read from the root object, not from result, because the helper also
                // inspects params.request.coreType.
                response.fluency = getFluencyFromResultJson(rootObject)
                resultObject?.let {
                    response.accuracy = it.optInt("pron", 0)
                    response.integrity = it.optInt("integrity", 0)
                    // overall is read as a double and rounded, e.g. 85.5 becomes 86, whereas
                    // accuracy and integrity are read with optInt.
                    response.overall = getSentenceRawScore(it).roundToInt()
                    // surveyScore is written only when the request names a keyPoint. Otherwise it
                    // is left as the response already had it.
                    if (request.keyPoint.isNotEmpty()) {
                        response.surveyScore =
                            getSentenceKeyPointScore(it, request.keyPoint).roundToInt()
                    }
                    response.words = getWordList(it)
                }
            } catch (e: Throwable) {
                ExceptionMonitor.ensureNotReachHere(e)
            }
        }

        return response
    }

    /**
     * 获取单句原始总分
     */
    private fun getSentenceRawScore(result: JSONObject): Double {
        // Falls back to 0.0 when overall is missing or not numeric.
        try {
            return result.optDouble("overall", 0.0)
        } catch (e: Throwable) {
            ExceptionMonitor.ensureNotReachHere(e)
        }

        return 0.0
    }

    /**
     * 获取单句包含关键动作合成的总分
     */
    private fun getSentenceKeyPointScore(result: JSONObject, keyPoint: String): Double {
        // Starts at 100. This is also the result when details is missing or empty, or when
        // keyPoint matches none of the labels below.
        var finalScore = 100.0
        try {
            val details = result.optJSONArray("details")
            if (keyPoint.isEmpty() || details == null || details.length() == 0) {
                return finalScore
            }
            // Each label picks one or two all-or-nothing checks over details, and combined labels
            // average two of them. For example, a pitch score of 100 and a stress score of 0 give
            // 0.5 * 100 + 0.5 * 0 = 50, which the caller rounds to 50.
            when (keyPoint) {
                // 降调+重读
                "降调+重读" -> {
                    finalScore = 0.5 * getPitchDownScore(details) + 0.5 * getFocusWordScore(details)
                }
                // 升调+重读
                "升调+重读" -> {
                    finalScore = 0.5 * getPitchUpScore(details) + 0.5 * getFocusWordScore(details)
                }
                // 重读
                "重读" -> {
                    finalScore = getFocusWordScore(details)
                }
                // 升调
                "升调" -> {
                    finalScore = getPitchUpScore(details)
                }
                // 降调
                "降调" -> {
                    finalScore = getPitchDownScore(details)
                }
                // 中插
                "中插" -> {
                    // Four labels share getLinkingScore and therefore always score identically for
                    // the same details.
                    finalScore = getLinkingScore(details)
                }
                // 停顿
                "停顿" -> {
                    finalScore = getPauseScore(details)
                }
                // 失爆
                "失爆" -> {
                    finalScore = getLinkingScore(details)
                }
                // 连读
                "连读" -> {
                    finalScore = getLinkingScore(details)
                }
                // 叠合
                "叠合" -> {
                    finalScore = getLinkingScore(details)
                }
            }
        } catch (e: Throwable) {
            ExceptionMonitor.ensureNotReachHere(e)
        }
        return finalScore
    }

    /**
     * 降调
     */
    private fun getPitchDownScore(details: JSONArray): Double {
        try {
            // Returns 0 as soon as any entry has a nonzero tonescore, and a missing tonescore
            // counts as 0. Otherwise it returns 100. If an entry is not a JSON object, the cast
            // throws, and after reporting the method returns 100.
            for (i in 0 until details.length()) {
                val detailObject = details[i] as JSONObject
                val tonescore = detailObject.optInt("tonescore")
                if (tonescore != 0) {
                    return 0.0
                }
            }
        } catch (e: Throwable) {
            ExceptionMonitor.ensureNotReachHere(e)
        }
        return 100.0
    }

    /**
     * 升调
     */
    private fun getPitchUpScore(details: JSONArray): Double {
        try {
            // Every entry must have toneref equal to tonescore. The first mismatch gives 0, and an
            // empty array gives 100.
            for (i in 0 until details.length()) {
                val detailObject = details[i] as JSONObject
                val toneref = detailObject.optInt("toneref")
                val tonescore = detailObject.optInt("tonescore")
                if (toneref != tonescore) {
                    return 0.0
                }
            }
        } catch (e: Throwable) {
            ExceptionMonitor.ensureNotReachHere(e)
        }
        return 100.0
    }

    /**
     * 连读
     */
    private fun getLinkingScore(details: JSONArray): Double {
        try {
            // Uses the same all-or-nothing rule, comparing conn_ref with conn_type. Both default
            // to 0 when absent, so an entry lacking both passes.
            for (i in 0 until details.length()) {
                val detailObject = details[i] as JSONObject
                val connRef = detailObject.optInt("conn_ref")
                val connType = detailObject.optInt("conn_type")
                if (connRef != connType) {
                    return 0.0
                }
            }
        } catch (e: Throwable) {
            ExceptionMonitor.ensureNotReachHere(e)
        }
        return 100.0
    }

    /**
     * 重音
     */
    private fun getFocusWordScore(details: JSONArray): Double {
        try {
            // Compares stressref with stressscore for each entry, and a single mismatch gives 0.
            for (i in 0 until details.length()) {
                val detailObject = details[i] as JSONObject
                val stressRef = detailObject.optInt("stressref")
                val stressScore = detailObject.optInt("stressscore")
                if (stressRef != stressScore) {
                    return 0.0
                }
            }
        } catch (e: Throwable) {
            ExceptionMonitor.ensureNotReachHere(e)
        }
        return 100.0
    }

    /**
     * 停顿
     */
    private fun getPauseScore(details: JSONArray): Double {
        try {
            // The range stops one short of the end, so the last entry's senseref and sensescore
            // are never compared. With a single entry the loop does not run and the score is 100.
            for (i in 0 until details.length() - 1) {
                val detailObject = details[i] as JSONObject
                val senseRef = detailObject.optInt("senseref")
                val senseScore = detailObject.optInt("sensescore")
                if (senseRef != senseScore) {
                    return 0.0
                }
            }
        } catch (e: Throwable) {
            ExceptionMonitor.ensureNotReachHere(e)
        }
        return 100.0
    }

    /**
     * 单句的单词列表
     */
    private fun getWordList(result: JSONObject): MutableList<VoiceTestResponseWord> {
        val wordList = mutableListOf<VoiceTestResponseWord>()
        try {
            // A missing details array returns the empty list.
            val details = result.optJSONArray("details") ?: return wordList
            for (i in 0 until details.length()) {
                val word = VoiceTestResponseWord()
                val detailObj = details.optJSONObject(i)
                // Entries that are not objects are skipped, so the list can be shorter than
                // details and positions need not line up.
                detailObj?.let {
                    // The word score is rounded from a double, e.g. 72.6 becomes 73.
                    word.score = it.optDouble("score", 0.0).roundToInt()
                    word.startIndex = it.optInt("beginindex")
                    word.endIndex = it.optInt("endindex")
                    word.startTime = it.optLong("start")
                    word.endTime = it.optLong("end")
                    word.refWord = it.optString("char")
                    word.phones = getWordPhones(it)
                    wordList.add(word)
                }
            }
        } catch (e: Throwable) {
            ExceptionMonitor.ensureNotReachHere(e)
        }

        return wordList
    }

    /**
     * 带音标词
     */
    private fun getWordListForWordPron(result: JSONObject): MutableList<VoiceTestResponseWord> {
        val wordList = mutableListOf<VoiceTestResponseWord>()
        try {
            val details = result.optJSONObject("details") ?: return wordList
            val words = details.optJSONArray("word") ?: return wordList
            for (i in 0 until words.length()) {
                val word = VoiceTestResponseWord()
                val wordObj = words.optJSONObject(i)
                wordObj?.let {
                    // This kind sets only times, name and phones, with no word score or indices.
                    word.startTime = it.optLong("start")
                    word.endTime = it.optLong("end")
                    word.refWord = it.optString("name")
                    word.phones = getWordPhones(it)
                    wordList.add(word)
                }
            }
        } catch (e: Throwable) {
            ExceptionMonitor.ensureNotReachHere(e)
        }

        return wordList
    }

    /**
     * 不带音标词
     */
    private fun getWordListForWordNormal(result: JSONObject): MutableList<VoiceTestResponseWord> {
        val wordList = mutableListOf<VoiceTestResponseWord>()

        try {
            val details = result.optJSONArray("details") ?: return wordList
            for (i in 0 until details.length()) {
                val word = VoiceTestResponseWord()
                val detailObj = details.optJSONObject(i)
                detailObj?.let {
                    word.startTime = it.optLong("start")
                    word.endTime = it.optLong("end")
                    word.refWord = it.optString("char")
                    // optInt truncates a fractional score, e.g. 87.9 becomes 87, whereas
                    // getWordList rounds the same value to 88.
                    word.score = it.optInt("score", 0)
                    word.phones = getWordPhones(it)
                    wordList.add(word)
                }
            }
        } catch (e: Throwable) {
            ExceptionMonitor.ensureNotReachHere(e)
        }

        return wordList
    }

    /**
     * Builds the phone list of one word, mapping lab and rec through a fresh EnScoreMap.
     * getJSONArray throws when phone is missing, so such a word gets an empty list. An exception
     * partway through returns the phones collected so far.
     */
    private fun getWordPhones(word: JSONObject): MutableList<VoiceTestResponsePhone> {
        val phoneList = mutableListOf<VoiceTestResponsePhone>()
        try {
            val enScoreMap = EnScoreMap()
            val phones = word.getJSONArray("phone")
            for (i in 0 until phones.length()) {
                val phoneObj = phones.optJSONObject(i)
                phoneObj?.let {
                    val phone = VoiceTestResponsePhone()
                    // Any positive is_err marks the phone as wrong. An absent is_err reads as 0
                    // and is not an error.
                    phone.error = it.optInt("is_err", 0) > 0
                    phone.refPhone = enScoreMap.getValueFromChivox(it.optString("lab"))
                    phone.recPhone = enScoreMap.getValueFromChivox(it.optString("rec"))
                    phone.score = it.optInt("score", 0)
                    phoneList.add(phone)
                }
            }
        } catch (e: Throwable) {
            ExceptionMonitor.ensureNotReachHere(e)
        }

        return phoneList
    }

    /**
     * Decides where fluency lives based on the request's coreType under params.
     */
    private fun getFluencyFromResultJson(json: JSONObject): Int {
        try {
            val resultObj = json.optJSONObject("result")
            val paramsObj = json.optJSONObject("params")
            val requestObj = paramsObj?.optJSONObject("request")
            val coreType = requestObj?.optString("coreType")
            val isSentenceEvl =
                paramsObj != null && requestObj != null && coreType != null && coreType == "en.sent.score"
            // With coreType en.sent.score, fluency is an object and its overall is used, so
            // {"fluency":{"overall":80}} gives 80. For any other coreType, fluency is read as a
            // plain number, and an object there gives 0.
            val fluency = when {
                isSentenceEvl -> {
                    resultObj?.optJSONObject("fluency")?.optInt("overall", 0) ?: 0
                }
                resultObj != null -> {
                    resultObj.optInt("fluency", 0)
                }
                else -> 0
            }
            return fluency
        } catch (e: Throwable) {
            ExceptionMonitor.ensureNotReachHere(e)
        }
        return 0
    }
}
