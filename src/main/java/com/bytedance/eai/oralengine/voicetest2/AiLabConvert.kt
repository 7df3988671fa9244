/*
 * Turns JSON replies from the pronunciation-scoring, keyword-spotting, speech-recognition and
 * evaluation engines into VoiceTestResponse objects. convertWordPron, convertSentence and
 * convertPhonetic start from convertCommon, which fills the shared fields and the rounded sentence
 * scores, then add an overall score and, except for convertPhonetic, word data. The recognition,
 * keyword and evaluation paths each build the response themselves. getWordList is shared by the
 * sentence, word and evaluation paths; it turns accuracy_details into words and phones, and its
 * scoring rules depend on the cluster string. Parsing failures are caught and reported, and the
 * response is still returned with whatever was filled before the failure.
 */
package com.bytedance.eai.oralengine.voicetest2

import com.bytedance.eai.arch.log.Logger2
import com.bytedance.eai.oralengine.voicetest.EnScoreMap
import com.bytedance.services.apm.api.ExceptionReporter
import java.io.File
import java.util.Locale
import kotlin.math.roundToInt
import org.json.JSONArray
import org.json.JSONObject

object AiLabConvert {

    private fun convertCommon(jsonText: String, path: String, request: VoiceTestRequest, totalTime: Long): VoiceTestResponse {
        // Request and caller fields are set before parsing starts, so they survive even when the
        // JSON text is malformed.
        val response = VoiceTestResponse()
        response.rawJsonText = jsonText
        response.engineName = "ai_lab"
        response.refText = request.refText
        response.coreType = request.coreType
        response.totalTime = totalTime

        try {
            val json = JSONObject(jsonText)
            response.requestId = json.optString("reqid")
            response.code = json.optInt("code")
            response.filePath = getRecordFilePath(json, path)
            response.audioUrl = json.optJSONObject("addition")?.optString("audio_url") ?: ""
            // scores
            val scoreNode = json.getJSONObject("scores")
            // getJSONObject above throws when scores is missing. That skips the scores and the
            // addition but keeps requestId, code, filePath and audioUrl, which were already set. A
            // score key missing inside scores defaults to 0.0.
            val accuracy = scoreNode.optDouble("accuracy", 0.0)
            val fluency = scoreNode.optDouble("fluency", 0.0)
            val integrity = scoreNode.optDouble("integrity", 0.0)
            // roundToInt rounds ties upward, so 79.5 becomes 80 and 79.4 becomes 79.
            response.accuracy = accuracy.roundToInt()
            response.fluency = fluency.roundToInt()
            response.integrity = integrity.roundToInt()

            response.addition = getVoiceTestAddition(json)


        } catch (t: Throwable) {
            // After a reported failure the remaining fields keep their VoiceTestResponse defaults,
            // and the response is returned anyway.
            ExceptionReporter.report(t)
        }
        return response
    }

    fun convertWordPron(jsonText: String, path: String, request: VoiceTestRequest, totalTime: Long, cluster: String): VoiceTestResponse {
        val response = convertCommon(jsonText, path, request, totalTime)

        try {
            val json = JSONObject(jsonText)
            // For a single word, the word score is the sentence accuracy. overall must be set
            // here, before the loop below copies it into each word.
            response.overall = response.accuracy
            response.surveyScore = response.overall

            // A null excludeWords means phones are kept for every word that carries them.
            response.words = getWordList(json, null, cluster)
            // For clusters other than ez_pronun, each word's own detail score is overwritten with
            // overall. For example, accuracy 87 makes every word 87.
            if(cluster != "ez_pronun") {
                response.words.forEach {
                    it.score = response.overall
                }
            }
        } catch (t: Throwable) {
            ExceptionReporter.report(t)
        }

        return response
    }

    fun convertSentence(jsonText: String, path: String, request: VoiceTestRequest, totalTime: Long, excludeWords: HashSet<String>, cluster: String): VoiceTestResponse {
        val response = convertCommon(jsonText, path, request, totalTime)
        try {
            val json = JSONObject(jsonText)
            // Unlike convertWordPron, each word keeps its own detail score here; only the
            // sentence-level overall comes from accuracy.
            response.overall = response.accuracy
            response.surveyScore = response.overall

            // excludeWords only stops the listed words from getting phone lists. The words
            // themselves stay in the result.
            response.words = getWordList(json, excludeWords, cluster)
        } catch (t: Throwable) {
            ExceptionReporter.report(t)
        }
        return response
    }

    private fun getWordList(json: JSONObject, excludeWords: HashSet<String>?, cluster: String): MutableList<VoiceTestResponseWord> {
        val words = mutableListOf<VoiceTestResponseWord>()
        try{
            // A missing accuracy_details array yields an empty list. The try wraps the whole loop,
            // so a failure on one entry returns only the words added before it.
            val accuracyDetails = json.optJSONArray("accuracy_details") ?: return words
            for (index in 0 until accuracyDetails.length()) {
                val detail = accuracyDetails.optJSONObject(index)
                val word = VoiceTestResponseWord()
                word.startIndex = detail.optInt("start_index")
                word.endIndex = detail.optInt("end_index")
                word.startTime = detail.optLong("start_time")
                word.endTime = detail.optLong("end_time")
                val score: Double
                val refWord: String

                // Only these two clusters read score and ref_word. Every other cluster, ez_pronun
                // included, reads pinyin_score and ref_character.
                if (cluster == "qingbei_ai_en" || cluster == "mp_eai") {
                    score = convertToRealScoreFromDetails(detail.optDouble("score"))
                    // English clusters lowercase ref_word with the root locale. excludeWords is
                    // matched against this lowercased form, so its entries only match when they
                    // are lowercase too.
                    refWord = detail.optString("ref_word").lowercase(Locale.ROOT)
                } else {
                    score = convertToRealScoreFromDetails(detail.optDouble("pinyin_score"))
                    refWord = detail.optString("ref_character")
                }
                word.refWord = refWord
                // For example, a detail score of 0.734 becomes 73.4 and is then rounded to 73.
                word.score = score.roundToInt()

                val detailPhones = detail.optJSONArray("phones")
                // Phones are built only when the word is not excluded and has a phones array.
                // Otherwise word.phones keeps its default.
                if (excludeWords?.contains(refWord) != true && detailPhones != null) {
                    val mapper = EnScoreMap()
                    val phones = mutableListOf<VoiceTestResponsePhone>()
                    for (phoneIndex in 0 until detailPhones.length()) {
                        val phoneJson = detailPhones.optJSONObject(phoneIndex)
                        val phone = VoiceTestResponsePhone()
                        if(cluster == "ez_pronun") {
                            // ez_pronun takes proficiency_score as is, with no 0..1 conversion,
                            // and flags phones scoring under 80.
                            phone.score = phoneJson.optDouble("proficiency_score", 0.0).roundToInt()
                            phone.isError = phone.score < 80
                        } else {
                            val phoneScore = phoneJson.optDouble("score", 0.0)
                            val recph = phoneJson.optDouble("recognition_score", 0.0)
                            // Other clusters score a phone as its score relative to its
                            // recognition score. For example, 0.45 over 0.9 gives 50, which is an
                            // error because it is under 60. A ratio above 1 is capped at 100, and
                            // a recognition score of 0 counts as 100.
                            phone.score = if(recph == 0.0) 100 else (100*(phoneScore/recph)).let{
                                if (it > 100) {
                                    100
                                } else {
                                    it.roundToInt()
                                }
                            }
                            phone.isError = phone.score < 60
                        }
                        // Both the reference and the recognised phone labels go through the same
                        // EnScoreMap instance.
                        phone.refPhone = mapper.getValueFromAiLab(phoneJson.optString("ref_phone"))
                        phone.recPhone = mapper.getValueFromAiLab(phoneJson.optString("recognition_result"))
                        phones.add(phone)
                    }
                    word.phones = phones
                }

                words.add(word)
            }
        }catch (t: Throwable){
            ExceptionReporter.report(t)
        }
        return words
    }

    private fun getRecordFilePath(json: JSONObject, path: String): String {
        // An empty directory means there is no recording path. Otherwise the name is built from
        // reqid: a reqid of abc gives the directory, a separator and rec_abc.wav, and a missing
        // reqid gives rec_.wav.
        return if(path.isEmpty()) {
            ""
        } else {
            try {
                val reqId = json.optString("reqid")
                "$path${File.separator}rec_$reqId.wav"
            } catch (t: Throwable) {
                ExceptionReporter.report(t)
                ""
            }
        }
    }

    fun convertKwsResult(request: VoiceTestRequest, stdData: String, totalTime: Long): VoiceTestResponse {
        // Only the total time, raw text and reference text are set up front; engineName and
        // coreType are not filled on this path.
        val response = VoiceTestResponse()

        response.totalTime = totalTime
        response.rawJsonText = stdData
        response.refText = request.refText

        try {
            val json = JSONObject(stdData)
            val result = json.optJSONObject("result")

            val keywords = mutableListOf<VoiceTestResponseKeyword>()
            // A missing result object or kws_results array gives an empty keyword list.
            val jsonKeywords = result?.optJSONArray("kws_results") ?: JSONArray()

            for (i in 0 until jsonKeywords.length()) {
                val item = jsonKeywords.optJSONObject(i)
                val keyword = VoiceTestResponseKeyword()
                keyword.confidence = item.optDouble("confidence")
                keyword.start_time = item.optDouble("start_time")
                keyword.end_time = item.optDouble("end_time")
                keyword.keyword = item.optString("keyword")
                keywords.add(keyword)
            }
            // code and requestId are assigned after the loop, so a failure while reading the
            // keywords leaves them at their defaults.
            val reqId = json.optString("reqid")
            Logger2.error("VoiceTest", reqId)
            val code = json.optInt("code")
            response.keywords = keywords
            response.code = code
            response.requestId = reqId

            response.addition = getVoiceTestAddition(json)
        } catch (t: Throwable) {
            ExceptionReporter.report(t)
        }
        return response
    }

    fun convertPhonetic(jsonText: String, path: String, request: VoiceTestRequest, totalTime: Long): VoiceTestResponse {
        // This path adds no word list; it only copies accuracy into overall and surveyScore.
        val response = convertCommon(jsonText, path, request, totalTime)
        response.overall = response.accuracy
        response.surveyScore = response.overall
        return response
    }

    fun convertAsrResult(jsonText: String, totalTime: Long, path: String): VoiceTestResponse {
        val response = VoiceTestResponse()
        // The ASR path sets no refText, coreType or scores. Its payload is the result array, which
        // getRecognizeResult reads.
        response.engineName = "asr"
        response.rawJsonText = jsonText
        response.totalTime = totalTime


        try {
            val json = JSONObject(jsonText)
            response.requestId = json.optString("reqid")
            response.code = json.optInt("code")
            response.filePath = getRecordFilePath(json, path)

            response.asrRecognizeResult = getRecognizeResult(json)
            response.addition = getVoiceTestAddition(json)
        } catch (t: Throwable) {
            ExceptionReporter.report(t)
        }
        return response
    }

    private fun getVoiceTestAddition(json: JSONObject): VoiceTestResponseAddition {
        val addition =  VoiceTestResponseAddition()
        // A missing addition object is treated as empty, so termination defaults to false.
        val jsonAddition = json.optJSONObject("addition") ?: JSONObject()
        addition.termination = jsonAddition.optBoolean("termination", false)
        return addition
    }

    private fun getRecognizeResult(json: JSONObject): List<VoiceTestResponseRecognizeResult> {
        val list = mutableListOf<VoiceTestResponseRecognizeResult>()

        // Here result is an array of hypotheses, while the evaluation path reads result as a
        // single object.
        val results = json.optJSONArray("result") ?: JSONArray()
        for (i in 0 until results.length()) {
            val resultItem = results.optJSONObject(i)
            val result = VoiceTestResponseRecognizeResult()
            result.text = resultItem.optString("text")
            result.confidence = resultItem.optInt("confidence")
            result.utterances = getRecognizeResultUtterances(resultItem)
            list.add(result)
        }

        return list
    }

    private fun getRecognizeResultUtterances(item: JSONObject?): MutableList<RecognizeResultUtterance> {
        val list = mutableListOf<RecognizeResultUtterance>()

        // A null item or a missing utterances array gives an empty list.
        val utterances = item?.optJSONArray("utterances") ?: JSONArray()
        for (i in 0 until utterances.length()) {
            val utteranceItem = utterances.optJSONObject(i)
            val utterance = RecognizeResultUtterance()
            utterance.text = utteranceItem.optString("text")
            utterance.startTime = utteranceItem.optLong("start_time")
            utterance.endTime = utteranceItem.optLong("end_time")
            utterance.definite = utteranceItem.optBoolean("definite")
            utterance.language = utteranceItem.optString("language")
            utterance.words = getUtterancesWords(utteranceItem)
            list.add(utterance)
        }

        return list
    }

    private fun getUtterancesWords(jsonUtterance: JSONObject?): MutableList<RecognizeResultUtteranceWord> {
        val list = mutableListOf<RecognizeResultUtteranceWord>()

        // Times are read with optLong, so missing fields become 0.
        val words = jsonUtterance?.optJSONArray("words") ?: JSONArray()
        for (i in 0 until words.length()) {
            val wordsItem = words.optJSONObject(i)
            val word = RecognizeResultUtteranceWord()
            word.text = wordsItem.optString("text")
            word.startTime = wordsItem.optLong("start_time")
            word.endTime = wordsItem.optLong("end_time")
            word.blankTime = wordsItem.optLong("blank_time")
            list.add(word)
        }

        return list
    }

    /**
     * The four payloads are parsed in order inside one try. A failure in one, such as malformed
     * captData, leaves every later field unset: the ASR result, the SQA result and the audio URL.
     */
    fun convertEvaluationResult(
        asrData: String,
        captData: String,
        oeeOverAllData: String,
        finalData: String,
        outFilePath: String,
        request: VoiceTestRequest,
        totalTime: Long,
        excludeWords: HashSet<String>
    ): VoiceTestResponse {
        val response = VoiceTestResponse()
        response.refText = request.refText
        response.totalTime = totalTime
        try {
            response.evalCaptResults = getEvalCaptResults(captData, request, excludeWords)
            response.asrRecognizeResult = getEvalAsrResult(asrData)
            response.sqaResult = getSqaResult(oeeOverAllData)

            // Unlike the other payloads, finalData has no empty check before parsing, and only
            // audio.uri is read from it.
            response.audioUrl = JSONObject(finalData).optJSONObject("audio")?.optString("uri") ?: ""

            Logger2.debug("EvaluationVoiceEngine", response.toString())

        } catch (t: Throwable) {
            ExceptionReporter.report(t)
        }

        return response
    }

    private fun getSqaResult(oeeOverAllData: String): VoiceTestResponseSqaResult {
        val result = VoiceTestResponseSqaResult()
        // Empty input returns a default result. similarity is narrowed from double to float.
        if (oeeOverAllData.isEmpty()) {
            return result
        }
        val jsonOverall = JSONObject(oeeOverAllData)
        jsonOverall.optJSONObject("sqa_result")?.let {
            result.similarity = it.optDouble("similarity", 0.0).toFloat()
            result.sentence = it.optString("sentence")
            result.referenceAnswer = it.optString("reference_answer")
        }
        return result
    }

    private fun getEvalAsrResult(asrData: String): List<VoiceTestResponseRecognizeResult> {
        val list = mutableListOf<VoiceTestResponseRecognizeResult>()

        // isBlank here also skips whitespace-only input, unlike the isEmpty checks in the other
        // evaluation helpers.
        if (asrData.isBlank()) {
            return list
        }

        val json = JSONObject(asrData)
        // result is a single object here. It is wrapped into a one-item list so the response has
        // the same shape as in convertAsrResult.
        val resultJson = json.optJSONObject("result") ?: JSONObject()

        val result = VoiceTestResponseRecognizeResult()
        result.text = resultJson.optString("text")
        result.confidence = resultJson.optInt("confidence")
        result.utterances = getRecognizeResultUtterances(resultJson)
        list.add(result)

        return list
    }

    private fun getEvalCaptResults(captData: String, request: VoiceTestRequest, excludeWords: HashSet<String>): List<VoiceTestResponseEvalCaptResult> {
        val list = mutableListOf<VoiceTestResponseEvalCaptResult>()

        if (captData.isEmpty()) {
            return list
        }

        // A parse failure here is not caught locally; it propagates to the try in
        // convertEvaluationResult.
        val json = JSONObject(captData)

        val results = json.optJSONArray("results") ?: JSONArray()
        for (i in 0 until results.length()) {
            val resultItem = results.optJSONObject(i)
            val result = VoiceTestResponseEvalCaptResult()
            result.audioVid = resultItem.optJSONObject("audio")?.optString("uri") ?: ""
            result.rawSentence = resultItem.optString("raw_sentence")
            // Word details sit under pronunciation here, so getWordList reads
            // pronunciation.accuracy_details with the request's cluster. Missing scores give 0.
            val pronun = resultItem.optJSONObject("pronunciation") ?: JSONObject()
            val scores = pronun.optJSONObject("scores")
            result.accuracy = scores?.optDouble("accuracy", 0.0)?.roundToInt() ?: 0
            result.fluency = scores?.optDouble("fluency", 0.0)?.roundToInt() ?: 0
            result.integrity = scores?.optDouble("integrity", 0.0)?.roundToInt() ?: 0
            result.words = getWordList(pronun, excludeWords, request.cluster)
            result.grammar = getGrammar(resultItem)
            list.add(result)
        }

        return list
    }

    private fun getGrammar(result: JSONObject?): VoiceTestResponseGrammar {
        val grammar = VoiceTestResponseGrammar()
        val grammarJson = result?.optJSONObject("grammar")

        // A missing grammar object yields empty original text and an empty token list.
        grammar.originalText = grammarJson?.optString("original_text") ?: ""

        val tokens = grammarJson?.optJSONArray("tokens") ?: JSONArray()

        val tokenList = mutableListOf<VoiceTestResponseGrammarToken>()
        for (i in 0 until tokens.length()) {
            val token = VoiceTestResponseGrammarToken()
            val tokenItem = tokens.optJSONObject(i)
            token.originalToken = tokenItem.optString("original_token")
            token.originalIndex = tokenItem.optInt("original_index")
            token.correctedToken = tokenItem.optString("corrected_token")
            token.correctedIndex = tokenItem.optInt("corrected_index")
            token.errorType = tokenItem.optString("error_type")
            token.errorTypeCn = tokenItem.optString("error_type_cn")
            // A missing error_score defaults to 0 and is narrowed to float.
            token.errorScore = tokenItem.optDouble("error_score", 0.0).toFloat()
            tokenList.add(token)
        }
        grammar.tokens = tokenList
        return grammar
    }

    // Maps a 0..1 detail score onto 0..100, clamping values outside that range
    private fun convertToRealScoreFromDetails(score: Double): Double =
        if (score >= 1) 100.0 else if(score.isNaN() || score <= 0) 0.0 else score * 100

}
