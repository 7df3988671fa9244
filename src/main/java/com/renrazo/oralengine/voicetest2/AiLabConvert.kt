/*
 * Turns the JSON text returned by the AILab speech evaluation service into VoiceTestResponse
 * objects for three kinds of test: phonetic, single-word pronunciation and sentence. Each public
 * convert method first calls convertCommon to fill the request-derived and top-level fields, then
 * parses the text again for its own scores and rounds the doubles to Ints. Word and phone lists
 * come from the accuracy_details array through getWordList. Optional survey scores come from
 * key-point or phoneme lookups that return -1.0 for "no result", so the caller can fall back to
 * the overall score. The cluster value "ez_pronun" changes where the overall and phone scores are
 * read and which error threshold applies, and every step catches Throwable and reports it to
 * ExceptionMonitor.ensureNotReachHere.
 */
package com.renrazo.oralengine.voicetest2

import com.bytedance.article.common.monitor.stack.ExceptionMonitor
import com.renrazo.oralengine.voicetest.EnScoreMap
import java.io.File
import java.util.Locale
import kotlin.math.roundToInt
import org.json.JSONArray
import org.json.JSONObject

/**
 * 口语评测 AILab 服务 Json内容 数据转换
 *
 */
object AiLabConvert {


    /**
     * 音素数据转换
     *
     * @param jsonText AILab返回的JSON文本
     * @param path 评测录音文件所在目录
     * @param request 评测请求数据
     * @param totalTime 评测过程耗时
     */
    fun convertPhonetic(jsonText: String, path: String,
                        request: VoiceTestRequest,
                        totalTime: Long): VoiceTestResponse {

        // Common fields are filled first, so the response carries the request data, raw text and
        // engine name even when the score parsing below fails.
        val voiceTestResponse = convertCommon(jsonText, path, request, totalTime)

        try {
            val jsonObject = JSONObject(jsonText)

            // Phonetic tests use the first word's first phone proficiency_score as is, without
            // convertToRealScoreFromDetails; see getOverallFromAccuracyDetails for the fallbacks.
            val rawOverallScore = getOverallFromAccuracyDetails(jsonObject)
            // roundToInt rounds halves up, so 79.5 becomes 80.
            voiceTestResponse.overall = rawOverallScore.roundToInt()

        } catch (t: Throwable) {
            ExceptionMonitor.ensureNotReachHere(t)
        }

        return voiceTestResponse
    }


    /**
     * 公共字段转换
     *
     */
    private fun convertCommon(jsonText: String, recordFileDir: String,
                              request: VoiceTestRequest,
                              totalTime: Long): VoiceTestResponse {

        // These assignments sit before the try, so they survive a malformed jsonText that makes
        // the JSONObject constructor throw.
        val response = VoiceTestResponse()
        response.rawJsonText = jsonText
        response.engineName = "ai_lab"
        response.refText = request.refText
        response.coreType = request.coreType
        response.totalTime = totalTime

        try {
            val jsonObject = JSONObject(jsonText)

            response.requestId = jsonObject.optString("reqid")
            // optInt yields 0 when code is absent or not numeric.
            response.code = jsonObject.optInt("code")
            // The path is built from reqid; an empty recordFileDir gives an empty path.
            response.filePath = getRecordFilePath(jsonObject, recordFileDir)

            val addition = jsonObject.optJSONObject("addition")
            // A missing addition object gives an empty string, and a missing audio_url key inside
            // it also gives an empty string through optString.
            response.audioUrl = addition?.optString("audio_url") ?: ""

        } catch (t: Throwable) {
            ExceptionMonitor.ensureNotReachHere(t)
        }

        return response
    }


    /**
     * 单词的发音数据转换
     *
     * @param jsonText AILab返回的JSON文本
     * @param path 评测录音文件所在目录
     * @param request 评测请求数据
     * @param totalTime 评测过程耗时
     */
    fun convertWordPron(jsonText: String, path: String,
                        request: VoiceTestRequest,
                        totalTime: Long, cluster: String): VoiceTestResponse {

        val voiceTestResponse = convertCommon(jsonText, path, request, totalTime)

        try {
            val jsonObject = JSONObject(jsonText)

            // getJSONObject, unlike the opt calls, throws when scores is missing, which skips
            // every score field set below.
            val scores = jsonObject.getJSONObject("scores")
            var rawAccuracyScore = scores.optDouble("accuracy", 0.0)
            val rawFluencyScore = scores.optDouble("fluency", 0.0)
            val rawIntegrityScore = scores.optDouble("integrity", 0.0)

            // These three keep the service's own values even when ez_pronun replaces the overall
            // below.
            voiceTestResponse.accuracy = rawAccuracyScore.roundToInt()
            voiceTestResponse.fluency = rawFluencyScore.roundToInt()
            voiceTestResponse.integrity = rawIntegrityScore.roundToInt()

            // For ez_pronun the overall becomes the first word's detail score scaled to 0–100; a
            // detail score of 0.87 gives 87.
            if (cluster == "ez_pronun") {
                rawAccuracyScore = getWordPronRawScore(jsonObject)
            }

            voiceTestResponse.overall = rawAccuracyScore.roundToInt()

            // A survey score is computed only when the request names a key point or phonemes. A
            // negative result means no matching data, so the accuracy score, possibly replaced
            // above, is used instead.
            if (request.keyPoint.isNotEmpty() || request.phoneme.isNotEmpty()) {
                // The argument order here is phoneme then keyPoint, the reverse of
                // getSentenceSurveyScore.
                var keyPointScore: Double = getWordPronSurveyScore(jsonObject, request.phoneme, request.keyPoint)
                if (keyPointScore < 0) {
                    keyPointScore = rawAccuracyScore
                }

                voiceTestResponse.surveyScore = keyPointScore.roundToInt()
            }

            // Passing null for excludeWords means no word is excluded, so every word gets its
            // phone list when phones are present.
            voiceTestResponse.words = getWordList(jsonObject, null, cluster)



            //非ez_pronun时用整体分数作为单词的分数
            if (cluster != "ez_pronun") {

                // This overwrites the per-word scores computed in getWordList with the rounded
                // overall.
                voiceTestResponse.words.forEach { word ->
                    word.score = voiceTestResponse.overall
                }

            }

        } catch (t: Throwable) {
            ExceptionMonitor.ensureNotReachHere(t)
        }

        return voiceTestResponse
    }


    /**
     * 句子评测结果数据转换
     *
     * @param jsonText AILab返回的JSON文本
     * @param path 评测录音文件所在目录
     * @param request 评测请求数据
     * @param totalTime 评测过程耗时
     */
    fun convertSentence(jsonText: String, path: String,
                        request: VoiceTestRequest,
                        totalTime: Long, excludeWords: HashSet<String>,
                        cluster: String
    ): VoiceTestResponse {

        val voiceTestResponse = convertCommon(jsonText, path, request, totalTime)

        try {
            val jsonObject = JSONObject(jsonText)

            val scores = jsonObject.getJSONObject("scores")
            val rawAccuracyScore = scores.optDouble("accuracy", 0.0)
            val rawFluencyScore = scores.optDouble("fluency", 0.0)
            val rawIntegrityScore = scores.optDouble("integrity", 0.0)

            voiceTestResponse.accuracy = rawAccuracyScore.roundToInt()
            voiceTestResponse.fluency = rawFluencyScore.roundToInt()
            voiceTestResponse.integrity = rawIntegrityScore.roundToInt()

            // Outside ez_pronun the overall is the plain mean of the three scores; 80, 90 and 70
            // give 80.0.
            var rawOverallScore = (rawAccuracyScore + rawFluencyScore + rawIntegrityScore).div(3)
            if (cluster == "ez_pronun") {
                // For ez_pronun only the accuracy score counts.
                rawOverallScore = getSentenceRawScore(jsonObject)
            }

            voiceTestResponse.overall = rawOverallScore.roundToInt()

            if (request.keyPoint.isNotEmpty() || request.phoneme.isNotEmpty()) {
                var keyPointScore: Double = getSentenceSurveyScore(jsonObject, request.keyPoint, request.phoneme)
                if (keyPointScore < 0) {
                    // The fallback is the unrounded overall, so a value of 79.6 rounds to 80, the
                    // same as overall.
                    keyPointScore = rawOverallScore
                }

                voiceTestResponse.surveyScore = keyPointScore.roundToInt()
            }

            // excludeWords keeps the listed words in the result but drops their phone details.
            voiceTestResponse.words = getWordList(jsonObject, excludeWords, cluster)

        } catch (t: Throwable) {
            ExceptionMonitor.ensureNotReachHere(t)
        }

        return voiceTestResponse
    }

    /**
     * 获取单词信息
     */
    private fun getWordList(json: JSONObject, excludeWords: HashSet<String>?, clusterTag: String): List<VoiceTestResponseWord> {

        val words = mutableListOf<VoiceTestResponseWord>()

        try {
            val accuracyDetails = json.optJSONArray("accuracy_details")
            val size = accuracyDetails.length()

            for (i in 0 until size) {
                val wordJson = accuracyDetails.optJSONObject(i)

                val word = VoiceTestResponseWord()
                word.startIndex = wordJson.optInt("start_index")
                word.endIndex = wordJson.optInt("end_index")
                word.startTime = wordJson.optLong("start_time")
                word.endTime = wordJson.optLong("end_time")
                // Lower-casing with Locale.ROOT makes the excludeWords lookup independent of the
                // device locale, so the set must hold lower-case words to match.
                val refWord = wordJson.optString("ref_word").toLowerCase(Locale.ROOT)

                word.refWord = refWord

                // Detail scores of 1 or more map to 100, and lower ones are multiplied by 100.
                word.score = convertToRealScoreFromDetails(wordJson.optDouble("score", 0.0)).roundToInt()

                val phones = wordJson.optJSONArray("phones")

                // Excluded words are still added to the list below, only without phones.
                if (excludeWords == null || !excludeWords.contains(refWord)) {
                    if (phones != null) {
                        val enMap = EnScoreMap()
                        val phoneArray = mutableListOf<VoiceTestResponsePhone>()

                        val wordLen = phones.length()

                        for (j in 0 until wordLen) {
                            val phoneJson = phones.optJSONObject(j)

                            val phone = VoiceTestResponsePhone()
                            if (clusterTag == "ez_pronun") {
                                // ez_pronun phones use proficiency_score directly and count as
                                // errors below 80.
                                phone.score = phoneJson.optDouble("proficiency_score", 0.0)
                                    .roundToInt()
                                phone.error = (phone.score < 80)
                            } else {
                                val score = phoneJson.optDouble("score", 0.0)
                                val recognitionScore = phoneJson.optDouble("recognition_score", 0.0)

                                // Other clusters rate a phone as score relative to
                                // recognition_score, capped at 100. For example, 0.6 over 0.8
                                // gives 75, 0.9 over 0.6 gives 150 and is capped to 100, and a
                                // zero recognition_score counts as 100.
                                phone.score = if (recognitionScore == 0.0) {
                                    //防止除以0
                                    100
                                } else {
                                    val percent = ((score / recognitionScore) * 100)
                                    if (percent > 100.0) {
                                        100
                                    } else {
                                        percent.roundToInt()
                                    }
                                }


                                // The error threshold here is 60, lower than the 80 used for
                                // ez_pronun.
                                phone.error = (phone.score < 60)
                            }

                            // Both phones go through EnScoreMap, the same mapping that the phoneme
                            // survey lookups compare against.
                            phone.refPhone =
                                    enMap.getValueFromAiLab(phoneJson.optString("ref_phone"))
                            phone.recPhone =
                                    enMap.getValueFromAiLab(phoneJson.optString("recognition_result"))
                            phoneArray.add(phone)
                        }

                        word.phones = phoneArray
                    }
                }

                words.add(word)
            }


        } catch (t: Throwable) {
            ExceptionMonitor.ensureNotReachHere(t)
        }


        return words
    }


    /**
     * 获取测量点
     */
    private fun getWordPronSurveyScore(json: JSONObject, phoneme: List<String>, keyPoint: String): Double {

        // Returns -1.0 for every case without data: no details, no phones, no matching phoneme, or
        // a caught exception.
        try {
            val wordAccuracyDetails = json.optJSONArray("accuracy_details")

            if (wordAccuracyDetails == null || wordAccuracyDetails.length() <= 0) {
                return -1.0
            }

            // Only the first entry is used; a non-object element makes the cast throw, which ends
            // in -1.0.
            val wordItem = wordAccuracyDetails.get(0) as JSONObject

            // A key point takes priority. Phonemes are ignored whenever keyPoint is set, even if
            // its label is not one of the recognised ones and yields -1.0.
            if (keyPoint.isNotEmpty()) {
                return getWordPronKeyPointScore(wordItem, keyPoint)
            }


            val phones = wordItem.optJSONArray("phones")

            if (phoneme.isEmpty() || phones == null || phones.length() == 0) {
                return -1.0
            }

            return getWordPronPhonemeScore(phones, phoneme)

        } catch (t: Throwable) {
            ExceptionMonitor.ensureNotReachHere(t)
        }

        return -1.0
    }


    private fun getWordPronRawScore(jsonObject: JSONObject): Double {
        var rawScore = 0.0

        try {
            val wordAccuracyDetails = jsonObject.optJSONArray("accuracy_details")

            // Without accuracy_details, the score falls back to the mean of the three scores.
            rawScore = if (wordAccuracyDetails != null && wordAccuracyDetails.length() > 0) {

                val logic =
                        convertToRealScoreFromDetails((wordAccuracyDetails.get(0) as JSONObject).optDouble("score", 0.0))

                logic
            } else {
                getOverallFromScores(jsonObject)
            }


        } catch (t: Throwable) {
            ExceptionMonitor.ensureNotReachHere(t)
        }

        return rawScore
    }


    /**
     * 获取关键点
     */
    private fun getWordPronKeyPointScore(detail: JSONObject, keyPoint: String): Double {
        // Any keyPoint other than the two labels in the when leaves the result at -1.0.
        var score = -1.0

        try {

            if (keyPoint.isNotEmpty()) {

                when (keyPoint) {
                    "单词-浊化" -> {
                        score = getWorkPronTurbidityScore(detail)
                    }
                    "单词-重音" -> {
                        score = getWorkPronStressScore(detail)
                    }
                }

            }
        } catch (t: Throwable) {
            ExceptionMonitor.ensureNotReachHere(t)
        }


        return score
    }

    private fun getWorkPronStressScore(detail: JSONObject): Double {
        // A flag of 0 gives 0.0 and 1 gives 100.0. An absent flag (read as the default 2) or any
        // other value gives -1.0, meaning no result.
        val stress = detail.optInt("stress", 2)
        return if (stress == 0) {
            0.0
        } else if (stress == 1) {
            100.0
        } else {
            -1.0
        }
    }

    private fun getWorkPronTurbidityScore(detail: JSONObject): Double {
        // This uses the same mapping as stress: 0 gives 0.0, 1 gives 100.0, and anything else
        // gives -1.0.
        val turbidity = detail.optInt("turbidity", 2)

        return if (turbidity == 0) {
            0.0
        } else if (turbidity == 1) {
            100.0
        } else {
            -1.0
        }
    }


    /**
     * 获单词音素信息
     */
    private fun getWordPronPhonemeScore(phones: JSONArray, phoneme: List<String>): Double {
        var score = 0.0

        var count = 0

        try {
            val enMap = EnScoreMap()
            val length = phones.length()

            // Each phone is compared with each requested phoneme, where the EnScoreMap value must
            // equal the phoneme wrapped in square brackets. A phone that matches two list entries,
            // such as a duplicate, is counted twice. Matching phones with proficiency 90 and 70
            // average to 80.0.
            for (i in 0..length - 1) {
                for (j in 0..phoneme.size - 1) {
                    val item = phones.optJSONObject(i)

                    if (item == null) {
                        continue
                    }

                    if (enMap.getValueFromAiLab(item.optString("ref_phone")) == "[" + phoneme[j] + "]") {
                        score += item.optDouble("proficiency_score", 0.0)
                        count++
                    }
                }
            }


        } catch (t: Throwable) {
            ExceptionMonitor.ensureNotReachHere(t)
        }

        // When nothing matches, -1.0 is returned so the caller falls back.
        if (count > 0) {
            score = score / count

            return score
        } else {
            return -1.0
        }
    }


    private fun getSentenceRawScore(jsonObject: JSONObject): Double {

        var rawScore = 0.0
        try {
            // A missing scores object or accuracy key yields 0.0.
            rawScore = jsonObject.optJSONObject("scores")?.optDouble("accuracy", 0.0) ?: 0.0
        } catch (t: Throwable) {
            ExceptionMonitor.ensureNotReachHere(t)
        }

        return rawScore
    }

    /**
     * Uses the same priority as the word version: keyPoint first, then phonemes, and -1.0 when
     * neither yields data.
     */
    private fun getSentenceSurveyScore(json: JSONObject, keyPoint: String, phoneme: List<String>): Double {

        try {
            val accuracyDetails = json.optJSONArray("accuracy_details")

            if (accuracyDetails == null || accuracyDetails.length() == 0) {
                return -1.0
            }


            if (keyPoint.isNotEmpty()) {
                return getSentenceKeyPointScore(accuracyDetails, keyPoint)
            }

            if (phoneme.isEmpty()) {
                return -1.0
            }

            return getSentencePhonemeScore(accuracyDetails, phoneme)
        } catch (t: Throwable) {
            ExceptionMonitor.ensureNotReachHere(t)
        }

        return -1.0
    }

    /**
     * 获取句子的音素语音点
     */
    private fun getSentencePhonemeScore(accuracyDetails: JSONArray, phoneme: List<String>): Double {

        var score = 0.0
        var count = 0

        try {
            val itemLen = accuracyDetails.length()

            // These checks repeat the caller's, so the method also returns -1.0 on its own for
            // empty input.
            if (itemLen == 0) {
                return -1.0
            }

            if (phoneme.isEmpty()) {
                return -1.0
            }

            val enMap = EnScoreMap()
            val length = itemLen

            // Phones of every word are scanned, unlike the word version, which reads only the
            // first entry. Null entries and words without phones are skipped.
            for (i in 0..length - 1) {
                val item = accuracyDetails.optJSONObject(i)

                if (item == null)
                    continue

                val phones = item.optJSONArray("phones")

                if (phones == null || phones.length() == 0) {
                    continue
                }

                val phoneLen = phones.length()

                for (j in 0..phoneLen - 1) {
                    val phoneItem = phones.optJSONObject(j)

                    if (phoneItem == null)
                        continue

                    val phone = phoneItem.optString("ref_phone")

                    for (k in 0..phoneme.size - 1) {
                        if (enMap.getValueFromAiLab(phone) == "[" + phoneme[k] + "]") {
                            score += phoneItem.optDouble("proficiency_score", 0.0)
                            count++
                        }
                    }
                }
            }

        } catch (t: Throwable) {
            ExceptionMonitor.ensureNotReachHere(t)
        }

        if (count > 0) {
            score = score / count

            return score
        } else {
            return -1.0
        }
    }


    /**
     * 获取句子的关键点语言点
     */
    private fun getSentenceKeyPointScore(accuracyDetails: JSONArray, keyPoint: String): Double {

        try {
            if (accuracyDetails.length() == 0) {
                return -1.0
            }


            // Several labels share one scorer: four labels read the linking flag and both single
            // pitch labels read the pitch flag. Unrecognised labels give -1.0.
            return when (keyPoint) {
                "停顿" -> {
                    getPauseScore(accuracyDetails)
                }
                "连读" -> {
                    getLinkingScore(accuracyDetails)
                }
                "失爆" -> {
                    getLinkingScore(accuracyDetails)
                }
                "中插" -> {
                    getLinkingScore(accuracyDetails)
                }
                "重读" -> {
                    getFocusWordScore(accuracyDetails)
                }
                "升调" -> {
                    getPitchScore(accuracyDetails)
                }
                "降调" -> {
                    getPitchScore(accuracyDetails)
                }
                "升调+重读", "降调+重读" -> {
                    val pitch = getPitchScore(accuracyDetails)
                    val focus = getFocusWordScore(accuracyDetails)
                    // The combined labels average pitch and focus equally, so 100 and 50 give 75,
                    // but if either has no data the result is -1.0.
                    val score =
                            if (pitch < 0 || focus < 0) -1.0 else pitch * 0.5 + focus * 0.5

                    score
                }

                "叠合" -> {
                    getLinkingScore(accuracyDetails)
                }

                else -> -1.0

            }


        } catch (t: Throwable) {
            ExceptionMonitor.ensureNotReachHere(t)
        }

        return -1.0
    }

    /**
     * Averages one flag per word: 1 counts as 100 and 0 counts as 0. Words lacking the flag (read
     * as the default 2) or holding other values are left out of the average. Flags 1, 0, 1 give
     * 200/3, about 66.7, and if no word is counted the result is -1.0.
     */
    private fun getSentKeyPointScore(accuracyDetails: JSONArray, labKeyPoint: String): Double {

        var score = 0.0
        var count = 0

        try {
            val length = accuracyDetails.length()

            for (i in 0 until length) {
                val item = accuracyDetails.optJSONObject(i)
                // A null item is treated like a missing flag.
                val isError = item?.optInt(labKeyPoint, 2) ?: 2
                if (isError == 0) {
                    count++
                } else if (isError == 1) {
                    score += 100
                    count++
                }
            }
        } catch (t: Throwable) {
            ExceptionMonitor.ensureNotReachHere(t)
        }

        if (count > 0) {
            score = score / count

            return score
        } else {
            return -1.0
        }

    }

    private fun getPitchScore(accuracyDetails: JSONArray): Double {
        //获取升降调分数
        return getSentKeyPointScore(accuracyDetails, labKeyPoint = "pitch")

    }

    private fun getLinkingScore(accuracyDetails: JSONArray): Double {
        //获取连读和失爆分数
        return getSentKeyPointScore(accuracyDetails, labKeyPoint = "linking")

    }

    private fun getFocusWordScore(accuracyDetails: JSONArray): Double {
        //获取单词重读分数
        return getSentKeyPointScore(accuracyDetails, labKeyPoint = "focus_word")

    }

    private fun getPauseScore(accuracyDetails: JSONArray): Double {
        //获取停顿分数
        return getSentKeyPointScore(accuracyDetails, labKeyPoint = "pause")
    }

    /**
     * Builds the recording path from reqid; a directory /a and reqid x give /a/rec_x.wav where the
     * separator is '/'.
     */
    private fun getRecordFilePath(json: JSONObject, recordFileDir: String): String {

        if (recordFileDir.isEmpty()) {
            return ""
        }

        var path: String = ""
        try {
            val reqid = json.optString("reqid")

            path = recordFileDir + File.separator + "rec_" + reqid + ".wav"

        } catch (t: Throwable) {
            ExceptionMonitor.ensureNotReachHere(t)
        }

        return path

    }

    /**
     * 从accuracy_details里获取整体分数
     * 取第一个单词的第一个音素的分数作为全句的分数
     */
    private fun getOverallFromAccuracyDetails(json: JSONObject): Double {

        var rawOverallScore = 0.0

        try {
            val wordDetails = json.optJSONArray("accuracy_details")
            // Falls back to the mean of scores when the first word is missing or has no phones.
            rawOverallScore = if (wordDetails != null && wordDetails.length() > 0) {

                val phones = (wordDetails.get(0) as JSONObject).optJSONArray("phones")

                if (phones != null && phones.length() > 0) {
                    // proficiency_score is used unscaled here, unlike word detail scores.
                    val logic = (phones.get(0) as JSONObject).optDouble("proficiency_score", 0.0)

                    logic
                } else {
                    getOverallFromScores(json)
                }

            } else {
                getOverallFromScores(json)
            }

        } catch (t: Throwable) {
            ExceptionMonitor.ensureNotReachHere(t)
        }

        return rawOverallScore
    }

    /** 从scores里获取整体分数 */
    private fun getOverallFromScores(jsonObject: JSONObject): Double {

        var accuracy = 0.0
        var fluency = 0.0
        var integrity = 0.0

        try {
            // getJSONObject throws when scores is absent; the three values then stay 0.0 and the
            // result is 0.0.
            val scores = jsonObject.getJSONObject("scores")
            accuracy = scores.optDouble("accuracy", 0.0)
            fluency = scores.optDouble("fluency", 0.0)
            integrity = scores.optDouble("integrity", 0.0)
        } catch (t: Throwable) {
            ExceptionMonitor.ensureNotReachHere(t)
        }

        return (accuracy + fluency + integrity) / 3
    }

    /**
     * Maps a detail score to 0–100: 0.87 gives 87.0, and any value of 1 or more gives 100.0.
     * Values below 1 are only multiplied, so a negative value stays negative.
     */
    private fun convertToRealScoreFromDetails(detailsScore: Double): Double {
        return if (detailsScore >= 1) 100.0 else detailsScore * 100
    }


}
