// Stand-in for the AI-Lab speech engine SDK's scoring service: scores a take locally from its voiced frames
// against the reference text / keywords it was given, in the result JSON the SDK sends.
package com.bytedance.speech.speechengine;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Gives scores from loudness alone: a 20 ms frame counts as speech when its RMS level passes a
 * fixed threshold, and each reference unit is scored by the share of voiced frames in an equal
 * time slot. The words actually spoken are never compared with the reference text or the keywords,
 * unlike the SDK, whose results come from recognizing the speech.
 */
final class SpeechScorer {
    /** RMS level (16-bit scale) above which a frame counts as voiced. */
    static final double VOICED_RMS = 400.0;
    /** Share of voiced frames in a word's slot that counts as fully spoken. */
    private static final double FULL_VOICING = 0.7;

    static final class Message {
        final int type;
        final String json;

        Message(int type, String json) {
            this.type = type;
            this.json = json;
        }
    }

    /** One unit to score: a word, a Chinese character or a keyword, with its place in the text. */
    private static final class Unit {
        final String text;
        final int startIndex;
        final int endIndex;
        double score;
        long startMs;
        long endMs;

        Unit(String text, int startIndex, int endIndex) {
            this.text = text;
            this.startIndex = startIndex;
            this.endIndex = endIndex;
        }
    }

    private final SpeechSession session;
    private final String requestId;
    private final boolean termination;
    private final boolean[] voiced;
    private final int firstVoiced;
    private final int lastVoiced;

    SpeechScorer(SpeechSession session, short[] samples, String requestId, boolean termination) {
        this.session = session;
        this.requestId = requestId;
        this.termination = termination;
        int frames = samples.length / SpeechSession.FRAME_SAMPLES;
        voiced = new boolean[frames];
        int first = -1;
        int last = -1;
        short[] frame = new short[SpeechSession.FRAME_SAMPLES];
        for (int i = 0; i < frames; i++) {
            System.arraycopy(samples, i * SpeechSession.FRAME_SAMPLES, frame, 0, frame.length);
            voiced[i] = isVoiced(frame, frame.length);
            if (voiced[i]) {
                if (first < 0) {
                    first = i;
                }
                last = i;
            }
        }
        firstVoiced = first;
        lastVoiced = last;
    }

    static boolean isVoiced(short[] frame, int count) {
        if (count <= 0) {
            return false;
        }
        double sum = 0;
        for (int i = 0; i < count; i++) {
            sum += (double) frame[i] * frame[i];
        }
        return Math.sqrt(sum / count) > VOICED_RMS;
    }

    static int firstVoicedSample(short[] samples) {
        short[] frame = new short[SpeechSession.FRAME_SAMPLES];
        int frames = samples.length / SpeechSession.FRAME_SAMPLES;
        for (int i = 0; i < frames; i++) {
            System.arraycopy(samples, i * SpeechSession.FRAME_SAMPLES, frame, 0, frame.length);
            if (isVoiced(frame, frame.length)) {
                // Keeps 100 ms before the first voiced frame.
                return Math.max(0, (i - 5) * SpeechSession.FRAME_SAMPLES);
            }
        }
        return 0;
    }

    List<Message> messages() {
        List<Message> list = new ArrayList<>();
        try {
            String engineName = session.engineName();
            if ("kws".equals(engineName)) {
                list.add(new Message(SpeechEngine.MESSAGE_FINAL_RESULT, kwsResult().toString()));
            } else if ("asr".equals(engineName)) {
                list.add(new Message(SpeechEngine.MESSAGE_FINAL_RESULT, asrResult().toString()));
            } else if (session.integer("capt_link_type", 0) == 2) {
                // Open-ended evaluation: ASR, pronunciation and overall parts, then the session end.
                String exercise = session.string("capt_oee_exercise");
                JSONObject asr = new JSONObject().put("result", asrItem());
                list.add(new Message(SpeechEngine.MESSAGE_OEE_ASR_RESULT, asr.toString()));
                JSONObject sentence = new JSONObject();
                sentence.put("raw_sentence", exercise);
                sentence.put("audio", new JSONObject().put("uri", ""));
                sentence.put("pronunciation", pronunciation(exercise));
                // The grammar part always has empty text and no tokens in this stub, and the audio
                // uri is blank; nothing here analyses what was said.
                sentence.put("grammar", new JSONObject().put("original_text", "").put("tokens", new JSONArray()));
                JSONObject capt = new JSONObject().put("results", new JSONArray().put(sentence));
                list.add(new Message(SpeechEngine.MESSAGE_OEE_CAPT_RESULT, capt.toString()));
                JSONObject sqa = new JSONObject();
                // Similarity is fixed at 0 and the recognized sentence is empty because no
                // recognizer runs; in the SDK these come from comparing the spoken answer with the
                // reference answer.
                sqa.put("similarity", 0.0);
                sqa.put("sentence", "");
                sqa.put("reference_answer", exercise);
                list.add(new Message(SpeechEngine.MESSAGE_OEE_OVERALL_RESULT,
                        new JSONObject().put("sqa_result", sqa).toString()));
                JSONObject end = base();
                end.put("audio", new JSONObject().put("uri", ""));
                list.add(new Message(SpeechEngine.MESSAGE_OEE_SESSION_END, end.toString()));
            } else {
                list.add(new Message(SpeechEngine.MESSAGE_FINAL_RESULT, captResult().toString()));
            }
        } catch (JSONException e) {
            list.clear();
        }
        return list;
    }

    private JSONObject base() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("reqid", requestId);
        json.put("code", 0);
        JSONObject addition = new JSONObject();
        addition.put("termination", termination);
        addition.put("audio_url", "");
        json.put("addition", addition);
        return json;
    }

    private JSONObject captResult() throws JSONException {
        String refText = session.string("capt_ref_text");
        JSONObject json = base();
        JSONObject pronunciation = pronunciation(refText);
        json.put("scores", pronunciation.getJSONObject("scores"));
        json.put("accuracy_details", pronunciation.getJSONArray("accuracy_details"));
        json.put("integrity_details", new JSONObject().put("ref", refText));
        return json;
    }

    /** Scores and per-unit details for a reference text. */
    private JSONObject pronunciation(String refText) throws JSONException {
        boolean chinese = session.string("capt_core_type").startsWith("cn.") || hasHan(refText);
        List<Unit> units = chinese ? characters(refText) : words(refText);
        scoreUnits(units, chinese ? 250 : 350);
        JSONArray details = new JSONArray();
        double sum = 0;
        int spoken = 0;
        for (Unit unit : units) {
            JSONObject detail = new JSONObject();
            detail.put("start_index", unit.startIndex);
            detail.put("end_index", unit.endIndex);
            detail.put("start_time", unit.startMs);
            detail.put("end_time", unit.endMs);
            // Both spellings: English clusters read ref_word/score, Chinese ones ref_character/pinyin_score.
            detail.put("ref_word", unit.text);
            detail.put("ref_character", unit.text);
            detail.put("score", round3(unit.score));
            detail.put("pinyin_score", round3(unit.score));
            if (units.size() == 1 && isPhoneKey(unit.text)) {
                JSONObject phone = new JSONObject();
                phone.put("ref_phone", unit.text);
                phone.put("recognition_result", unit.score >= 0.6 ? unit.text : "");
                phone.put("score", round3(unit.score));
                phone.put("recognition_score", 1.0);
                phone.put("proficiency_score", Math.round(unit.score * 100));
                detail.put("phones", new JSONArray().put(phone));
            }
            details.put(detail);
            sum += unit.score;
            if (unit.score >= 0.3) {
                spoken++;
            }
        }
        JSONObject scores = new JSONObject();
        scores.put("accuracy", units.isEmpty() ? 0.0 : round1(sum / units.size() * 100));
        scores.put("fluency", round1(fluency() * 100));
        scores.put("integrity", units.isEmpty() ? 0.0 : round1(spoken * 100.0 / units.size()));
        JSONObject result = new JSONObject();
        result.put("scores", scores);
        result.put("accuracy_details", details);
        return result;
    }

    private JSONObject kwsResult() throws JSONException {
        List<Unit> keywords = keywords(session.string("keywords"));
        // Every keyword gets a slot of the heard speech, so any keyword whose slot holds voiced
        // frames is reported as found, whatever was said, unlike a keyword spotter, which reports
        // only the keywords it heard.
        scoreUnits(keywords, 500);
        JSONArray found = new JSONArray();
        for (Unit keyword : keywords) {
            if (keyword.score <= 0) {
                continue;
            }
            JSONObject item = new JSONObject();
            item.put("keyword", keyword.text);
            item.put("confidence", round3(keyword.score));
            item.put("start_time", keyword.startMs);
            item.put("end_time", keyword.endMs);
            found.put(item);
        }
        JSONObject json = base();
        json.put("result", new JSONObject().put("kws_results", found));
        return json;
    }

    /** No recognizer stands behind this engine: it reports where speech was heard, with an empty text. */
    private JSONObject asrResult() throws JSONException {
        JSONObject json = base();
        JSONArray results = new JSONArray();
        if (firstVoiced >= 0) {
            results.put(asrItem());
        }
        json.put("result", results);
        return json;
    }

    private JSONObject asrItem() throws JSONException {
        JSONObject item = new JSONObject();
        item.put("text", "");
        item.put("confidence", (int) Math.round(fluency() * 100));
        JSONArray utterances = new JSONArray();
        if (firstVoiced >= 0) {
            JSONObject utterance = new JSONObject();
            utterance.put("text", "");
            utterance.put("start_time", frameMs(firstVoiced));
            utterance.put("end_time", frameMs(lastVoiced + 1));
            utterance.put("definite", true);
            utterance.put("language", "");
            utterance.put("words", new JSONArray());
            utterances.put(utterance);
        }
        item.put("utterances", utterances);
        return item;
    }

    /**
     * Lays the units over the heard speech, each in an equal slot no shorter than half its expected
     * length, and scores each by the share of voiced frames in its slot (slots past the take are silent).
     */
    private void scoreUnits(List<Unit> units, int expectedMsPerUnit) {
        if (units.isEmpty() || firstVoiced < 0) {
            return;
        }
        int span = lastVoiced - firstVoiced + 1;
        double minSlot = expectedMsPerUnit / 2.0 / 20.0;
        double slot = Math.max((double) span / units.size(), minSlot);
        for (int i = 0; i < units.size(); i++) {
            Unit unit = units.get(i);
            int from = firstVoiced + (int) Math.floor(i * slot);
            int to = Math.max(from + 1, firstVoiced + (int) Math.floor((i + 1) * slot));
            int count = 0;
            for (int f = from; f < to; f++) {
                if (f < voiced.length && voiced[f]) {
                    count++;
                }
            }
            unit.score = Math.min(1.0, (double) count / (to - from) / FULL_VOICING);
            unit.startMs = frameMs(from);
            unit.endMs = frameMs(to);
        }
    }

    /** Share of voiced frames between the first and last voiced frame, scaled so natural gaps count as fluent. */
    private double fluency() {
        if (firstVoiced < 0) {
            return 0;
        }
        int count = 0;
        for (int f = firstVoiced; f <= lastVoiced; f++) {
            if (voiced[f]) {
                count++;
            }
        }
        return Math.min(1.0, (double) count / (lastVoiced - firstVoiced + 1) / FULL_VOICING);
    }

    private static long frameMs(int frame) {
        return frame * 20L;
    }

    private static List<Unit> words(String text) {
        List<Unit> units = new ArrayList<>();
        if (text == null) {
            return units;
        }
        int i = 0;
        while (i < text.length()) {
            while (i < text.length() && !isWordChar(text.charAt(i))) {
                i++;
            }
            int start = i;
            while (i < text.length() && isWordChar(text.charAt(i))) {
                i++;
            }
            if (i > start) {
                units.add(new Unit(text.substring(start, i), start, i - 1));
            }
        }
        return units;
    }

    private static boolean isWordChar(char c) {
        return Character.isLetterOrDigit(c) || c == '\'' || c == '#' || c == '-';
    }

    private static List<Unit> characters(String text) {
        List<Unit> units = new ArrayList<>();
        if (text == null) {
            return units;
        }
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (Character.UnicodeScript.of(c) == Character.UnicodeScript.HAN || Character.isLetterOrDigit(c)) {
                units.add(new Unit(String.valueOf(c), i, i));
            }
        }
        return units;
    }

    /** Keywords as a JSON array, or separated by commas, semicolons, bars or line breaks. */
    private static List<Unit> keywords(String text) {
        List<Unit> units = new ArrayList<>();
        if (text == null || text.trim().isEmpty()) {
            return units;
        }
        String trimmed = text.trim();
        if (trimmed.startsWith("[")) {
            try {
                JSONArray array = new JSONArray(trimmed);
                for (int i = 0; i < array.length(); i++) {
                    String keyword = array.optString(i).trim();
                    if (!keyword.isEmpty()) {
                        units.add(new Unit(keyword, -1, -1));
                    }
                }
                return units;
            } catch (JSONException ignored) {
            }
        }
        for (String part : trimmed.split("[,;|\\n]")) {
            String keyword = part.trim();
            if (!keyword.isEmpty()) {
                units.add(new Unit(keyword, -1, -1));
            }
        }
        return units;
    }

    private static boolean hasHan(String text) {
        if (text == null) {
            return false;
        }
        for (int i = 0; i < text.length(); i++) {
            if (Character.UnicodeScript.of(text.charAt(i)) == Character.UnicodeScript.HAN) {
                return true;
            }
        }
        return false;
    }

    /** An ARPAbet phone key as the phonetic mode sends it, e.g. "SH" or "IY". */
    private static boolean isPhoneKey(String text) {
        return text.matches("[A-Z]{1,2}");
    }

    private static double round1(double value) {
        return Math.round(value * 10) / 10.0;
    }

    private static double round3(double value) {
        return Math.round(value * 1000) / 1000.0;
    }
}
