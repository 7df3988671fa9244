// Stand-in for the app's server, the renrazo lesson player's part (/ez_kid/client/v1/): lesson_info from the data's
// "rzLessons" with this server's state laid over it (stages finished, chests opened, coins earned, the report's
// stars), the stage and plugin reports, study time, the chest unlock, and the challenge quiz: report_challenge_answers grades the answers against
// the data's key (each exercise's optionAnswer: the right option's index in options) and keeps the result get_challenge_result returns;
// the exercise plugin's answers (report_exercise_answer_detail) graded against their exercise's key, with their coins;
// the lesson packages (data "rzPackages"): my_lesson_packages and lesson_schedule with each lesson's class time and state,
// and the lesson report (finish_lesson_result) from the lesson's graded answers, coins and study time.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.function.LongSupplier;

final class RzCourse {
    private final JsonObject data;
    /** Adds coins to the user's purse (BackendLogic's count). */
    private final java.util.function.IntConsumer purse;
    private final Map<Long, Integer> lessonCoins = new HashMap<>();
    private final Set<String> startedStages = new LinkedHashSet<>();
    private final Set<String> finishedStages = new LinkedHashSet<>();
    private final Set<String> finishedPlugins = new LinkedHashSet<>();
    private final Set<String> openedChests = new LinkedHashSet<>();
    private final Map<Long, JsonObject> challengeResults = new HashMap<>();
    private final Map<Long, Long> studySeconds = new HashMap<>();
    /** The server's clock (epoch seconds) and time zone, for the lessons' class times. */
    private final LongSupplier nowSec;
    private final ZoneId zone;

    RzCourse(JsonObject data, java.util.function.IntConsumer purse, LongSupplier nowSec) {
        this.data = data;
        this.purse = purse;
        this.nowSec = nowSec;
        this.zone = ZoneId.of(Json.str(data, "timeZone", "Asia/Shanghai"));
    }

    /** The reply for an /ez_kid/ lesson-player path, or null when the path is not the player's. */
    JsonObject serve(String path, Map<String, String> query, JsonObject req) {
        switch (path) {
            case "/ez_kid/client/v1/lesson_info": return lessonInfo(lng(query.get("lesson_id")));
            case "/ez_kid/client/v1/report_stage_start":
                lesson(Json.lng(req, "lessonId", 0));
                startedStages.add(Json.lng(req, "lessonId", 0) + "/" + Json.integer(req, "studyStage", 0));
                return new JsonObject();
            case "/ez_kid/client/v1/report_stage_plugin_finish":
                lesson(Json.lng(req, "lessonId", 0));
                finishedPlugins.add(Json.lng(req, "lessonId", 0) + "/" + Json.str(req, "pluginId", ""));
                return new JsonObject();
            case "/ez_kid/client/v1/report_stage_finish": return stageFinish(req);
            case "/ez_kid/client/v1/report_lesson_study_duration": return studyDuration(req);
            case "/ez_kid/client/v1/unlock_treasure_chest": return unlockChest(Json.str(req, "chestId", ""));
            case "/ez_kid/client/v1/get_challenge_result": {
                JsonObject result = challengeResults.get(lng(query.get("lesson_id")));
                return result == null ? new JsonObject() : Json.of("challengeResult", result.deepCopy());
            }
            case "/ez_kid/client/v1/report_challenge_answers": return gradeChallenge(req);
            case "/ez_kid/client/v1/report_exercise_answer_detail": return gradeExercises(req);
            case "/ez_kid/client/v1/my_lesson_packages": return myLessonPackages();
            case "/ez_kid/client/v1/lesson_schedule":
                return lessonSchedule(lng(query.get("package_id")), (int) lng(query.get("only_lesson_status")));
            case "/ez_kid/client/v1/finish_lesson_result": return lessonReport(lng(query.get("lesson_id")));
            default: return null;
        }
    }

    private static long lng(String s) {
        try {
            return s == null ? 0 : Long.parseLong(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    JsonObject lesson(long lessonId) {
        JsonObject l = Json.obj(Json.obj(data, "rzLessons"), String.valueOf(lessonId));
        if (l.size() == 0) throw new BackendLogic.ApiFailure(40001, "课程不存在");
        return l;
    }

    private JsonObject lessonInfo(long lessonId) {
        JsonObject info = lesson(lessonId).deepCopy();
        info.addProperty("coinInLesson", lessonCoins.getOrDefault(lessonId, 0));
        info.addProperty("gradeLevel", Json.integer(reportLevel(lessonId), "stars", 0));
        for (JsonElement e : Json.arr(info, "stages")) {
            JsonObject stage = e.getAsJsonObject();
            String key = lessonId + "/" + Json.integer(stage, "stageType", 0);
            if (finishedStages.contains(key)) {
                stage.addProperty("everFinished", 1);
                stage.addProperty("stageStatus", 3);
                stage.add("enterInfo", Json.of("enterStatus", 4));
            }
            JsonObject chest = Json.obj(stage, "treasureChest");
            for (JsonElement p : Json.arr(stage, "contentPlugins")) {
                JsonObject reward = Json.obj(p.getAsJsonObject(), "rewardPluginContent");
                JsonObject pc = Json.obj(reward, "treasureChest");
                if (pc.size() > 0 && openedChests.contains(Json.str(pc, "chestId", ""))) pc.addProperty("hasUnlocked", true);
            }
            if (chest.size() > 0 && openedChests.contains(Json.str(chest, "chestId", ""))) chest.addProperty("hasUnlocked", true);
        }
        return info;
    }

    private JsonObject stageFinish(JsonObject req) {
        long lessonId = Json.lng(req, "lessonId", 0);
        lesson(lessonId);
        finishedStages.add(lessonId + "/" + Json.integer(req, "studyStage", 0));
        return Json.of("coinInLesson", lessonCoins.getOrDefault(lessonId, 0));
    }

    private JsonObject studyDuration(JsonObject req) {
        for (JsonElement e : Json.arr(req, "studyDurations")) {
            JsonObject d = e.getAsJsonObject();
            long secs = Math.max(0, Json.lng(d, "endTime", 0) - Json.lng(d, "startTime", 0));
            studySeconds.merge(Json.lng(d, "lessonId", 0), secs, Long::sum);
        }
        return new JsonObject();
    }

    private void addCoins(long lessonId, int coins) {
        lessonCoins.merge(lessonId, coins, Integer::sum);
        purse.accept(coins);
    }

    private JsonObject unlockChest(String chestId) {
        for (Map.Entry<String, JsonElement> l : Json.obj(data, "rzLessons").entrySet()) {
            if (!l.getValue().isJsonObject()) continue; // the data's "_about"
            long lessonId = lng(l.getKey());
            for (JsonElement s : Json.arr(l.getValue().getAsJsonObject(), "stages")) {
                JsonObject chest = Json.obj(s.getAsJsonObject(), "treasureChest");
                if (chestId.isEmpty() || !chestId.equals(Json.str(chest, "chestId", null))) continue;
                if (!openedChests.add(chestId)) {
                    return Json.of("hasUnlocked", true, "coinReward", 0, "coinInLesson", lessonCoins.getOrDefault(lessonId, 0));
                }
                int reward = Json.integer(chest, "rewardCoins", 0);
                addCoins(lessonId, reward);
                return Json.of("hasUnlocked", true, "coinReward", reward, "coinInLesson", lessonCoins.get(lessonId));
            }
        }
        throw new BackendLogic.ApiFailure(30001, "宝箱不存在");
    }

    /** The challenge plugin of a lesson with the given id. */
    private JsonObject challenge(long lessonId, String challengeId) {
        for (JsonElement s : Json.arr(lesson(lessonId), "stages")) {
            for (JsonElement p : Json.arr(s.getAsJsonObject(), "contentPlugins")) {
                JsonObject c = Json.obj(p.getAsJsonObject(), "challengeExercisePluginContent");
                if (c.size() > 0 && challengeId.equals(Json.str(c, "challengeId", ""))) return c;
            }
        }
        throw new BackendLogic.ApiFailure(40002, "挑战不存在");
    }

    /** Grades each answer against the exercise's key; unanswered exercises count as wrong. */
    JsonObject gradeChallenge(JsonObject req) {
        long lessonId = Json.lng(req, "lessonId", 0);
        JsonObject challenge = challenge(lessonId, Json.str(req, "challengeId", ""));
        Map<Long, JsonArray> answers = new HashMap<>();
        for (JsonElement a : Json.arr(req, "testAnswers")) {
            JsonObject answer = a.getAsJsonObject();
            answers.put(Json.lng(answer, "exerciseId", 0), Json.arr(answer, "userAnswers"));
        }
        JsonArray exercises = Json.arr(challenge, "exercises");
        int right = 0, combo = 0, run = 0;
        Set<Long> rightIds = new LinkedHashSet<>();
        for (JsonElement e : exercises) {
            JsonObject ex = e.getAsJsonObject();
            JsonArray key = new JsonArray(), options = Json.arr(ex, "options");
            for (JsonElement i : Json.arr(ex, "optionAnswer")) {
                if (i.getAsInt() < options.size()) key.add(Json.lng(options.get(i.getAsInt()).getAsJsonObject(), "id", 0));
            }
            JsonArray given = answers.get(Json.lng(ex, "exerciseId", 0));
            boolean ok = given != null && key.size() > 0 && given.size() == key.size();
            if (ok) {
                for (JsonElement k : key) if (!given.contains(k) && !containsNumber(given, k.getAsLong())) ok = false;
            }
            if (ok) {
                right++;
                rightIds.add(Json.lng(ex, "exerciseId", 0));
                combo = Math.max(combo, ++run);
            } else {
                run = 0;
            }
        }
        int rate = exercises.size() == 0 ? 0 : right * 100 / exercises.size();
        JsonObject rules = Json.obj(data, "rzChallengeRules");
        int coins = right * Json.integer(rules, "coinsPerRight", 1);
        JsonObject rank = new JsonObject();
        for (JsonElement r : Json.arr(rules, "ranks")) {
            if (rate >= Json.integer(r.getAsJsonObject(), "minRate", 0)) {
                rank = r.getAsJsonObject();
                break;
            }
        }
        for (JsonElement e : exercises) {
            long id = Json.lng(e.getAsJsonObject(), "exerciseId", 0);
            graded.putIfAbsent(lessonId + "/" + id, rightIds.contains(id));
        }
        boolean first = !challengeResults.containsKey(lessonId);
        if (first && coins > 0) addCoins(lessonId, coins);
        JsonObject result = Json.of("rank", Json.str(rank, "rank", ""), "rankIntro", Json.str(rank, "intro", ""),
                "rankLevel", Json.integer(rank, "level", 0),
                "button", Json.of("text", "继续"),
                "challengeStatistic", Json.of("correctRate", rate, "rewardCoins", first ? coins : 0, "combo", combo));
        challengeResults.put(lessonId, result);
        return Json.of("challengeResult", result.deepCopy());
    }

    /** Each graded exercise's result (lessonId/exerciseId: right), its first final answer: the lesson report's correct rate. */
    private final Map<String, Boolean> graded = new LinkedHashMap<>();

    /**
     * The exercise plugin's answers (report_exercise_answer_detail): each is graded against the data's key (optionAnswer:
     * indexes into options, given as the options' ids; an exercise without options keeps the app's grading). An exercise's
     * coins (its reward's rewardCoinRight or rewardCoinWrong) are given once, on its right answer or its last try.
     */
    private JsonObject gradeExercises(JsonObject req) {
        long lessonId = Json.lng(req, "lessonId", 0);
        JsonObject rewards = new JsonObject();
        int right = 0, given = 0;
        for (JsonElement a : Json.arr(req, "testAnswers")) {
            JsonObject answer = a.getAsJsonObject();
            long id = Json.lng(answer, "exerciseId", 0);
            JsonObject ex = exercise(lessonId, id);
            JsonArray options = Json.arr(ex, "options");
            boolean ok;
            if (options.size() > 0) {
                JsonArray key = new JsonArray();
                for (JsonElement i : Json.arr(ex, "optionAnswer")) {
                    if (i.getAsInt() < options.size()) key.add(Json.lng(options.get(i.getAsInt()).getAsJsonObject(), "id", 0));
                }
                JsonArray user = Json.arr(answer, "userAnswers");
                ok = key.size() > 0 && user.size() == key.size();
                for (JsonElement k : key) if (!containsNumber(user, k.getAsLong())) ok = false;
            } else {
                ok = Json.bool(answer, "isRight", false);
            }
            int coins = 0;
            if ((ok || Json.integer(answer, "isLastOpportunity", 0) == 1) && graded.putIfAbsent(lessonId + "/" + id, ok) == null) {
                JsonObject reward = Json.obj(Json.obj(ex, "exerciseExtra"), "reward");
                coins = Json.integer(reward, ok ? "rewardCoinRight" : "rewardCoinWrong", 0);
                if (coins > 0) addCoins(lessonId, coins);
            }
            rewards.addProperty(String.valueOf(id), coins);
            given++;
            if (ok) right++;
        }
        return Json.of("coinRewards", rewards, "coinInLesson", lessonCoins.getOrDefault(lessonId, 0),
                "summaryText", right == given ? "答对了，真棒！" : "没关系，看看解析吧");
    }

    /** The exercise with the given id in the lesson's exercise plugins. */
    private JsonObject exercise(long lessonId, long exerciseId) {
        for (JsonElement s : Json.arr(lesson(lessonId), "stages")) {
            for (JsonElement p : Json.arr(s.getAsJsonObject(), "contentPlugins")) {
                for (JsonElement e : Json.arr(Json.obj(p.getAsJsonObject(), "exercisePluginContent"), "exercises")) {
                    if (Json.lng(e.getAsJsonObject(), "exerciseId", 0) == exerciseId) return e.getAsJsonObject();
                }
            }
        }
        throw new BackendLogic.ApiFailure(40003, "题目不存在");
    }

    private static boolean containsNumber(JsonArray a, long v) {
        for (JsonElement e : a) if (e.isJsonPrimitive() && e.getAsLong() == v) return true;
        return false;
    }

    // ---- lesson packages and the lesson report ----

    private JsonObject lessonPackage(long packageId) {
        JsonObject p = Json.obj(Json.obj(data, "rzPackages"), String.valueOf(packageId));
        if (p.size() == 0) throw new BackendLogic.ApiFailure(40004, "课程包不存在");
        return p;
    }

    /** The package (its data) that holds the lesson, or an empty object. */
    private JsonObject packageOf(long lessonId) {
        for (Map.Entry<String, JsonElement> p : Json.obj(data, "rzPackages").entrySet()) {
            if (!p.getValue().isJsonObject()) continue;
            for (JsonElement u : Json.arr(p.getValue().getAsJsonObject(), "units")) {
                for (JsonElement l : Json.arr(u.getAsJsonObject(), "lessons")) {
                    if (Json.lng(l.getAsJsonObject(), "lessonId", 0) == lessonId) return p.getValue().getAsJsonObject();
                }
            }
        }
        return new JsonObject();
    }

    /** The class teacher of the lesson's package (the homework page's teacher). */
    JsonObject classTeacher(long lessonId) {
        lesson(lessonId);
        return Json.obj(packageOf(lessonId), "classTeacher").deepCopy();
    }

    /** Every main-process stage of the lesson is finished. */
    private boolean lessonDone(long lessonId) {
        boolean any = false;
        for (JsonElement s : Json.arr(lesson(lessonId), "stages")) {
            JsonObject stage = s.getAsJsonObject();
            if (Json.integer(stage, "isLessonMainProcess", 0) != 1) continue;
            any = true;
            if (!finishedStages.contains(lessonId + "/" + Json.integer(stage, "stageType", 0))) return false;
        }
        return any;
    }

    private boolean lessonStarted(long lessonId) {
        for (String k : startedStages) if (k.startsWith(lessonId + "/")) return true;
        for (String k : finishedStages) if (k.startsWith(lessonId + "/")) return true;
        return false;
    }

    /** The lesson's graded answers: {right, all}. */
    private int[] gradedAnswers(long lessonId) {
        int[] n = new int[2];
        for (Map.Entry<String, Boolean> g : graded.entrySet()) {
            if (!g.getKey().startsWith(lessonId + "/")) continue;
            n[1]++;
            if (g.getValue()) n[0]++;
        }
        return n;
    }

    /** The lesson's level in the data's rzReport levels: by its correct rate (100 without graded answers); none till it is done. */
    private JsonObject reportLevel(long lessonId) {
        if (!lessonDone(lessonId)) return new JsonObject();
        int[] n = gradedAnswers(lessonId);
        int rate = n[1] == 0 ? 100 : n[0] * 100 / n[1];
        for (JsonElement l : Json.arr(Json.obj(data, "rzReport"), "levels")) {
            if (rate >= Json.integer(l.getAsJsonObject(), "minRate", 0)) return l.getAsJsonObject();
        }
        return new JsonObject();
    }

    /**
     * A lesson's state in its package's schedule: 0 done, 2 started, else by its class time: 1 before it, 4 during it,
     * 3 missed after it.
     */
    private int lessonState(long lessonId, long start, long end) {
        if (lessonDone(lessonId)) return 0;
        if (lessonStarted(lessonId)) return 2;
        long now = nowSec.getAsLong();
        return now < start ? 1 : now < end ? 4 : 3;
    }

    /** A lesson's class start: its dayOffset days from today at its hour and minute. */
    private long classStart(JsonObject slot) {
        LocalDate today = Instant.ofEpochSecond(nowSec.getAsLong()).atZone(zone).toLocalDate();
        return today.plusDays(Json.integer(slot, "dayOffset", 0)).atTime(Json.integer(slot, "hour", 0), Json.integer(slot, "minute", 0))
                .atZone(zone).toEpochSecond();
    }

    /** The data's packages with their lessons done of all (the reply's other parts come from the data's responses). */
    private JsonObject myLessonPackages() {
        JsonObject reply = Json.obj(Json.obj(data, "responses"), "/ez_kid/client/v1/my_lesson_packages").deepCopy();
        JsonArray packages = new JsonArray();
        for (Map.Entry<String, JsonElement> e : Json.obj(data, "rzPackages").entrySet()) {
            if (!e.getValue().isJsonObject()) continue;
            JsonObject p = e.getValue().getAsJsonObject();
            int total = 0, done = 0;
            for (JsonElement u : Json.arr(p, "units")) {
                for (JsonElement l : Json.arr(u.getAsJsonObject(), "lessons")) {
                    total++;
                    if (lessonDone(Json.lng(l.getAsJsonObject(), "lessonId", 0))) done++;
                }
            }
            packages.add(Json.of("packageId", lng(e.getKey()), "packageTitle", Json.str(p, "packageTitle", ""),
                    "finishLessonCnt", done, "totalLessonCnt", total, "schema", "//study/course_schedule?package_id=" + e.getKey(),
                    "packageStatus", Json.integer(p, "packageStatus", 0), "coverImg", Json.obj(p, "coverImg").deepCopy()));
        }
        reply.add("lessonPackages", packages);
        return reply;
    }

    /** The package's units with each lesson's class time, stars and state; only_lesson_status (not 0) keeps that state's lessons. */
    private JsonObject lessonSchedule(long packageId, int onlyState) {
        JsonObject p = lessonPackage(packageId);
        long minutes = Json.integer(p, "lessonMinutes", 30);
        JsonArray units = new JsonArray();
        int current = -1;
        for (JsonElement u : Json.arr(p, "units")) {
            JsonObject unit = u.getAsJsonObject();
            JsonArray lessons = new JsonArray();
            for (JsonElement l : Json.arr(unit, "lessons")) {
                long id = Json.lng(l.getAsJsonObject(), "lessonId", 0);
                long start = classStart(l.getAsJsonObject()), end = start + minutes * 60;
                int state = lessonState(id, start, end);
                if (current < 0 && state != 0) current = units.size();
                if (onlyState != 0 && state != onlyState) continue;
                lessons.add(Json.of("lessonMeta", Json.obj(lesson(id), "lessonMeta").deepCopy(), "startTime", start, "endTime", end,
                        "gradeLevel", Json.integer(reportLevel(id), "stars", 0), "lessonState", state,
                        "lessonSchema", "//course/detail?lesson_id=" + id));
            }
            units.add(Json.of("unitNum", Json.str(unit, "unitNum", ""), "unitName", Json.str(unit, "unitName", ""),
                    "unitIndex", units.size() + 1, "userLessons", lessons));
        }
        return Json.of("headTip", Json.str(p, "headTip", ""), "coursePackage", Json.of("packageName", Json.str(p, "packageTitle", ""),
                "currentUnitIdx", Math.max(current, 0), "units", units));
    }

    /**
     * The lesson report: stars and the teacher's comment by the lesson's level, the correct rate of its graded answers
     * (without any, the sentences of its oral calls finished), its coins and study time.
     */
    private JsonObject lessonReport(long lessonId) {
        JsonObject lesson = lesson(lessonId), report = Json.obj(data, "rzReport"), level = reportLevel(lessonId);
        int[] n = gradedAnswers(lessonId);
        JsonObject stats = Json.of("studyDuration", studySeconds.getOrDefault(lessonId, 0L), "rewardCoins", lessonCoins.getOrDefault(lessonId, 0));
        if (n[1] > 0) {
            stats.addProperty("correctRate", n[0] * 100 / n[1]);
        } else {
            int oral = 0;
            for (JsonElement s : Json.arr(lesson, "stages")) {
                for (JsonElement pl : Json.arr(s.getAsJsonObject(), "contentPlugins")) {
                    JsonObject plugin = pl.getAsJsonObject();
                    if (finishedPlugins.contains(lessonId + "/" + Json.str(plugin, "pluginId", ""))) {
                        oral += Json.arr(Json.obj(plugin, "oralGamePluginContent"), "subtitles").size();
                    }
                }
            }
            stats.addProperty("oralPracticeCnt", oral);
        }
        JsonObject meta = Json.obj(lesson, "lessonMeta");
        return Json.of("gradeLevel", Json.integer(level, "stars", 0), "isIntroLesson", Json.bool(meta, "isIntroLesson", false),
                "lessonMeta", meta.deepCopy(), "studyStatistics", stats,
                "teacherComment", Json.of("title", Json.str(report, "title", ""),
                        "teacherComments", Json.str(level, "comment", Json.str(report, "unfinished", "")),
                        "teacherInfo", Json.obj(packageOf(lessonId), "classTeacher").deepCopy()),
                "bottomButton", Json.obj(report, "bottomButton").deepCopy());
    }

    /** Homework's reward coins go to its lesson; the lesson's coins after them. */
    int homeworkCoins(long lessonId, int reward) {
        if (reward > 0) addCoins(lessonId, reward);
        return lessonCoins.getOrDefault(lessonId, 0);
    }
}
