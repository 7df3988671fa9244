// Stand-in for the app's server (part of the backend stand-in, see BackendServer): grades an
// answer (TestAnswerV2 / TestAnswer as JSON) against the exercise's own key in the data: chosen
// option ids against optionAnswers, pairs against matchRelations, filled words against the blank
// or spelling answers, an oral score against the exercise's right/excellent grades, and
// sub-answers against the sub-exercises (by id, else by place). The grade decides the coins.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

final class Grader {
    /** Result of grading one answer. level: 0 wrong, 1 right (oral: good), 2 excellent. */
    static final class Grade {
        final boolean right;
        final int level;
        final int coins;
        final boolean oral;

        Grade(boolean right, int level, int coins, boolean oral) {
            this.right = right;
            this.level = level;
            this.coins = coins;
            this.oral = oral;
        }
    }

    private final JsonObject defaultCoins;
    private final JsonObject defaultGrades;

    Grader(JsonObject data) {
        defaultCoins = Json.obj(data, "defaultCoins");
        defaultGrades = Json.obj(data, "defaultOralGrades");
    }

    static boolean isOralType(int type) {
        return type == 1201 || type == 1202 || type == 1204;
    }

    Grade grade(JsonObject exercise, JsonObject answer) {
        int type = Json.integer(Json.obj(exercise, "exerciseMeta"), "exerciseType", 0);
        JsonObject option = Json.obj(exercise, "exerciseOption");
        JsonObject extra = Json.obj(exercise, "exerciseExtra");
        boolean timeout = Json.bool(answer, "isTimeout", false);

        JsonArray subs = Json.arr(exercise, "subExercises");
        JsonArray subAnswers = Json.arr(answer, "subTestAnswers");
        if (subs.size() > 0 && subAnswers.size() > 0) {
            Map<Long, JsonObject> byId = new HashMap<>();
            for (JsonElement s : subs) {
                byId.put(Json.lng(Json.obj(s.getAsJsonObject(), "exerciseMeta"), "exerciseId", 0), s.getAsJsonObject());
            }
            boolean all = !timeout && subAnswers.size() >= subs.size();
            for (int i = 0; i < subAnswers.size(); i++) {
                JsonObject a = subAnswers.get(i).getAsJsonObject();
                long id = Json.lng(a, "exerciseId", 0);
                // A sub-answer without its id (a reading exercise's) answers the sub-exercise at its place.
                JsonObject sub = id == 0 && i < subs.size() ? subs.get(i).getAsJsonObject() : byId.get(id);
                if (sub == null || !grade(sub, a).right) all = false;
            }
            return plain(all, extra);
        }

        JsonObject oralGrade = Json.obj(answer, "grade");
        if (isOralType(type) || (oralGrade.size() > 0 && option.has("oralAnswer"))) {
            int score = Json.integer(oralGrade, "totalGrade", 0);
            if (score == 0 && Json.integer(oralGrade, "answerPointHitRatio", 0) > 0) {
                score = Json.integer(oralGrade, "answerPointHitRatio", 0);
            }
            JsonObject std = Json.obj(extra, "oralLabGradeStd");
            int rightAt = firstPositive(Json.integer(extra, "oralRightGrade", 0), Json.integer(std, "oralRightGrade", 0),
                    Json.integer(defaultGrades, "right", 60));
            int excellentAt = firstPositive(Json.integer(extra, "oralExcellentGrade", 0), Json.integer(std, "oralExcellentGrade", 0),
                    Json.integer(defaultGrades, "excellent", 85));
            int level = timeout || oralGrade.size() == 0 ? 0 : score >= excellentAt ? 2 : score >= rightAt ? 1 : 0;
            JsonObject reward = Json.obj(extra, "oralExerciseReward");
            int coins = level == 2 ? Json.integer(reward, "rewardCoinExcellent", Json.integer(defaultCoins, "oralExcellent", 5))
                    : level == 1 ? Json.integer(reward, "rewardCoinGood", Json.integer(defaultCoins, "oralGood", 3))
                    : Json.integer(reward, "rewardCoinWrong", Json.integer(defaultCoins, "oralWrong", 1));
            return new Grade(level > 0, level, coins, true);
        }
        if (timeout) return plain(false, extra);

        JsonObject choiceKey = Json.obj(option, "choiceOption");
        JsonObject choice = Json.obj(answer, "choiceAnswer");
        if (choiceKey.has("optionAnswers") && choice.size() > 0) {
            Set<Long> key = longs(Json.arr(choiceKey, "optionAnswers"));
            Set<Long> given = longs(Json.arr(choice, "userAnswers"));
            return plain(!key.isEmpty() && key.equals(given), extra);
        }
        JsonObject matchKey = Json.obj(option, "matchOption");
        JsonObject match = Json.obj(answer, "matchAnswer");
        if (matchKey.has("matchRelations") && match.size() > 0) {
            JsonObject key = Json.obj(matchKey, "matchRelations");
            JsonObject given = Json.obj(match, "matchAnswers");
            boolean ok = key.size() > 0 && key.size() == given.size();
            for (String k : key.keySet()) {
                if (!given.has(k) || given.get(k).getAsLong() != key.get(k).getAsLong()) ok = false;
            }
            return plain(ok, extra);
        }
        List<List<String>> words = wordKey(option);
        JsonArray filled = Json.arr(Json.obj(answer, "blankAnswer"), "blankAnswers");
        if (filled.size() == 0) filled = Json.arr(Json.obj(answer, "spellAnswer"), "textAnswer");
        if (!words.isEmpty() && filled.size() > 0) {
            boolean ok = filled.size() == words.size();
            for (int i = 0; ok && i < words.size(); i++) {
                String w = norm(filled.get(i).isJsonNull() ? "" : filled.get(i).getAsString());
                boolean any = false;
                for (String k : words.get(i)) any |= norm(k).equals(w);
                ok = any;
            }
            return plain(ok, extra);
        }
        // No answer of the kind the key asks for: wrong.
        return plain(false, extra);
    }

    /** The expected words, one list of accepted spellings per blank. */
    static List<List<String>> wordKey(JsonObject option) {
        List<List<String>> out = new ArrayList<>();
        for (JsonElement item : Json.arr(Json.obj(option, "spellBlackAnswer"), "answerItems")) {
            List<String> accepted = new ArrayList<>();
            for (JsonElement t : Json.arr(item.getAsJsonObject(), "answerTexts")) accepted.add(t.getAsString());
            out.add(accepted);
        }
        if (out.isEmpty()) {
            for (JsonElement t : Json.arr(Json.obj(option, "choiceBlankAnswer"), "answerTexts")) {
                List<String> one = new ArrayList<>();
                one.add(t.getAsString());
                out.add(one);
            }
        }
        return out;
    }

    private Grade plain(boolean right, JsonObject extra) {
        JsonObject reward = Json.obj(extra, "reward");
        int coins = right ? Json.integer(reward, "rewardCoinRight", Json.integer(defaultCoins, "right", 3))
                : Json.integer(reward, "rewardCoinWrong", Json.integer(defaultCoins, "wrong", 1));
        return new Grade(right, right ? 1 : 0, coins, false);
    }

    private static int firstPositive(int... values) {
        for (int v : values) if (v > 0) return v;
        return 0;
    }

    private static Set<Long> longs(JsonArray a) {
        Set<Long> out = new HashSet<>();
        for (JsonElement e : a) out.add(e.getAsLong());
        return out;
    }

    static String norm(String s) {
        String t = s.trim().toLowerCase(Locale.ROOT);
        while (!t.isEmpty() && ".,!?。，！？".indexOf(t.charAt(t.length() - 1)) >= 0) t = t.substring(0, t.length() - 1).trim();
        return t.replaceAll("\\s+", " ");
    }
}
