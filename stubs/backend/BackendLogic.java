// Stand-in for the app's server (part of the backend stand-in, see BackendServer): the endpoints'
// logic and the state they keep. Each reply is computed from the request, the data file and the
// state: sessions (one per passport token), the landing steps done, booked slots and lessons,
// lesson progress, graded answers and the coins they earn, messages read, study time, races and
// the leaderboard, the placement test and its report, chests, orders, upload signs and uploaded
// files, feedback. A refusal is a reply with errNo != 0 and errTips.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.DayOfWeek;
import java.time.Instant;
import java.time.LocalDate;
import java.time.YearMonth;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class BackendLogic {

    /** A refusal: the reply carries errNo and errTips. */
    public static final class ApiFailure extends RuntimeException {
        public final int errNo;

        public ApiFailure(int errNo, String tips) {
            super(tips);
            this.errNo = errNo;
        }
    }

    /** A non-protobuf reply (feedback, uploads, media, settings). */
    public static final class Reply {
        public final int status;
        public final String contentType;
        public final byte[] body;

        Reply(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }

        static Reply json(int status, JsonObject o) {
            return new Reply(status, "application/json; charset=utf-8", BackendServer.GSON.toJson(o).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** One signed-in client (by its passport token; "" for requests without one). */
    public static final class Session {
        public final String token;
        public final long createdMs;
        public long lastSeenMs;
        public int requests;

        Session(String token, long now) {
            this.token = token;
            this.createdMs = now;
            this.lastSeenMs = now;
        }
    }

    static final class Booking {
        final long lessonId;
        final long startTime;
        final String source;

        Booking(long lessonId, long startTime, String source) {
            this.lessonId = lessonId;
            this.startTime = startTime;
            this.source = source;
        }
    }

    /** One run through a lesson. */
    static final class Study {
        final long studyId;
        final long lessonId;
        int unit;
        boolean finished;
        int coins;
        final Set<Long> started = new LinkedHashSet<>();
        final Set<Long> finishedComponents = new LinkedHashSet<>();
        final Map<Long, JsonObject> answers = new LinkedHashMap<>();
        /** Best coins earned per exercise (or per "game:"/"song:"/"quiz:" key). */
        final Map<String, Integer> earned = new HashMap<>();

        Study(long studyId, long lessonId) {
            this.studyId = studyId;
            this.lessonId = lessonId;
        }
    }

    static final class Message {
        final JsonObject detail;
        final long createTimeS;

        Message(JsonObject detail, long createTimeS) {
            this.detail = detail;
            this.createTimeS = createTimeS;
        }

        String id() {
            return Json.str(detail, "messageId", "");
        }
    }

    static final class Race {
        final long raceId;
        final long taskId;
        final long competitorId;
        final List<Long> exerciseIds;
        boolean finished;

        Race(long raceId, long taskId, long competitorId, List<Long> exerciseIds) {
            this.raceId = raceId;
            this.taskId = taskId;
            this.competitorId = competitorId;
            this.exerciseIds = exerciseIds;
        }
    }

    static final class Player {
        final long userId;
        final String nickname;
        final String avatar;
        final Map<String, Integer> monthScores = new HashMap<>();
        int totalScore;
        int wins;
        int races;

        Player(long userId, String nickname, String avatar) {
            this.userId = userId;
            this.nickname = nickname;
            this.avatar = avatar;
        }
    }

    /** The placement test in progress or done. */
    static final class CompositeRun {
        int index;
        int coins;
        boolean finished;
        final Map<Integer, int[]> skills = new LinkedHashMap<>(); // skillType -> {right, total}
        final Set<Long> answered = new HashSet<>(); // exercises of the current plugin answered so far
    }

    static final class Upload {
        final String uri;
        final String contentType;
        final byte[] bytes;

        Upload(String uri, String contentType, byte[] bytes) {
            this.uri = uri;
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    // ---- data ----
    private final JsonObject data;
    private final String base;
    private final ZoneId zone;
    private final Grader grader;
    private final Map<Long, JsonObject> exercises = new LinkedHashMap<>();
    private final Map<Long, JsonObject> lessons = new LinkedHashMap<>();
    private final Map<Long, JsonObject> components = new LinkedHashMap<>();
    private final Map<Long, Long> componentLesson = new HashMap<>();
    private final JsonArray appointments;
    private final LocalDate firstDay;

    // ---- state ----
    private final SecureRandom random = new SecureRandom();
    private final Map<String, Session> sessions = new LinkedHashMap<>();
    private final JsonObject user;
    private int coins;
    private final Set<Integer> landingDone = new LinkedHashSet<>();
    private final List<Integer> events = new ArrayList<>();
    private final List<Booking> bookings = new ArrayList<>();
    private final Map<Long, Study> studies = new HashMap<>();
    private final Map<Long, Study> studiesById = new HashMap<>();
    private final Set<Long> finishedLessons = new LinkedHashSet<>();
    private final Map<Long, Long> studyMs = new HashMap<>();
    private final Set<LocalDate> studyDays = new HashSet<>();
    private final List<Message> messages = new ArrayList<>();
    private final Set<String> readMessages = new HashSet<>();
    private final Map<Long, Race> races = new HashMap<>();
    private final Map<Long, Player> players = new LinkedHashMap<>();
    private final Player me;
    private CompositeRun composite;
    private CompositeRun lastComposite;
    private int compositeAttempts;
    private final Set<String> openedChests = new HashSet<>();
    /** The renrazo lesson player's endpoints (/ez_kid/client/v1/lesson_info, reports, chest, challenge). */
    private final RzCourse rzCourse;
    private final List<JsonObject> orders = new ArrayList<>();
    private final Map<String, Long> uploadSigns = new HashMap<>();
    private final Map<String, Upload> uploads = new LinkedHashMap<>();
    private final List<JsonObject> feedback = new ArrayList<>();
    private final List<JsonObject> behaviors = new ArrayList<>();
    private long nextId = 100001;
    private long clockOffsetMs;

    BackendLogic(JsonObject data, String base) {
        this.data = data;
        this.rzCourse = new RzCourse(data, c -> coins += c, this::nowSec);
        this.base = base;
        this.zone = ZoneId.of(Json.str(data, "timeZone", "Asia/Shanghai"));
        this.grader = new Grader(data);
        this.firstDay = today();
        for (Map.Entry<String, JsonElement> e : Json.obj(data, "exercises").entrySet()) {
            if (e.getValue().isJsonObject()) exercises.put(Long.parseLong(e.getKey()), e.getValue().getAsJsonObject());
        }
        for (JsonElement l : Json.arr(Json.obj(data, "course"), "lessons")) {
            JsonObject lesson = resolve(l).getAsJsonObject();
            long id = Json.lng(lesson, "lessonId", 0);
            lessons.put(id, lesson);
            for (JsonElement c : Json.arr(lesson, "components")) {
                long cid = Json.lng(Json.obj(c.getAsJsonObject(), "componentMeta"), "componentId", 0);
                components.put(cid, c.getAsJsonObject());
                componentLesson.put(cid, id);
            }
        }
        appointments = Json.arr(data, "appointments").deepCopy();
        user = Json.obj(data, "user").deepCopy();
        coins = Json.integer(user, "coins", 0);
        try {
            com.bytedance.sdk.account.impl.PassportStore.addServerAccount(Json.str(user, "mobile", ""), Json.str(user, "password", ""));
        } catch (LinkageError e) {
            // Run alone (no passport in this process): nobody signs in by password.
        }
        me = new Player(Json.lng(user, "userId", 1), Json.str(user, "nickName", ""), Json.str(user, "avatar", ""));
        JsonObject race = Json.obj(data, "knowledgeRace");
        String month = YearMonth.from(today()).toString();
        int shown = Math.max(1, Json.integer(race, "monthsShown", 3));
        for (JsonElement p : Json.arr(race, "players")) {
            JsonObject o = p.getAsJsonObject();
            Player pl = new Player(Json.lng(o, "userId", 0), Json.str(o, "nickname", ""), Json.str(o, "avatar", ""));
            int monthScore = Json.integer(o, "monthScore", 0);
            pl.totalScore = Json.integer(o, "totalScore", monthScore);
            pl.wins = Json.integer(o, "wins", 0);
            pl.races = Json.integer(o, "races", 0);
            pl.monthScores.put(month, monthScore);
            // Earlier months share the rest of the total.
            int rest = Math.max(0, pl.totalScore - monthScore);
            for (int i = 1; i < shown; i++) {
                pl.monthScores.put(YearMonth.from(today()).minusMonths(i).toString(), rest / (shown - 1) + (i == 1 ? rest % (shown - 1) : 0));
            }
            players.put(pl.userId, pl);
        }
        for (JsonElement m : Json.arr(data, "messages")) {
            JsonObject o = m.getAsJsonObject().deepCopy();
            long t = nowSec() - Json.integer(o, "daysAgo", 0) * 86400L;
            o.remove("daysAgo");
            if (o.has("image") && o.get("image").isJsonPrimitive()) o.add("image", Json.image(o.get("image").getAsString()));
            messages.add(new Message(o, t));
        }
    }

    // ---- clock (tests may move it) ----

    public synchronized void advanceClock(long ms) {
        clockOffsetMs += ms;
    }

    long nowMs() {
        return System.currentTimeMillis() + clockOffsetMs;
    }

    long nowSec() {
        return nowMs() / 1000;
    }

    LocalDate today() {
        return Instant.ofEpochMilli(nowMs()).atZone(zone).toLocalDate();
    }

    private long at(LocalDate day, int hour, int minute) {
        return day.atTime(hour, minute).atZone(zone).toEpochSecond();
    }

    private String timeDesc(long epochSec) {
        ZonedDateTime t = Instant.ofEpochSecond(epochSec).atZone(zone);
        long days = t.toLocalDate().toEpochDay() - today().toEpochDay();
        String day = days == 0 ? "今天" : days == 1 ? "明天" : days == 2 ? "后天"
                : t.getMonthValue() + "月" + t.getDayOfMonth() + "日 " + week(t.getDayOfWeek());
        return String.format("%s %02d:%02d", day, t.getHour(), t.getMinute());
    }

    private static String week(DayOfWeek d) {
        return "周" + "一二三四五六日".charAt(d.getValue() - 1);
    }

    // ---- public views of the state (tests) ----

    /** Study time reported for a lesson, in milliseconds. */
    public synchronized long studyMs(long lessonId) {
        return studyMs.getOrDefault(lessonId, 0L);
    }

    public synchronized int coins() {
        return coins;
    }

    public synchronized Map<String, Session> sessions() {
        return Collections.unmodifiableMap(new LinkedHashMap<>(sessions));
    }

    public synchronized int uploadCount() {
        return uploads.size();
    }

    public synchronized List<JsonObject> feedback() {
        return new ArrayList<>(feedback);
    }

    // ---- data helpers ----

    /** Replaces "#exercise:N" strings with the exercises they name. */
    private JsonElement resolve(JsonElement e) {
        if (e == null || e.isJsonNull()) return e;
        if (e.isJsonPrimitive()) {
            String s = e.getAsJsonPrimitive().isString() ? e.getAsString() : null;
            if (s != null && s.startsWith("#exercise:")) {
                JsonObject ex = exercises.get(Long.parseLong(s.substring(10)));
                if (ex == null) throw new IllegalArgumentException("data names a missing exercise " + s);
                return ex.deepCopy();
            }
            return e;
        }
        if (e.isJsonArray()) {
            JsonArray out = new JsonArray();
            for (JsonElement x : e.getAsJsonArray()) out.add(resolve(x));
            return out;
        }
        JsonObject out = new JsonObject();
        for (Map.Entry<String, JsonElement> x : e.getAsJsonObject().entrySet()) out.add(x.getKey(), resolve(x.getValue()));
        return out;
    }

    /** The reply with ${base} (and ${baseEnc}, URL-encoded) set to the server's address. */
    JsonElement expand(JsonElement e) {
        if (e == null || e.isJsonNull()) return e;
        if (e.isJsonPrimitive()) {
            JsonPrimitive p = e.getAsJsonPrimitive();
            if (p.isString() && p.getAsString().contains("${")) {
                return new JsonPrimitive(p.getAsString()
                        .replace("${baseEnc}", URLEncoder.encode(base, StandardCharsets.UTF_8))
                        .replace("${base}", base));
            }
            return e;
        }
        if (e.isJsonArray()) {
            JsonArray out = new JsonArray();
            for (JsonElement x : e.getAsJsonArray()) out.add(expand(x));
            return out;
        }
        JsonObject out = new JsonObject();
        for (Map.Entry<String, JsonElement> x : e.getAsJsonObject().entrySet()) out.add(x.getKey(), expand(x.getValue()));
        return out;
    }

    private JsonObject exercise(long id) {
        JsonObject ex = exercises.get(id);
        if (ex == null) {
            for (JsonObject e : exercises.values()) {
                for (JsonElement s : Json.arr(e, "subExercises")) {
                    if (Json.lng(Json.obj(s.getAsJsonObject(), "exerciseMeta"), "exerciseId", 0) == id) return s.getAsJsonObject();
                }
            }
        }
        return ex;
    }

    private JsonObject lesson(long id) {
        JsonObject l = lessons.get(id);
        if (l == null) throw new ApiFailure(10404, "课程不存在");
        return l;
    }

    private long newId() {
        return nextId++;
    }

    private void studiedToday() {
        studyDays.add(today());
    }

    private void addMessage(String type, String title, String content, String schema) {
        String id = "m-" + newId();
        messages.add(new Message(Json.of("messageId", id, "messageType", type, "title", title, "content", content,
                "schema", schema), nowSec()));
    }

    private JsonObject template(String path) {
        JsonObject t = Json.obj(Json.obj(data, "responses"), path);
        return t.deepCopy();
    }

    // ---- dispatch ----

    synchronized JsonObject serveApi(String path, String token, Map<String, String> query, JsonObject req) {
        Session session = session(token);
        session.requests++;
        try {
            switch (path) {
                case "/ai_pupil/client/v1/get_user_info": return getUserInfo(token);
                case "/ai_pupil/client/v1/get_user_landing": return getUserLanding();
                case "/ai_pupil/client/v1/set_user_landing_schedule": return setUserLandingSchedule(req);
                case "/ai_pupil/client/v1/report_user_event": return reportUserEvent(req);
                case "/ai_pupil/client/v2/set_user_exp_schedule": return setUserExpSchedule(req);
                case "/ai_pupil/client/v1/my_study_home": return myStudyHome(parseLong(query.get("start_time")));
                case "/ai_pupil/client/v3/my_lesson_schedule": return myLessonScheduleV3();
                case "/ai_pupil/client/v2/my_lesson_schedule": return myLessonScheduleV2();
                case "/ai_pupil/client/v2/sell_home": return sellHome(token);
                case "/ai_pupil/client/v1/mine": return mine(token);
                case "/ai_pupil/client/v1/my_message":
                    return myMessage(parseLong(query.get("offset")), (int) parseLong(query.get("count")));
                case "/ai_pupil/client/v1/message_read": return messageRead(req);
                case "/ai_pupil/client/v2/start_or_continue_lesson": return startOrContinueLesson(req);
                case "/ai_pupil/client/v2/start_lesson_component": return startLessonComponent(req);
                case "/ai_pupil/client/v2/finish_and_fetch_lesson_component": return finishAndFetch(req);
                case "/ai_pupil/client/v2/report_lesson_study_duration": return reportStudyDuration(Json.arr(req, "studyDurations"));
                case "/ai_pupil/client/v1/report_lesson_study_duration": return reportStudyDuration(Json.arr(req, "studyDurations"));
                case "/ai_pupil/client/v2/report_lesson_exercise_answer": return reportLessonExerciseAnswer(req);
                case "/ai_pupil/client/v2/get_study_component_exercise_and_answer": return getComponentExerciseAndAnswer(req);
                case "/ai_pupil/client/v2/report_mini_game_result": return reportMiniGame(req);
                case "/ai_pupil/client/v1/report_k_song_result": return reportKSong(req);
                case "/ai_pupil/client/v2/report_picture_book_result": return reportPictureBook(req);
                case "/ai_pupil/client/v2/report_pendant_data": return reportPendant(req);
                case "/ai_pupil/client/v2/report_interactive_component_data": return reportInteractive(req);
                case "/ai_pupil/client/v2/ocr_hand_write_ans": return ocrHandWrite(req);
                case "/ai_pupil/client/v3/report_max_behavior": return reportMaxBehavior(req);
                case "/ai_pupil/client/v1/start_composite_test": return startCompositeTest();
                case "/ai_pupil/client/v1/submit_composite_test_answer": return submitCompositeTestAnswer(req);
                case "/ai_pupil/client/v1/get_user_composite_report": return getUserCompositeReport();
                case "/ai_pupil/client/v1/unlock_treasure_chest": return unlockTreasureChest(req);
                case "/ai_pupil/client/v1/get_knowledge_race_start_page_info": return raceStartPage(parseLong(query.get("task_id")));
                case "/ai_pupil/client/v1/get_knowledge_race_match_players": return raceMatchPlayers(parseLong(query.get("task_id")));
                case "/ai_pupil/client/v1/start_knowledge_race": return startRace(req);
                case "/ai_pupil/client/v1/finish_knowledge_race": return finishRace(req);
                case "/ai_pupil/client/v1/get_knowledge_race_leaderboard": return leaderboard(req);
                case "/ai_pupil/client/v1/img_upload_sign": return uploadSign(true);
                case "/ai_pupil/client/v1/video_upload_sign": return uploadSign(false);
                case "/ai_pupil/client/v1/app_create_order": return createOrder(req);
                case "/ez_kid/client/v1/imgUploadSign": return uploadSign(true);
                case "/ez_kid/client/v1/uploadImage": return rzUploadImage(req);
                case "/ez_kid/client/v1/submit_homework": return rzSubmitHomework(req);
                case "/ez_kid/client/v1/get_my_lesson_homework_prepare": return rzHomeworkPrepare(parseLong(query.get("lesson_id")));
                case "/ez_kid/client/v1/get_user_order_config_info": return orderConfigInfo((int) parseLong(query.get("skip_to")));
                case "/ez_kid/client/v1/set_user_schedule_check": orderLessonStarts(req); return new JsonObject();
                case "/ez_kid/client/v1/set_user_schedule": return setOrderSchedule(req);
                case "/ez_kid/client/v1/user_schedule_brief": return userScheduleBrief(parseLong(query.get("package_id")));
                default: {
                    JsonObject rz = path.startsWith("/ez_kid/client/v1/") ? rzCourse.serve(path, query, req) : null;
                    return rz != null ? rz : template(path);
                }
            }
        } catch (ApiFailure f) {
            return Json.of("errNo", f.errNo, "errTips", f.getMessage());
        }
    }

    private static long parseLong(String s) {
        if (s == null || s.isEmpty()) return 0;
        try {
            return Long.parseLong(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The session of a token; the first request with a new token starts one (the sign-in). */
    private Session session(String token) {
        String key = token == null ? "" : token;
        Session s = sessions.get(key);
        if (s == null) {
            s = new Session(key, nowMs());
            sessions.put(key, s);
        }
        s.lastSeenMs = nowMs();
        return s;
    }

    // ---- user and landing ----

    private JsonObject getUserInfo(String token) {
        JsonObject user = profile(token);
        JsonObject info = Json.of("nickName", Json.str(user, "nickName", ""), "gender", Json.integer(user, "gender", 0),
                "mobile", Json.str(user, "mobile", ""), "encryptUid", Json.str(user, "encryptUid", ""),
                "avatarImg", Json.image(Json.str(user, "avatar", "")));
        JsonObject level = new JsonObject();
        JsonObject lv = lastComposite == null ? null : compositeLevel(lastComposite);
        if (lv != null) {
            level.addProperty("compositeLevel", Json.integer(lv, "level", 0));
            level.addProperty("compositeLevelName", Json.str(lv, "name", ""));
        }
        return Json.of("userId", me.userId, "hasLanding", landingFinished(), "userInfo", info,
                "userLevel", level, "userBusiness", Json.of("grade", Json.integer(user, "grade", 0)));
    }

    /**
     * The child's profile as this server knows it for a token: the data's user, with the name,
     * gender and avatar the family set on passport (the profile screen and onboarding edit them
     * there). An avatar's image-service suffix (":0:0.webp") is dropped to give its URL.
     */
    private JsonObject profile(String token) {
        JsonObject out = user.deepCopy();
        try {
            overlayPassportProfile(out, token);
        } catch (LinkageError e) {
            // Run alone (no app and no passport in this process): the data's user as it is.
        }
        return out;
    }

    private static void overlayPassportProfile(JsonObject out, String token) {
        org.json.JSONObject p = com.bytedance.sdk.account.impl.PassportStore.profileOfSession(token);
        if (p == null) return;
        if (!p.optString("name", "").isEmpty()) out.addProperty("nickName", p.optString("name"));
        if (p.optInt("gender", 0) != 0) out.addProperty("gender", p.optInt("gender"));
        String avatar = p.optString("avatar_url", "").replaceFirst(":\\d+:\\d+\\.\\w+$", "");
        if (!avatar.isEmpty()) out.addProperty("avatar", avatar);
    }

    private boolean landingFinished() {
        for (JsonElement s : Json.arr(Json.obj(data, "landing"), "steps")) {
            if (!landingDone.contains(s.getAsInt())) return false;
        }
        return true;
    }

    private JsonObject getUserLanding() {
        JsonObject landing = Json.obj(data, "landing");
        JsonArray left = new JsonArray();
        for (JsonElement s : Json.arr(landing, "steps")) if (!landingDone.contains(s.getAsInt())) left.add(s.getAsInt());
        JsonObject out = Json.of("isFinishLanding", left.size() == 0, "step", left);
        if (left.size() > 0) out.add("scheduleLanding", scheduleLanding(landing));
        return out;
    }

    private JsonObject scheduleLanding(JsonObject landing) {
        JsonObject card = Json.obj(landing, "lessonCard");
        JsonArray cardLessons = new JsonArray();
        for (JsonElement id : Json.arr(card, "lessonIds")) {
            JsonObject l = lessons.get(id.getAsLong());
            if (l == null) continue;
            cardLessons.add(Json.of("lessonId", id.getAsLong(), "lessonName", Json.str(l, "title", ""),
                    "lessonType", Json.bool(l, "trial", false) ? 2 : 1, "lessonSource", 1,
                    "tags", Json.arr(l, "tags"), "subTitle", Json.arr(l, "subTitle")));
        }
        JsonObject schedule = Json.obj(landing, "landingSchedule").deepCopy();
        schedule.add("timeOptions", landingOptions(landing));
        return Json.of("title", Json.str(landing, "title", ""),
                "lessonCard", Json.of("title", Json.str(card, "title", ""), "lessons", cardLessons),
                "landingSchedule", schedule);
    }

    /** The offered landing times still ahead (isNow, or day offset with hour and minute). */
    private JsonArray landingOptions(JsonObject landing) {
        JsonArray out = new JsonArray();
        for (JsonElement e : Json.arr(landing, "timeOptions")) {
            JsonObject o = e.getAsJsonObject();
            if (Json.bool(o, "isNow", false)) {
                out.add(Json.of("isNow", true, "showName", "现在开始"));
                continue;
            }
            int day = Json.integer(o, "day", 0), hour = Json.integer(o, "hour", 0), minute = Json.integer(o, "minute", 0);
            long t = at(today().plusDays(day), hour, minute);
            if (t <= nowSec()) continue;
            out.add(Json.of("isNow", false, "day", day, "hour", hour, "minute", minute, "showName", timeDesc(t)));
        }
        return out;
    }

    private JsonObject setUserLandingSchedule(JsonObject req) {
        JsonObject landing = Json.obj(data, "landing");
        Set<Long> offered = new HashSet<>();
        for (JsonElement id : Json.arr(Json.obj(landing, "lessonCard"), "lessonIds")) offered.add(id.getAsLong());
        JsonArray ids = Json.arr(req, "lessonIds");
        if (ids.size() == 0) throw new ApiFailure(20101, "请选择要预约的课程");
        for (JsonElement id : ids) {
            if (!offered.contains(id.getAsLong())) throw new ApiFailure(20102, "课程不可预约");
        }
        JsonObject opt = Json.obj(req, "timeOption");
        long start = -1;
        for (JsonElement e : landingOptions(landing)) {
            JsonObject o = e.getAsJsonObject();
            if (Json.bool(o, "isNow", false) && Json.bool(opt, "isNow", false)) {
                start = nowSec();
            } else if (!Json.bool(o, "isNow", false) && !Json.bool(opt, "isNow", false)
                    && Json.integer(o, "day", -1) == Json.integer(opt, "day", -2)
                    && Json.integer(o, "hour", -1) == Json.integer(opt, "hour", -2)
                    && Json.integer(o, "minute", -1) == Json.integer(opt, "minute", -2)) {
                start = at(today().plusDays(Json.integer(o, "day", 0)), Json.integer(o, "hour", 0), Json.integer(o, "minute", 0));
            }
        }
        if (start < 0) throw new ApiFailure(20103, "请选择有效的上课时间");
        int i = 0;
        for (JsonElement id : ids) {
            book(id.getAsLong(), start + i * 86400L, "landing");
            i++;
        }
        landingDone.add(20);
        addMessage("course", "约课成功", "第一节课时间：" + timeDesc(start), "//course/schedule?subject=1");
        return new JsonObject();
    }

    private void book(long lessonId, long start, String source) {
        bookings.removeIf(b -> b.lessonId == lessonId);
        bookings.add(new Booking(lessonId, start, source));
        bookings.sort(Comparator.comparingLong(b -> b.startTime));
    }

    private JsonObject reportUserEvent(JsonObject req) {
        int event = Json.integer(req, "userEvent", 0);
        if (event <= 0) throw new ApiFailure(20110, "未知的事件");
        events.add(event);
        if (event == 1) landingDone.add(10);
        return new JsonObject();
    }

    // ---- trial booking (free slots) ----

    private JsonObject appointment(long sourceId) {
        for (JsonElement e : appointments) {
            if (Json.lng(e.getAsJsonObject(), "sourceId", -1) == sourceId) return e.getAsJsonObject();
        }
        return null;
    }

    private boolean booked(long lessonId) {
        for (Booking b : bookings) if (b.lessonId == lessonId) return true;
        return false;
    }

    /** The source's slots still ahead with room left, as ScheduleTimeOption. */
    private List<JsonObject> freeSlots(JsonObject source) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : Json.arr(source, "slots")) {
            JsonObject s = e.getAsJsonObject();
            long t = at(today().plusDays(Json.integer(s, "dayOffset", 0)), Json.integer(s, "hour", 0), Json.integer(s, "minute", 0));
            if (t <= nowSec() || Json.integer(s, "booked", 0) >= Json.integer(s, "capacity", 0)) continue;
            out.add(Json.of("startTime", t, "timeDesc", timeDesc(t)));
        }
        return out;
    }

    private JsonObject setUserExpSchedule(JsonObject req) {
        long sourceId = Json.lng(req, "sourceId", 0);
        JsonObject source = appointment(sourceId);
        if (source == null) throw new ApiFailure(20201, "预约的课程不存在");
        long lessonId = Json.lng(source, "lessonId", 0);
        if (booked(lessonId) && !missed(lessonId)) throw new ApiFailure(20204, "已经预约过这节课了");
        long want = Json.lng(Json.obj(req, "timeOption"), "startTime", -1);
        if (want > 0 && want <= nowSec()) throw new ApiFailure(20202, "这个时间已经过去了，请选择其他时间");
        for (JsonElement e : Json.arr(source, "slots")) {
            JsonObject s = e.getAsJsonObject();
            long t = at(today().plusDays(Json.integer(s, "dayOffset", 0)), Json.integer(s, "hour", 0), Json.integer(s, "minute", 0));
            if (t != want) continue;
            if (t <= nowSec()) throw new ApiFailure(20202, "这个时间已经过去了，请选择其他时间");
            if (Json.integer(s, "booked", 0) >= Json.integer(s, "capacity", 0)) {
                throw new ApiFailure(20203, "该时段已约满，请选择其他时间");
            }
            s.addProperty("booked", Json.integer(s, "booked", 0) + 1);
            book(lessonId, t, "exp:" + sourceId);
            addMessage("course", "体验课预约成功", Json.str(source, "name", "") + "，上课时间：" + timeDesc(t),
                    "//course/lesson?lesson_id=" + lessonId);
            return new JsonObject();
        }
        throw new ApiFailure(20202, "请选择有效的上课时间");
    }

    // ---- study home, calendar and schedule ----

    private int lessonStatus(Booking b) {
        if (finishedLessons.contains(b.lessonId)) return 30;
        return nowSec() >= b.startTime - 600 ? 20 : 10;
    }

    private JsonObject lessonTaskDetail(Booking b) {
        JsonObject l = lesson(b.lessonId);
        int minutes = Json.integer(Json.obj(data, "calendar"), "lessonMinutes", 20);
        int status = lessonStatus(b);
        String schema = "//course/lesson?lesson_id=" + b.lessonId;
        return Json.of("lessonId", b.lessonId, "lessonName", Json.str(l, "title", ""),
                "cover", Json.image(Json.str(l, "cover", "")), "icon", Json.image(Json.str(l, "cover", "")),
                "startTime", b.startTime, "endTime", b.startTime + minutes * 60L,
                "subjectTimeDesc", timeDesc(b.startTime), "lessonType", Json.str(l, "lessonType", ""),
                "subject", Json.integer(l, "subject", 1), "tags", Json.arr(l, "tags"), "subTitle", Json.arr(l, "subTitle"),
                "lessonStatus", status, "makeUpStatus", status == 20 && b.startTime + minutes * 60L < nowSec() ? 1 : 0,
                "studyButton", status == 10 ? Json.button("未开始", "", "课程还没开始，" + timeDesc(b.startTime) + " 见")
                        : Json.button(status == 30 ? "再学一次" : "去上课", schema, null));
    }

    private JsonObject myStudyHome(long startTime) {
        JsonArray cells = new JsonArray();
        if (bookings.isEmpty()) {
            cells.add(Json.of("cellType", 2, "tabGroup", Json.of("tabList", preStudyTabs())));
        } else {
            cells.add(Json.of("cellType", 3, "calendarCell", calendarCell(startTime)));
        }
        return Json.of("title", "学习", "studyCells", cells);
    }

    private JsonArray preStudyTabs() {
        JsonObject pre = Json.obj(data, "preStudy");
        JsonArray tabs = new JsonArray();
        for (JsonElement e : Json.arr(pre, "tabs")) {
            JsonObject t = e.getAsJsonObject();
            int cellType = Json.integer(t, "cellType", 0);
            JsonObject tab = Json.of("tableName", Json.str(t, "tableName", ""), "subjectType", Json.integer(t, "subjectType", 0),
                    "cellType", cellType);
            if (cellType == 11) {
                JsonArray cards = new JsonArray();
                for (JsonElement id : Json.arr(t, "sourceIds")) {
                    JsonObject src = appointment(id.getAsLong());
                    if (src == null || booked(Json.lng(src, "lessonId", 0))) continue;
                    List<JsonObject> free = freeSlots(src);
                    if (free.size() < 2) continue;
                    int first = Math.min(3, free.size() - 1);
                    JsonArray near = new JsonArray(), other = new JsonArray();
                    for (int i = 0; i < free.size(); i++) (i < first ? near : other).add(free.get(i));
                    cards.add(Json.of("expInfo", Json.of("sourceId", id.getAsLong(), "name", Json.str(src, "name", ""),
                            "desc", Json.str(src, "desc", ""), "backImg", Json.image(Json.str(src, "backImg", "")),
                            "timeOptions", near, "otherTime", other, "otherTimeIdx", 0,
                            "button", Json.of("text", "选择上课时间"))));
                }
                if (cards.size() == 0) {
                    tab.addProperty("cellType", 10);
                    tab.add("noLesson", Json.obj(pre, "noLesson").deepCopy());
                } else {
                    tab.add("appointmentCell", Json.of("cellName", Json.str(t, "cellName", ""), "appointmentCards", cards));
                }
            } else if (cellType == 12) {
                tab.add("levelTestCell", Json.obj(t, "levelTestCell").deepCopy());
            } else {
                tab.add("noLesson", Json.obj(pre, "noLesson").deepCopy());
            }
            tabs.add(tab);
        }
        return tabs;
    }

    private JsonObject calendarCell(long startTime) {
        JsonObject cal = Json.obj(data, "calendar");
        LocalDate shown = startTime > 0 ? Instant.ofEpochSecond(startTime).atZone(zone).toLocalDate() : today();
        LocalDate monday = shown.with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY));
        JsonArray cards = new JsonArray();
        int makeup = 0;
        for (Booking b : bookings) {
            if (lessonStatus(b) == 20 && b.startTime < at(today(), 0, 0)) makeup++;
        }
        for (int d = 0; d < 7; d++) {
            LocalDate day = monday.plusDays(d);
            long from = at(day, 0, 0), to = at(day.plusDays(1), 0, 0);
            JsonArray tasks = new JsonArray();
            boolean open = false, any = false;
            for (Booking b : bookings) {
                if (b.startTime < from || b.startTime >= to) continue;
                any = true;
                open |= !finishedLessons.contains(b.lessonId);
                tasks.add(Json.of("taskType", 1, "lessonTaskDetail", lessonTaskDetail(b)));
            }
            for (JsonElement t : Json.arr(Json.obj(data, "knowledgeRace"), "tasks")) {
                JsonObject task = t.getAsJsonObject();
                if (!day.isBefore(firstDay) && day.isBefore(firstDay.plusDays(Json.integer(task, "openDays", 7)))
                        && day.equals(today())) {
                    tasks.add(Json.of("taskType", 3, "knowledgeRaceTask", raceTaskCard(task)));
                }
            }
            JsonObject card = Json.of("dateItem", Json.of("dateTime", from, "dayStr", String.valueOf(day.getDayOfMonth()),
                    "monthStr", String.valueOf(day.getMonthValue()), "weekStr", week(day.getDayOfWeek()),
                    "lessonStatus", !any ? 0 : open ? 1 : 2));
            if (tasks.size() > 0) {
                card.addProperty("scheduleShowType", 1);
                card.add("lessonTaskItems", tasks);
            } else {
                card.addProperty("scheduleShowType", 2);
                card.add("noTaskItem", Json.obj(cal, "noTaskItem").deepCopy());
            }
            cards.add(card);
        }
        long weekStart = at(monday, 0, 0), weekEnd = at(monday.plusDays(7), 0, 0);
        boolean left = false, right = false;
        for (Booking b : bookings) {
            left |= b.startTime < weekStart;
            right |= b.startTime >= weekEnd;
        }
        return Json.of("scheduleCard", cards, "showIdx", (int) (shown.toEpochDay() - monday.toEpochDay()),
                "leftHasMore", left, "rightHasMore", right, "makeupLessonNum", makeup,
                "scheduleToast", makeup > 0 ? "有 " + makeup + " 节课待补" : "",
                "scheduleButton", Json.obj(cal, "scheduleButton").deepCopy(),
                "guideButton", makeup > 0 ? Json.obj(cal, "guideButton").deepCopy() : null);
    }

    private JsonObject myLessonScheduleV3() {
        JsonObject course = Json.obj(data, "course");
        JsonArray tabs = new JsonArray();
        for (JsonElement s : Json.arr(course, "subjects")) {
            int subject = Json.integer(s.getAsJsonObject(), "subject", 0);
            JsonArray formal = new JsonArray(), trial = new JsonArray();
            int anchor = -1;
            for (Booking b : bookings) {
                JsonObject l = lesson(b.lessonId);
                if (Json.integer(l, "subject", 0) != subject) continue;
                JsonObject detail = lessonTaskDetail(b);
                if (Json.bool(l, "trial", false)) {
                    trial.add(Json.of("type", 2, "isHighlight", lessonStatus(b) == 20, "lessonMeta", detail));
                    JsonObject rebook = missed(b.lessonId) ? rebookCard(b.lessonId) : null;
                    if (rebook != null) trial.add(rebook);
                } else {
                    if (anchor < 0 && lessonStatus(b) != 30) anchor = formal.size();
                    formal.add(detail);
                }
            }
            JsonArray sub = new JsonArray();
            if (formal.size() > 0) {
                sub.add(Json.of("title", "正式课", "showType", 1, "subject", subject, "anchorIdx", Math.max(anchor, 0),
                        "hasRedPoint", anchor >= 0, "normalTab", Json.of("lessons", formal)));
            }
            if (trial.size() > 0) {
                sub.add(Json.of("title", "体验课", "showType", 2, "subject", subject, "anchorIdx", 0,
                        "expTab", Json.of("lessonCards", Json.array(Json.of("cardGroupName", "体验课", "cards", trial)))));
            }
            if (sub.size() > 0) {
                tabs.add(Json.of("tabName", Json.str(s.getAsJsonObject(), "tabName", ""), "subject", subject, "subTabs", sub));
            }
        }
        return Json.of("title", Json.str(course, "title", "我的课表"), "lessonTabs", tabs);
    }

    /** A booked lesson whose time is over while it was not finished: a trial of that kind may be booked again. */
    private boolean missed(long lessonId) {
        int minutes = Json.integer(Json.obj(data, "calendar"), "lessonMinutes", 20);
        for (Booking b : bookings) {
            if (b.lessonId == lessonId) return !finishedLessons.contains(lessonId) && b.startTime + minutes * 60L < nowSec();
        }
        return false;
    }

    /** The schedule's card (type 4, appointmentExpMeta) for booking a missed trial again at one of its free slots. */
    private JsonObject rebookCard(long lessonId) {
        for (JsonElement e : appointments) {
            JsonObject src = e.getAsJsonObject();
            if (Json.lng(src, "lessonId", -1) != lessonId) continue;
            List<JsonObject> free = freeSlots(src);
            if (free.size() < 2) return null;
            int first = Math.min(3, free.size() - 1);
            JsonArray near = new JsonArray(), other = new JsonArray();
            for (int i = 0; i < free.size(); i++) (i < first ? near : other).add(free.get(i));
            return Json.of("type", 4, "appointmentExpMeta", Json.of("sourceId", Json.lng(src, "sourceId", 0),
                    "name", Json.str(src, "name", ""), "desc", "错过了上课时间，重新预约一次吧",
                    "backImg", Json.image(Json.str(src, "backImg", "")), "timeOptions", near, "otherTime", other,
                    "otherTimeIdx", 0, "button", Json.of("text", "重新预约")));
        }
        return null;
    }

    private JsonObject myLessonScheduleV2() {
        JsonObject v3 = myLessonScheduleV3();
        JsonArray tabs = new JsonArray();
        for (JsonElement t : Json.arr(v3, "lessonTabs")) {
            for (JsonElement s : Json.arr(t.getAsJsonObject(), "subTabs")) {
                JsonObject sub = s.getAsJsonObject().deepCopy();
                sub.addProperty("tabName", Json.str(t.getAsJsonObject(), "tabName", "") + Json.str(sub, "title", ""));
                sub.remove("title");
                sub.remove("subject");
                tabs.add(sub);
            }
        }
        return Json.of("title", Json.str(v3, "title", ""), "lessonTabs", tabs);
    }

    // ---- sale, mine, messages ----

    private JsonObject goods(long skuId) {
        for (JsonElement g : Json.arr(data, "goods")) {
            if (Json.lng(g.getAsJsonObject(), "skuId", -1) == skuId) return g.getAsJsonObject();
        }
        return null;
    }

    private JsonObject sellHome(String token) {
        JsonObject sell = Json.obj(data, "sellHome");
        JsonObject user = profile(token);
        Map<Integer, JsonArray> byType = new LinkedHashMap<>();
        for (JsonElement e : Json.arr(data, "goods")) {
            JsonObject g = e.getAsJsonObject();
            long sku = Json.lng(g, "skuId", 0);
            boolean bought = false;
            for (JsonObject o : orders) bought |= Json.lng(o, "skuId", -1) == sku && Json.integer(o, "status", 0) == 2;
            byType.computeIfAbsent(Json.integer(g, "goodsType", 0), k -> new JsonArray()).add(Json.of(
                    "skuId", sku, "goodsName", Json.str(g, "goodsName", ""), "price", Json.str(g, "price", ""),
                    "subject", Json.integer(g, "subject", 0), "lessonType", Json.str(g, "lessonType", ""),
                    "goodsTag", Json.arr(g, "goodsTag"), "backImg", Json.image(Json.str(g, "backImg", "")),
                    "button", bought ? Json.button("已购买", "", "已经购买过了")
                            : Json.button("立即购买", "//webview?url=${base}/static/page/goods/" + sku + ".html", null)));
        }
        JsonArray sections = new JsonArray();
        for (Map.Entry<Integer, JsonArray> e : byType.entrySet()) {
            sections.add(Json.of("goodsType", e.getKey(), "cellName", Json.str(Json.obj(sell, "cellNames"), String.valueOf(e.getKey()), ""),
                    "goodsList", e.getValue()));
        }
        JsonObject out = Json.of("topInfo", Json.of("title", "你好，" + Json.str(user, "nickName", ""),
                "subTitle", Json.str(sell, "subTitle", ""), "headImg", Json.image(Json.str(user, "avatar", ""))),
                "lessons", sections);
        if (sell.has("operationBannerSection")) out.add("operationBannerSection", Json.obj(sell, "operationBannerSection").deepCopy());
        return out;
    }

    private int unreadCount() {
        int n = 0;
        for (Message m : messages) if (!readMessages.contains(m.id())) n++;
        return n;
    }

    private JsonObject mine(String token) {
        JsonObject user = profile(token);
        JsonArray sections = new JsonArray();
        long minutes = 0;
        for (long ms : studyMs.values()) minutes += ms / 60000;
        String levelName = lastComposite == null ? "" : Json.str(compositeLevel(lastComposite), "name", "");
        for (JsonElement e : Json.arr(Json.obj(data, "mine"), "sections")) {
            JsonObject s = e.getAsJsonObject().deepCopy();
            switch (Json.integer(s, "sectionType", 0)) {
                case 1:
                    s.add("userInfoSection", Json.of("nickName", Json.str(user, "nickName", ""), "gender", Json.integer(user, "gender", 0),
                            "image", Json.image(Json.str(user, "avatar", "")), "compositeLevelName", levelName));
                    break;
                case 4:
                    JsonObject report = Json.obj(s, "studyReportSection");
                    report.add("studyStatistics", Json.array(
                            Json.of("name", "学习天数", "userData", String.valueOf(studyDays.size() + Json.integer(user, "studyDaysBefore", 0)), "unit", "天", "dataType", 1),
                            Json.of("name", "完成课程", "userData", String.valueOf(finishedLessons.size()), "unit", "节", "dataType", 2),
                            Json.of("name", "学习时长", "userData", String.valueOf(minutes), "unit", "分钟", "dataType", 3),
                            Json.of("name", "金币", "userData", String.valueOf(coins), "unit", "个", "dataType", 4)));
                    s.add("studyReportSection", report);
                    break;
                default:
                    break;
            }
            sections.add(s);
        }
        int unread = unreadCount();
        return Json.of("sections", sections, "messageInfo", Json.of("unreadCnt", unread, "unreadStyle", unread > 0 ? 1 : 0, "schema", "//message"));
    }

    private JsonObject myMessage(long offset, int count) {
        if (offset < 0) throw new ApiFailure(20301, "参数错误");
        if (count <= 0) count = 20;
        List<Message> sorted = new ArrayList<>(messages);
        sorted.sort((a, b) -> Long.compare(b.createTimeS, a.createTimeS));
        JsonArray page = new JsonArray();
        long end = Math.min(sorted.size(), offset + count);
        for (long i = offset; i < end; i++) {
            Message m = sorted.get((int) i);
            JsonObject d = m.detail.deepCopy();
            d.addProperty("createTimeS", m.createTimeS);
            d.addProperty("isRead", readMessages.contains(m.id()));
            page.add(d);
        }
        JsonObject out = Json.of("messages", page, "nextOffset", end, "totalUnreadCnt", unreadCount());
        // hasMore is sent only when there is more: the app pages while the field is present.
        if (end < sorted.size()) out.addProperty("hasMore", true);
        return out;
    }

    private JsonObject messageRead(JsonObject req) {
        if (Json.bool(req, "allRead", false)) {
            for (Message m : messages) readMessages.add(m.id());
            return new JsonObject();
        }
        JsonArray ids = Json.arr(req, "messageId");
        if (ids.size() == 0) throw new ApiFailure(20302, "没有要标记的消息");
        Set<String> known = new HashSet<>();
        for (Message m : messages) known.add(m.id());
        for (JsonElement id : ids) {
            if (!known.contains(id.getAsString())) throw new ApiFailure(20303, "消息不存在");
        }
        for (JsonElement id : ids) readMessages.add(id.getAsString());
        return new JsonObject();
    }

    // ---- lesson flow ----

    private Study study(long lessonId, boolean create) {
        Study s = studies.get(lessonId);
        if ((s == null || s.finished) && create) {
            lesson(lessonId);
            s = new Study(newId(), lessonId);
            studies.put(lessonId, s);
            studiesById.put(s.studyId, s);
        }
        return s;
    }

    /** The study a request context names: by lesson id (its current one), else by study id. */
    private Study studyOf(JsonObject ctx) {
        long lessonId = Json.lng(ctx, "lessonId", 0);
        if (lessons.containsKey(lessonId)) {
            Study s = studies.get(lessonId);
            return s != null ? s : study(lessonId, true);
        }
        Study s = studiesById.get(Json.lng(ctx, "studyId", 0));
        if (s != null) return s;
        long cid = Json.lng(Json.obj(ctx, "componentMeta"), "componentId", 0);
        Long owner = componentLesson.get(cid);
        if (owner != null) {
            Study byComponent = studies.get(owner);
            return byComponent != null ? byComponent : study(owner, true);
        }
        throw new ApiFailure(10404, "课程不存在");
    }

    private JsonObject studyContext(Study s) {
        JsonObject l = lesson(s.lessonId);
        return Json.of("lessonId", s.lessonId, "studyId", s.studyId, "studyFinish", s.finished,
                "finishSchema", s.finished ? Json.str(l, "finishSchema", "") : "",
                "lessonCoins", s.coins, "lessonMaxCoins", Json.integer(l, "maxCoins", 0));
    }

    private JsonArray unitIds(JsonObject lesson, int unit) {
        JsonArray units = Json.arr(lesson, "units");
        return unit >= 0 && unit < units.size() ? units.get(unit).getAsJsonArray() : new JsonArray();
    }

    private JsonObject route(Study s) {
        JsonObject l = lesson(s.lessonId);
        JsonArray next = new JsonArray(), predict = new JsonArray();
        if (!s.finished) {
            for (JsonElement id : unitIds(l, s.unit)) {
                if (!s.finishedComponents.contains(id.getAsLong())) next.add(components.get(id.getAsLong()).deepCopy());
            }
            for (JsonElement id : unitIds(l, s.unit + 1)) predict.add(components.get(id.getAsLong()).deepCopy());
        }
        return Json.of("nextComponents", next, "predictComponents", predict);
    }

    private JsonObject startOrContinueLesson(JsonObject req) {
        long lessonId = Json.lng(req, "lessonId", 0);
        JsonObject l = lesson(lessonId);
        Study s = study(lessonId, true);
        studiedToday();
        return Json.of("lessonMeta", Json.of("lessonId", lessonId, "title", Json.str(l, "title", ""),
                        "stageIndex", Json.integer(l, "stageIndex", 0), "unitIndex", Json.integer(l, "unitIndex", 0),
                        "lessonIndex", Json.integer(l, "lessonIndex", 0), "subject", Json.integer(l, "subject", 0),
                        "lessonTag", Json.integer(l, "lessonTag", 0), "coverImg", Json.image(Json.str(l, "cover", ""))),
                "lessonExtensions", Json.of("showBuddy", Json.bool(l, "showBuddy", false)),
                "studyIndex", s.unit, "studyRespContext", studyContext(s), "fetchRoute", route(s));
    }

    private long componentOf(JsonObject ctx, Study s) {
        long cid = Json.lng(Json.obj(ctx, "componentMeta"), "componentId", 0);
        if (cid == 0) return 0;
        Long owner = componentLesson.get(cid);
        if (owner == null || owner != s.lessonId) throw new ApiFailure(10405, "课程中没有这个环节");
        return cid;
    }

    private JsonObject startLessonComponent(JsonObject req) {
        JsonObject ctx = Json.obj(req, "studyReqContext");
        Study s = studyOf(ctx);
        long cid = componentOf(ctx, s);
        if (cid != 0) s.started.add(cid);
        return new JsonObject();
    }

    private JsonObject finishAndFetch(JsonObject req) {
        JsonObject ctx = Json.obj(req, "studyReqContext");
        Study s = studyOf(ctx);
        long cid = componentOf(ctx, s);
        if (cid != 0) s.finishedComponents.add(cid);
        studiedToday();
        if (Json.bool(req, "needFetchRoute", false) && !s.finished) {
            JsonObject l = lesson(s.lessonId);
            int units = Json.arr(l, "units").size();
            // The unit is over: go on to the next one with scenes left.
            do {
                s.unit++;
            } while (s.unit < units && allDone(s, unitIds(l, s.unit)));
            if (s.unit >= units) {
                s.finished = true;
                s.unit = units;
                finishedLessons.add(s.lessonId);
                addMessage("course", "完成课程", "你完成了《" + Json.str(l, "title", "") + "》，获得 " + s.coins + " 金币",
                        "//course/schedule?subject=" + Json.integer(l, "subject", 1));
            }
        }
        JsonObject out = Json.of("studyRespContext", studyContext(s));
        if (Json.bool(req, "needFetchRoute", false)) out.add("fetchRoute", route(s));
        return out;
    }

    private boolean allDone(Study s, JsonArray ids) {
        for (JsonElement id : ids) if (!s.finishedComponents.contains(id.getAsLong())) return false;
        return true;
    }

    private JsonObject reportStudyDuration(JsonArray durations) {
        for (JsonElement e : durations) {
            JsonObject d = e.getAsJsonObject();
            long lessonId = Json.lng(d, "lessonId", 0);
            long span = Json.lng(d, "endTime", 0) - Json.lng(d, "startTime", 0);
            if (span <= 0) continue;
            // Epoch milliseconds (the app's clock); epoch seconds are taken too.
            long ms = Json.lng(d, "startTime", 0) > 100_000_000_000L ? span : span * 1000;
            studyMs.merge(lessonId, ms, Long::sum);
            studiedToday();
        }
        return new JsonObject();
    }

    // ---- answers ----

    /** Adds what this grade earns beyond the best earned before for the same key. */
    private int earn(Study s, String key, int amount) {
        int before = s == null ? 0 : s.earned.getOrDefault(key, 0);
        int delta = Math.max(0, amount - before);
        if (s != null) {
            if (amount > before) s.earned.put(key, amount);
            s.coins += delta;
        }
        coins += delta;
        return delta;
    }

    private JsonObject gradeInto(Study s, JsonObject answer, Map<Long, Integer> coinsOut) {
        long id = Json.lng(answer, "exerciseId", 0);
        JsonObject ex = exercise(id);
        if (ex == null) throw new ApiFailure(10406, "题目不存在：" + id);
        Grader.Grade g = grader.grade(ex, answer);
        JsonObject graded = answer.deepCopy();
        graded.addProperty("isRight", g.right);
        if (g.oral) graded.addProperty("answerLevel", g.level);
        if (s != null) {
            s.answers.put(id, graded);
            earn(s, "ex:" + id, g.coins);
        }
        if (coinsOut != null) coinsOut.put(id, g.coins);
        return graded;
    }

    private JsonObject reportLessonExerciseAnswer(JsonObject req) {
        Study s = studyOf(Json.obj(req, "studyReqContext"));
        JsonArray answers = Json.arr(req, "testAnswers");
        if (answers.size() == 0) throw new ApiFailure(10407, "没有提交答案");
        Map<Long, Integer> earned = new LinkedHashMap<>();
        for (JsonElement a : answers) gradeInto(s, a.getAsJsonObject(), earned);
        studiedToday();
        JsonObject map = new JsonObject();
        for (Map.Entry<Long, Integer> e : earned.entrySet()) map.addProperty(String.valueOf(e.getKey()), e.getValue());
        return Json.of("exerciseRewardCoins", map, "studyRespContext", studyContext(s));
    }

    private JsonArray componentExercises(JsonObject comp) {
        JsonArray list = Json.arr(Json.obj(comp, "exerciseGroupComponent"), "exercises");
        if (list.size() > 0) return list;
        JsonObject single = Json.obj(Json.obj(comp, "exerciseComponent"), "exercise");
        return single.size() > 0 ? Json.array(single) : new JsonArray();
    }

    private JsonObject getComponentExerciseAndAnswer(JsonObject req) {
        long cid = Json.lng(req, "componentId", 0);
        JsonObject comp = components.get(cid);
        if (comp == null) throw new ApiFailure(10405, "课程中没有这个环节");
        Study s = studies.get(componentLesson.get(cid));
        JsonArray items = new JsonArray();
        int right = 0, total = 0, earned = 0;
        for (JsonElement e : componentExercises(comp)) {
            JsonObject ex = e.getAsJsonObject();
            long id = Json.lng(Json.obj(ex, "exerciseMeta"), "exerciseId", 0);
            JsonObject item = Json.of("exercise", ex.deepCopy());
            JsonObject answer = s == null ? null : s.answers.get(id);
            total++;
            if (answer != null) {
                item.add("answer", answer.deepCopy());
                if (Json.bool(answer, "isRight", false)) right++;
                earned += s.earned.getOrDefault("ex:" + id, 0);
            }
            items.add(item);
        }
        return Json.of("componentMeta", Json.obj(comp, "componentMeta").deepCopy(), "exerciseAndAnswers", items,
                "studyCheckResultPage", Json.of("rightRate", total == 0 ? 0 : right * 100 / total, "resultCoins", earned,
                        "lessonCoins", s == null ? 0 : s.coins));
    }

    private JsonObject componentIn(JsonObject ctx, Study s, String field) {
        long cid = Json.lng(Json.obj(ctx, "componentMeta"), "componentId", 0);
        JsonObject comp = components.get(cid);
        if (comp != null && comp.has(field)) return comp;
        for (JsonElement c : Json.arr(lesson(s.lessonId), "components")) {
            if (c.getAsJsonObject().has(field)) return c.getAsJsonObject();
        }
        return new JsonObject();
    }

    private JsonObject reportMiniGame(JsonObject req) {
        JsonObject ctx = Json.obj(req, "studyReqContext");
        Study s = studyOf(ctx);
        JsonObject comp = componentIn(ctx, s, "miniGameComponent");
        JsonObject std = Json.obj(Json.obj(comp, "miniGameComponent"), "gradeStd");
        String gameData = Json.str(req, "gameData", "");
        int stars = 1;
        try {
            JsonElement parsed = JsonParser.parseString(gameData);
            if (parsed.isJsonObject()) {
                JsonObject g = parsed.getAsJsonObject();
                if (g.has("stars")) {
                    stars = Json.integer(g, "stars", 1);
                } else {
                    int score = g.has("score") ? Json.integer(g, "score", 0)
                            : Json.integer(g, "total", 0) > 0 ? Json.integer(g, "right", 0) * 100 / Json.integer(g, "total", 1) : -1;
                    if (score >= 0) {
                        stars = score >= Json.integer(std, "oralExcellentGrade", 85) ? 3 : score >= Json.integer(std, "oralRightGrade", 60) ? 2 : 1;
                    }
                }
            }
        } catch (RuntimeException notJson) {
            // a plain finish report earns one star
        }
        stars = Math.max(0, Math.min(3, stars));
        int amount = stars * Json.integer(Json.obj(data, "miniGame"), "coinPerStar", 3);
        earn(s, "game:" + Json.lng(Json.obj(comp, "componentMeta"), "componentId", 0), amount);
        studiedToday();
        return Json.of("miniGameCoins", amount, "studyRespContext", studyContext(s));
    }

    private JsonObject reportKSong(JsonObject req) {
        JsonObject ctx = Json.obj(req, "studyReqContext");
        Study s = studyOf(ctx);
        JsonObject comp = componentIn(ctx, s, "kSongComponent");
        int songMs = Json.integer(Json.obj(Json.obj(comp, "kSongComponent"), "video"), "durationMs", 0);
        long sung = 0;
        for (JsonElement e : Json.arr(req, "kSong")) sung += Math.max(0, Json.integer(e.getAsJsonObject(), "durationMs", 0));
        double share = songMs > 0 ? (double) sung / songMs : (sung > 0 ? 1 : 0);
        int stars = share >= 0.8 ? 3 : share >= 0.5 ? 2 : sung > 0 ? 1 : 0;
        int amount = stars * Json.integer(Json.obj(data, "kSong"), "coinPerStar", 3);
        earn(s, "song:" + Json.lng(Json.obj(comp, "componentMeta"), "componentId", 0), amount);
        studiedToday();
        return Json.of("kSongCoins", amount, "studyRespContext", studyContext(s));
    }

    private JsonObject reportPictureBook(JsonObject req) {
        Study s = studyOf(Json.obj(req, "studyReqContext"));
        List<JsonObject> answers = new ArrayList<>();
        JsonObject common = Json.obj(req, "commonPictureBookResult");
        if (Json.obj(common, "coverAnswer").size() > 0) answers.add(Json.obj(common, "coverAnswer"));
        for (JsonElement a : Json.arr(common, "testAnswerList")) answers.add(a.getAsJsonObject());
        for (JsonElement a : Json.arr(Json.obj(req, "choice3From6PictureBookResult"), "testAnswerList")) answers.add(a.getAsJsonObject());
        int before = s.coins;
        for (JsonObject a : answers) gradeInto(s, a, null);
        studiedToday();
        return Json.of("rewardCoins", s.coins - before, "studyRespContext", studyContext(s));
    }

    /** Grades one H5 answer: its element's answer by the data's key for its quiz, else its oral score, else the page's verdict. */
    private boolean gradeInteractive(JsonObject result) {
        JsonObject answer = Json.obj(result, "interactiveExerciseAnswer");
        if (answer.size() == 0) return Json.arr(Json.obj(result, "interactiveActionClickAnswer"), "clickObjectIds").size() > 0;
        if (!Json.bool(answer, "hasAnswer", true) || Json.bool(answer, "isTimeout", false)) return false;
        JsonObject keys = Json.obj(Json.obj(data, "interactive"), "keys");
        String quiz = Json.str(answer, "quizId", "");
        if (keys.has(quiz)) {
            String given = Json.str(answer, "userAnswer", "");
            try {
                JsonElement element = JsonParser.parseString(given);
                if (element.isJsonObject()) given = Json.str(element.getAsJsonObject(), "answer", given);
            } catch (RuntimeException plain) {
                // a plain answer is graded as it is
            }
            return Grader.norm(Json.str(keys, quiz, "")).equals(Grader.norm(given));
        }
        JsonObject oral = Json.obj(answer, "oralGrade");
        if (oral.size() > 0) return Json.integer(oral, "totalGrade", 0) >= Json.integer(Json.obj(data, "defaultOralGrades"), "right", 60);
        return Json.bool(answer, "isRight", false);
    }

    private JsonObject interactiveReply(Study s, List<JsonObject> results, String prefix) {
        JsonObject conf = Json.obj(data, "interactive");
        int earned = 0;
        boolean anyRight = false;
        int i = 0;
        for (JsonObject r : results) {
            boolean right = gradeInteractive(r);
            anyRight |= right;
            JsonObject answer = Json.obj(r, "interactiveExerciseAnswer");
            String key = prefix + (answer.size() > 0 ? Json.str(answer, "quizId", "") : "click") + ":" + i++;
            earned += earn(s, key, right ? Json.integer(conf, "coinRight", 3) : Json.integer(conf, "coinWrong", 1));
        }
        studiedToday();
        return Json.of("rewardCoins", earned, "feedbackInfoType", anyRight ? 1 : 2, "studyRespContext", studyContext(s));
    }

    private JsonObject reportPendant(JsonObject req) {
        Study s = studyOf(Json.obj(req, "studyReqContext"));
        List<JsonObject> results = new ArrayList<>();
        JsonArray list = Json.arr(req, "pendantDataList");
        if (list.size() == 0) throw new ApiFailure(10408, "没有挂件数据");
        for (JsonElement e : list) results.add(Json.obj(e.getAsJsonObject(), "interactiveData"));
        return interactiveReply(s, results, "pendant:" + Json.lng(list.get(0).getAsJsonObject(), "id", 0) + ":");
    }

    private JsonObject reportInteractive(JsonObject req) {
        JsonObject ctx = Json.obj(req, "studyReqContext");
        Study s = studyOf(ctx);
        List<JsonObject> results = new ArrayList<>();
        results.add(Json.obj(req, "interactiveData"));
        return interactiveReply(s, results, "quiz:" + Json.lng(Json.obj(ctx, "componentMeta"), "componentId", 0) + ":");
    }

    /** Each blank's strokes (its OCR need's penData, stroke by stroke) read as letters (see Handwriting). */
    private JsonObject ocrHandWrite(JsonObject req) {
        JsonArray out = new JsonArray();
        for (JsonElement e : Json.arr(req, "handWriteAns")) {
            JsonObject hw = e.getAsJsonObject();
            long id = Json.lng(hw, "exerciseId", 0);
            if (exercise(id) == null) throw new ApiFailure(10406, "题目不存在：" + id);
            JsonArray texts = new JsonArray();
            for (JsonElement need : Json.arr(hw, "ocrNeeds")) {
                List<float[][]> strokes = new ArrayList<>();
                for (JsonElement ship : Json.arr(need.getAsJsonObject(), "writeShipInfos")) {
                    JsonArray dots = Json.arr(ship.getAsJsonObject(), "penData");
                    float[][] line = new float[dots.size()][];
                    for (int i = 0; i < line.length; i++) {
                        JsonObject d = dots.get(i).getAsJsonObject();
                        line[i] = new float[]{d.has("x") ? d.get("x").getAsFloat() : 0, d.has("y") ? d.get("y").getAsFloat() : 0};
                    }
                    strokes.add(line);
                }
                texts.add(Handwriting.read(strokes));
            }
            out.add(Json.of("exerciseId", id, "ocrAnswers", texts));
        }
        return Json.of("ocrAns", out);
    }

    private JsonObject reportMaxBehavior(JsonObject req) {
        if (Json.integer(req, "classBehaviorType", 0) <= 0) throw new ApiFailure(10409, "未知的课堂行为");
        behaviors.add(req.deepCopy());
        return new JsonObject();
    }

    // ---- placement test ----

    private JsonObject compositeData() {
        return Json.obj(data, "compositeTest");
    }

    private JsonArray compositePlugins() {
        return Json.arr(compositeData(), "plugins");
    }

    private JsonObject compositePlugin(int index) {
        JsonArray plugins = compositePlugins();
        if (index < 0 || index >= plugins.size()) return null;
        return resolve(plugins.get(index)).getAsJsonObject();
    }

    /** A plugin as the app gets it (the data's skillType is the server's own note). */
    private static JsonObject outgoing(JsonObject plugin) {
        if (plugin == null) return null;
        JsonObject copy = plugin.deepCopy();
        copy.remove("skillType");
        return copy;
    }

    private JsonArray predictPlugins(int from) {
        JsonArray out = new JsonArray();
        for (int i = from; i < compositePlugins().size(); i++) out.add(outgoing(compositePlugin(i)));
        return out;
    }

    private JsonObject startCompositeTest() {
        JsonObject ct = compositeData();
        if (composite == null || composite.finished) {
            if (compositeAttempts >= Json.integer(ct, "maxAttempts", 3)) throw new ApiFailure(40002, "测评次数已用完");
            composite = new CompositeRun();
            compositeAttempts++;
        }
        JsonObject plugin = compositePlugin(composite.index);
        return Json.of("lessonId", Json.lng(ct, "lessonId", 0), "plugin", outgoing(plugin), "predictPluginList", predictPlugins(composite.index + 1),
                "skillType", Json.integer(plugin, "skillType", 0), "sumCoin", composite.coins, "increaseCoin", 0);
    }

    private JsonObject submitCompositeTestAnswer(JsonObject req) {
        JsonObject ct = compositeData();
        if (composite == null || composite.finished) throw new ApiFailure(40003, "测评还没有开始");
        JsonObject plugin = compositePlugin(composite.index);
        if (!Json.str(plugin, "pluginId", "").equals(Json.str(req, "pluginId", ""))) {
            throw new ApiFailure(40004, "提交的环节不是当前环节");
        }
        int skill = Json.integer(plugin, "skillType", 0);
        int increase = 0;
        boolean done = true;
        if (Json.integer(plugin, "pluginType", 0) == 3) {
            // Answers may come one question at a time: each is graded once, and the plugin ends when every
            // question has an answer. A submission without answers ends it as it stands (the rest count wrong).
            Map<Long, JsonObject> answers = new HashMap<>();
            for (JsonElement a : Json.arr(req, "testAnswer")) answers.put(Json.lng(a.getAsJsonObject(), "exerciseId", 0), a.getAsJsonObject());
            int[] tally = composite.skills.computeIfAbsent(skill, k -> new int[2]);
            for (JsonElement e : Json.arr(Json.obj(plugin, "exercisesPlugin"), "exercises")) {
                JsonObject ex = e.getAsJsonObject();
                long id = Json.lng(Json.obj(ex, "exerciseMeta"), "exerciseId", 0);
                if (composite.answered.contains(id)) continue;
                JsonObject a = answers.get(id);
                if (a == null && !answers.isEmpty()) {
                    done = false;
                    continue;
                }
                composite.answered.add(id);
                boolean right = a != null && grader.grade(ex, a).right;
                tally[1]++;
                if (right) {
                    tally[0]++;
                    increase += Json.integer(ct, "coinPerRight", 2);
                }
            }
        }
        composite.coins += increase;
        coins += increase;
        if (done) {
            composite.index++;
            composite.answered.clear();
        }
        JsonObject next = compositePlugin(composite.index);
        boolean vocabularyDone = skill == Json.integer(ct, "vocabularySkill", 1)
                && (next == null || Json.integer(next, "skillType", 0) != skill);
        JsonObject out = Json.of("lessonId", Json.lng(ct, "lessonId", 0), "increaseCoin", increase, "sumCoin", composite.coins,
                "isVocabularyFinish", vocabularyDone);
        if (next == null) {
            composite.finished = true;
            lastComposite = composite;
            addMessage("course", "测评报告已生成", "快来看看孩子的英语水平吧", Json.str(ct, "reportSchema", ""));
            out.addProperty("isFinish", true);
            out.addProperty("testReportSchema", Json.str(ct, "reportSchema", ""));
        } else {
            out.add("nextPlugin", outgoing(next));
            out.add("predictPluginList", predictPlugins(composite.index + 1));
            out.addProperty("skillType", Json.integer(next, "skillType", 0));
        }
        studiedToday();
        return out;
    }

    private JsonObject levelFor(int rate) {
        JsonObject best = new JsonObject();
        for (JsonElement e : Json.arr(compositeData(), "levels")) {
            if (rate >= Json.integer(e.getAsJsonObject(), "minRate", 0)) best = e.getAsJsonObject();
        }
        return best;
    }

    private JsonObject compositeLevel(CompositeRun run) {
        int right = 0, total = 0;
        for (int[] t : run.skills.values()) {
            right += t[0];
            total += t[1];
        }
        return levelFor(total == 0 ? 0 : right * 100 / total);
    }

    private JsonObject getUserCompositeReport() {
        if (lastComposite == null) throw new ApiFailure(40001, "还没有完成测评");
        JsonObject ct = compositeData();
        JsonArray skills = new JsonArray();
        for (JsonElement e : Json.arr(ct, "skills")) {
            int type = Json.integer(e.getAsJsonObject(), "skillType", 0);
            int[] t = lastComposite.skills.getOrDefault(type, new int[2]);
            JsonObject lv = levelFor(t[1] == 0 ? 0 : t[0] * 100 / t[1]);
            skills.add(Json.of("skillType", type, "skillTypeName", Json.str(e.getAsJsonObject(), "skillTypeName", ""),
                    "skillLevel", Json.integer(lv, "level", 0) * 1000000 /* level code: N * 1000000 */, "skillLevelName", Json.str(lv, "name", "")));
        }
        JsonObject overall = compositeLevel(lastComposite);
        int remain = Math.max(0, Json.integer(ct, "maxAttempts", 3) - compositeAttempts);
        JsonObject comment = Json.obj(ct, "comment").deepCopy();
        comment.addProperty("comment", Json.str(user, "nickName", "") + "的综合水平是 " + Json.str(overall, "name", "")
                + "：" + Json.str(overall, "desc", ""));
        return Json.of("compositeReport", Json.of("title", Json.str(ct, "title", ""),
                "compositeLevel", Json.integer(overall, "level", 0), "compositeLevelName", Json.str(overall, "name", ""),
                "compositeLevelDesc", Json.str(overall, "desc", ""), "remainTestOpportunityCount", remain,
                "userSkillLevelList", skills, "comment", comment,
                "restartTestButton", remain > 0 ? Json.button("再测一次", Json.str(ct, "restartSchema", ""), null)
                        : Json.button("再测一次", "", "测评次数已用完")));
    }

    // ---- treasure chest ----

    private JsonObject unlockTreasureChest(JsonObject req) {
        String id = Json.str(req, "chestId", "");
        JsonObject chest = Json.obj(Json.obj(data, "chests"), id);
        if (id.isEmpty() || id.startsWith("_") || chest.size() == 0) throw new ApiFailure(30001, "宝箱不存在");
        Study s = studies.get(Json.lng(chest, "lessonId", 0));
        if (!openedChests.add(id)) {
            return Json.of("hasUnlocked", true, "coinReward", 0, "coinInLesson", s == null ? 0 : s.coins);
        }
        int reward = Json.integer(chest, "rewardCoins", 0);
        coins += reward;
        if (s != null) s.coins += reward;
        return Json.of("hasUnlocked", true, "coinReward", reward, "coinInLesson", s == null ? reward : s.coins);
    }

    // ---- knowledge race ----

    private JsonObject raceTask(long taskId) {
        for (JsonElement t : Json.arr(Json.obj(data, "knowledgeRace"), "tasks")) {
            if (Json.lng(t.getAsJsonObject(), "taskId", -1) == taskId) return t.getAsJsonObject();
        }
        throw new ApiFailure(50001, "竞速任务不存在");
    }

    private long raceCloseTime(JsonObject task) {
        return at(firstDay.plusDays(Json.integer(task, "openDays", 7)), 0, 0);
    }

    private JsonObject baseInfo(Player p) {
        return Json.of("userId", p.userId, "nickname", p.nickname, "avatar", Json.image(p.avatar));
    }

    private JsonObject raceTaskCard(JsonObject task) {
        long taskId = Json.lng(task, "taskId", 0);
        boolean open = nowSec() < raceCloseTime(task);
        JsonArray avatars = new JsonArray();
        for (Player p : players.values()) if (avatars.size() < 3) avatars.add(Json.image(p.avatar));
        return Json.of("taskId", taskId, "title", Json.str(task, "title", ""), "taskTag", Json.str(task, "taskTag", ""),
                "taskDesc", Json.str(task, "taskDesc", ""), "raceTimeTag", "截止 " + timeDesc(raceCloseTime(task)),
                "backImg", Json.image(Json.str(task, "backImg", "")), "avatars", avatars, "status", open ? 20 : 30,
                "button", open ? Json.button("去挑战", "//game/arena?arena_task_id=" + taskId, null)
                        : Json.button("已结束", "", "本期竞速已结束"));
    }

    private int score(Player p, int type, String month) {
        return type == 2 ? p.totalScore : p.monthScores.getOrDefault(month, 0);
    }

    /** Everyone on the board, best first (ties: fewer races, then user id). */
    private List<Player> ranking(int type, String month) {
        List<Player> all = new ArrayList<>(players.values());
        all.add(me);
        all.sort(Comparator.comparingInt((Player p) -> -score(p, type, month)).thenComparingInt(p -> p.races)
                .thenComparingLong(p -> p.userId));
        return all;
    }

    private JsonObject rankInfo(Player p, int rank, int type, String month) {
        int score = score(p, type, month);
        return Json.of("rankNumber", score > 0 ? rank : 0, "rankShow", score > 0 ? String.valueOf(rank) : "未上榜",
                "rankMark", rank <= 3 && score > 0 ? "top" : "", "scoreShow", String.valueOf(score),
                "scoreIcon", Json.image(Json.str(Json.obj(data, "knowledgeRace"), "scoreIcon", "")), "userBaseInfo", baseInfo(p));
    }

    private int rankOf(Player who, int type, String month) {
        List<Player> r = ranking(type, month);
        return r.indexOf(who) + 1;
    }

    private JsonObject raceStartPage(long taskId) {
        JsonObject task = raceTask(taskId);
        String month = YearMonth.from(today()).toString();
        List<Player> r = ranking(1, month);
        JsonArray top = new JsonArray();
        for (int i = 0; i < Math.min(3, r.size()); i++) top.add(rankInfo(r.get(i), i + 1, 1, month));
        boolean open = nowSec() < raceCloseTime(task);
        return Json.of("topRankInfoList", top, "myRankInfo", rankInfo(me, r.indexOf(me) + 1, 1, month),
                "viewMore", Json.button("查看更多", "//game/arena_rank?leaderboard_type=1", null),
                "startButton", open ? Json.button("开始匹配", "", null) : Json.button("已结束", "", "本期竞速已结束"),
                "serverTime", nowSec(), "closeTime", raceCloseTime(task), "taskStatus", open ? 1 : 2);
    }

    private String winRecord(Player p) {
        return p.races == 0 ? "新选手" : "胜 " + p.wins + " 场 · 胜率 " + (p.wins * 100 / p.races) + "%";
    }

    private Player closestOpponent() {
        String month = YearMonth.from(today()).toString();
        int mine = score(me, 1, month);
        Player best = null;
        for (Player p : players.values()) {
            if (best == null || Math.abs(score(p, 1, month) - mine) < Math.abs(score(best, 1, month) - mine)) best = p;
        }
        return best;
    }

    private JsonObject raceMatchPlayers(long taskId) {
        JsonObject task = raceTask(taskId);
        if (nowSec() >= raceCloseTime(task)) throw new ApiFailure(50005, "本期竞速已结束");
        JsonArray list = new JsonArray();
        for (Player p : players.values()) list.add(Json.of("userBaseInfo", baseInfo(p), "winRecordText", winRecord(p)));
        Player rival = closestOpponent();
        if (rival == null) throw new ApiFailure(50002, "暂时没有匹配到对手");
        return Json.of("matchPlayers", list, "chosenCompetitor", Json.of("userBaseInfo", baseInfo(rival), "winRecordText", winRecord(rival)),
                "myMatchInfo", Json.of("userBaseInfo", baseInfo(me), "winRecordText", winRecord(me)));
    }

    private JsonObject startRace(JsonObject req) {
        long taskId = Json.lng(req, "taskId", 0);
        JsonObject task = raceTask(taskId);
        if (nowSec() >= raceCloseTime(task)) throw new ApiFailure(50005, "本期竞速已结束");
        long rivalId = Json.lng(req, "chosenCompetitorId", 0);
        Player rival = rivalId == 0 ? closestOpponent() : players.get(rivalId);
        if (rival == null) throw new ApiFailure(50002, "对手不存在");
        List<Long> ids = new ArrayList<>();
        JsonArray list = new JsonArray();
        JsonObject rates = Json.obj(task, "rightRates");
        JsonObject times = Json.obj(task, "answerTime");
        for (JsonElement id : Json.arr(task, "exercises")) {
            JsonObject ex = exercise(id.getAsLong());
            if (ex == null) continue;
            ids.add(id.getAsLong());
            JsonObject item = Json.of("exercise", ex.deepCopy(), "answerTimeThreshold", Json.integer(task, "answerTimeThreshold", 10));
            for (Map.Entry<String, JsonElement> e : rates.entrySet()) item.add(e.getKey(), e.getValue());
            for (Map.Entry<String, JsonElement> e : times.entrySet()) item.add(e.getKey(), e.getValue().deepCopy());
            list.add(item);
        }
        Race race = new Race(newId(), taskId, rival.userId, ids);
        races.put(race.raceId, race);
        return Json.of("raceId", race.raceId, "exercisePartList",
                Json.array(Json.of("exercisePartType", Json.integer(task, "exercisePartType", 1), "exerciseList", list)));
    }

    private int raceScore(Race race, JsonArray parts, boolean[] anyAnswer) {
        int score = 0;
        for (JsonElement p : parts) {
            for (JsonElement a : Json.arr(p.getAsJsonObject(), "exerciseAnswers")) {
                JsonObject ans = a.getAsJsonObject();
                long id = Json.lng(ans, "exerciseId", 0);
                if (!race.exerciseIds.contains(id)) continue;
                anyAnswer[0] = true;
                JsonObject ex = exercise(id);
                Grader.Grade g = grader.grade(ex, ans);
                if (g.right) score += g.coins;
            }
        }
        return score;
    }

    private JsonObject finishRace(JsonObject req) {
        Race race = races.get(Json.lng(req, "raceId", 0));
        if (race == null) throw new ApiFailure(50003, "比赛不存在");
        if (race.finished) throw new ApiFailure(50004, "本局已经结束");
        JsonObject task = raceTask(race.taskId);
        boolean[] any = {false};
        int mine = raceScore(race, Json.arr(req, "myAnswers"), any);
        int theirs = raceScore(race, Json.arr(req, "competitorAnswers"), new boolean[1]);
        int result = mine > theirs ? 1 : mine == theirs ? 2 : 3;
        int bonus = Json.integer(task, result == 1 ? "winBonus" : result == 2 ? "tieBonus" : "loseBonus", 0);
        int rivalBonus = Json.integer(task, result == 3 ? "winBonus" : result == 2 ? "tieBonus" : "loseBonus", 0);
        race.finished = true;
        String month = YearMonth.from(today()).toString();
        Player rival = players.get(race.competitorId);
        addScore(me, mine + bonus, month, result == 1);
        if (rival != null) addScore(rival, theirs + rivalBonus, month, result == 3);
        coins += mine + bonus;
        studiedToday();
        long taskId = race.taskId;
        JsonObject out = Json.of("raceResult", result,
                "myResultInfo", Json.of("userBaseInfo", baseInfo(me), "raceCoin", mine, "rewardCoin", bonus,
                        "currentRankShow", String.valueOf(rankOf(me, 1, month))),
                "leaderboardView", Json.button("排行榜", "//game/arena_rank?leaderboard_type=1", null),
                "oneMoreButton", Json.button("再来一局", "//game/arena?arena_task_id=" + taskId, null),
                "returnHomeButton", Json.button("返回首页", "//main", null),
                "toast", Json.of("title", result == 1 ? "恭喜你赢了！" : result == 2 ? "平局，再接再厉！" : "差一点点，再来一局吧！"));
        if (rival != null) {
            out.add("competitorResultInfo", Json.of("userBaseInfo", baseInfo(rival), "raceCoin", theirs, "rewardCoin", rivalBonus,
                    "currentRankShow", String.valueOf(rankOf(rival, 1, month))));
        }
        return out;
    }

    private static void addScore(Player p, int amount, String month, boolean won) {
        p.monthScores.merge(month, amount, Integer::sum);
        p.totalScore += amount;
        p.races++;
        if (won) p.wins++;
    }

    private JsonObject leaderboard(JsonObject req) {
        JsonObject race = Json.obj(data, "knowledgeRace");
        int type = Json.integer(req, "leaderboardType", 1);
        if (type != 1 && type != 2) throw new ApiFailure(50006, "榜单类型错误");
        YearMonth now = YearMonth.from(today());
        int shown = Math.max(1, Json.integer(race, "monthsShown", 3));
        JsonArray months = new JsonArray();
        List<String> tags = new ArrayList<>();
        for (int i = 0; i < shown; i++) {
            YearMonth m = now.minusMonths(i);
            tags.add(m.toString());
            months.add(Json.of("desc", m.getMonthValue() + "月", "tag", m.toString()));
        }
        String month = now.toString();
        int idx = 0;
        String asked = Json.str(Json.obj(req, "monthDropdownItem"), "tag", "");
        if (type == 1 && !asked.isEmpty()) {
            idx = tags.indexOf(asked);
            if (idx < 0) throw new ApiFailure(50007, "没有这个月的榜单");
            month = asked;
        }
        List<Player> r = ranking(type, month);
        JsonArray list = new JsonArray(), top = new JsonArray();
        JsonArray medals = Json.arr(race, "medals");
        for (int i = 0; i < r.size(); i++) {
            Player p = r.get(i);
            if (score(p, type, month) <= 0) continue;
            list.add(rankInfo(p, i + 1, type, month));
            if (i < 3) {
                top.add(Json.of("rankNumber", i + 1, "scoreShow", String.valueOf(score(p, type, month)), "userBaseInfo", baseInfo(p),
                        "medalImg", Json.image(i < medals.size() ? medals.get(i).getAsString() : ""),
                        "scoreIcon", Json.image(Json.str(race, "scoreIcon", ""))));
            }
        }
        JsonObject detail = Json.of("desc", type == 1 ? "每月 1 日重新排名" : "累计积分排名", "rankInfoList", list,
                "myRankInfo", rankInfo(me, r.indexOf(me) + 1, type, month));
        if (type == 1) {
            detail.addProperty("showMonthDropdownIdx", idx);
            detail.add("monthDropdownList", months);
        }
        return Json.of("headInfo", Json.of("topUserInfos", top, "tabInfos", Json.array(
                        Json.of("desc", "月榜", "leaderboardType", 1), Json.of("desc", "总榜", "leaderboardType", 2))),
                "detailInfo", detail);
    }

    // ---- uploads and orders ----

    private String token() {
        byte[] b = new byte[16];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    private JsonObject uploadSign(boolean image) {
        JsonObject up = Json.obj(data, "upload");
        String t = (image ? "img-" : "vid-") + token();
        uploadSigns.put(t, nowSec() + Json.integer(up, "signValidSeconds", 3600));
        String ak = Json.str(up, "ak", "");
        return image ? Json.of("ak", ak, "sign", t, "prefix", base + "/upload/files/", "suffix", "")
                : Json.of("ak", ak, "token", t);
    }

    private JsonObject createOrder(JsonObject req) {
        long sku = Json.lng(req, "goodsSkuId", -1);
        JsonObject g = goods(sku);
        if (g == null) throw new ApiFailure(15301, "商品不存在");
        long spu = Json.lng(req, "goodsSpuId", -1);
        if (spu > 0 && spu != Json.lng(g, "spuId", spu)) throw new ApiFailure(15302, "商品信息不一致");
        if (Json.lng(req, "couponId", -1) > 0) throw new ApiFailure(15303, "优惠券不可用");
        for (JsonObject o : orders) {
            if (Json.lng(o, "skuId", -1) == sku && Json.integer(o, "status", 0) == 2) throw new ApiFailure(15304, "已经购买过了");
        }
        long orderId = newId();
        int payType = Json.integer(req, "payType", 0);
        JsonObject order = Json.of("orderId", orderId, "skuId", sku, "status", 1, "payType", payType, "createTime", nowSec());
        orders.add(order);
        JsonObject pay = Json.obj(data, "payment");
        JsonObject params = Json.of("merchant_id", Json.str(pay, "merchantId", ""), "app_id", Json.str(pay, "appId", ""),
                "trade_no", String.valueOf(orderId), "out_order_no", String.valueOf(orderId),
                "total_amount", String.valueOf(Json.integer(g, "priceCents", 0)), "currency", "CNY",
                "trade_type", "MWEB", "product_name", Json.str(g, "goodsName", ""), "timestamp", String.valueOf(nowSec()),
                "risk_info", "{}");
        params.addProperty("sub_pay_type_info_list", String.valueOf(pay.get("methods"))); // the cashier's methods
        if (pay.has("helpInfo")) params.addProperty("help_info", String.valueOf(pay.get("helpInfo"))); // the cashier's customer service
        cashier(g, orderId, params);
        addMessage("order", "订单待支付", Json.str(g, "goodsName", "") + "，订单号 " + orderId, "");
        return Json.of("orderInfo", Json.of("orderId", orderId, "status", 1, "payType", payType),
                "payInfo", Json.of("payUrl", "", "payParams", params));
    }

    /**
     * The goods' cashier: its confirm page (show_style), its third-party methods from the data's payTypes in the goods'
     * order (the first chosen), the order's QR code when scan-to-pay is offered (valid validMinutes from now), and
     * the payer's income offered as income pay, with a confirm dialog when it covers the order (it pays nothing here).
     */
    private void cashier(JsonObject g, long orderId, JsonObject params) {
        JsonObject cashier = Json.obj(g, "cashier"), pay = Json.obj(data, "payment");
        long amount = Json.integer(g, "priceCents", 0);
        if (cashier.has("showStyle")) params.addProperty("show_style", String.valueOf(Json.integer(cashier, "showStyle", 0)));
        JsonArray items = new JsonArray();
        boolean qrcode = false;
        for (JsonElement code : Json.arr(cashier, "payTypes")) {
            for (JsonElement t : Json.arr(pay, "payTypes")) {
                if (code.getAsString().equals(Json.str(t.getAsJsonObject(), "ptcode", ""))) items.add(t);
            }
            qrcode |= code.getAsString().equals("qrcode");
        }
        if (items.size() > 0) {
            params.addProperty("paytype_items", items.toString());
            params.addProperty("default_ptcode", Json.str(items.get(0).getAsJsonObject(), "ptcode", ""));
        }
        if (qrcode) {
            JsonObject qr = Json.obj(pay, "qrcode");
            String until = Instant.ofEpochSecond(nowSec() + Json.integer(qr, "validMinutes", 30) * 60L).atZone(zone).toLocalTime()
                    .withSecond(0).withNano(0).toString();
            params.addProperty("qrcode_data", Json.of("image_url", base + "/pay/qrcode/" + orderId + ".png",
                    "share_image_switch", true, "share_desc", Json.str(qr, "shareDesc", ""),
                    "share_image", Json.of("payee_name", Json.str(qr, "payeeName", ""), "validity_desc", "请在 " + until + " 前完成支付",
                            "username_desc", Json.str(g, "goodsName", ""))).toString());
        }
        JsonObject income = Json.obj(pay, "income");
        long incomeCents = Json.lng(income, "amountCents", 0);
        if (Json.bool(cashier, "incomePay", false) && incomeCents > 0) {
            params.addProperty("income_info", Json.of("has_income_pay", true, "income_amount", incomeCents,
                    "pay_limit", Json.lng(income, "limitCents", 0), "title", Json.str(income, "title", ""),
                    "sub_title", String.format(java.util.Locale.ROOT, "可用 ¥%d.%02d", incomeCents / 100, incomeCents % 100),
                    "icon_url", Json.str(income, "iconUrl", ""), "need_confirm_dialog", incomeCents >= amount,
                    "confirm_dialog_content", "将使用收入支付").toString());
        }
    }

    /** The QR code of an order (what a payer's phone scans): its pay page's address. */
    private Reply qrCode(String path) {
        long orderId = parseLong(path.substring("/pay/qrcode/".length()).replace(".png", ""));
        boolean known = false;
        for (JsonObject o : orders) known |= Json.lng(o, "orderId", -1) == orderId;
        if (!known) return Reply.json(404, Json.of("message", "no such order"));
        try {
            com.google.zxing.common.BitMatrix m = new com.google.zxing.qrcode.QRCodeWriter().encode(
                    base + "/static/page/pay/" + orderId + ".html", com.google.zxing.BarcodeFormat.QR_CODE, 300, 300);
            java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(m.getWidth(), m.getHeight(), java.awt.image.BufferedImage.TYPE_INT_RGB);
            for (int y = 0; y < m.getHeight(); y++) {
                for (int x = 0; x < m.getWidth(); x++) img.setRGB(x, y, m.get(x, y) ? 0x000000 : 0xFFFFFF);
            }
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            javax.imageio.ImageIO.write(img, "png", out);
            return new Reply(200, "image/png", out.toByteArray());
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- renrazo order supplement (/ez_kid/client/v1/): WeChat, class time, booked lessons ----

    /** The lessons set_user_schedule booked (start times, epoch seconds) and their length in minutes. */
    private final List<Long> orderLessons = new ArrayList<>();
    private int orderLessonMinutes;

    /** The order's config; skipTo is the finish step (3) once its lessons are booked, else the client's. */
    private JsonObject orderConfigInfo(int skipTo) {
        JsonObject o = Json.obj(data, "orderSupplement");
        return Json.of("packageId", Json.lng(o, "packageId", 0), "skipTo", orderLessons.isEmpty() ? skipTo : 3,
                "iMGuide", Json.obj(o, "iMGuide").deepCopy(), "timeSetting", Json.obj(o, "timeSetting").deepCopy());
    }

    /** The lesson starts a set_user_schedule(_check) asks for: an offered section on offered weekdays, from tomorrow. */
    private List<Long> orderLessonStarts(JsonObject req) {
        JsonObject o = Json.obj(data, "orderSupplement");
        JsonObject setting = Json.obj(o, "timeSetting");
        if (Json.lng(req, "packageId", 0) != Json.lng(o, "packageId", 0)) throw new ApiFailure(20111, "课程包不存在");
        JsonObject t = Json.obj(req, "classTime");
        String start = Json.str(t, "startTime", ""), end = Json.str(t, "endTime", "");
        boolean offered = false;
        for (JsonElement e : Json.arr(Json.obj(setting, "classTimeOption"), "classSection")) {
            JsonObject sec = e.getAsJsonObject();
            offered |= start.equals(Json.str(sec, "startTime", null)) && end.equals(Json.str(sec, "endTime", null));
        }
        if (!offered) throw new ApiFailure(20112, "请选择有效的上课时间");
        Set<Integer> allowed = new HashSet<>(), days = new HashSet<>();
        for (JsonElement e : Json.arr(Json.obj(setting, "scheduleOption"), "scheduleDate")) allowed.add(Json.integer(e.getAsJsonObject(), "weekDay", 0));
        for (JsonElement e : Json.arr(req, "classDate")) days.add(Json.integer(e.getAsJsonObject(), "weekDay", 0));
        if (days.isEmpty() || !allowed.containsAll(days)) throw new ApiFailure(20113, "请选择有效的上课日期");
        int h = Integer.parseInt(start.split(":")[0]), m = Integer.parseInt(start.split(":")[1]);
        orderLessonMinutes = Integer.parseInt(end.split(":")[0]) * 60 + Integer.parseInt(end.split(":")[1]) - h * 60 - m;
        List<Long> out = new ArrayList<>();
        for (LocalDate d = today().plusDays(1); out.size() < Json.arr(o, "lessonTitles").size(); d = d.plusDays(1)) {
            if (days.contains(d.getDayOfWeek().getValue())) out.add(at(d, h, m));
        }
        return out;
    }

    private JsonObject setOrderSchedule(JsonObject req) {
        List<Long> starts = orderLessonStarts(req);
        orderLessons.clear();
        orderLessons.addAll(starts);
        addMessage("course", "约课成功", "第一节课时间：" + timeDesc(starts.get(0)), "");
        return new JsonObject();
    }

    /** The booked lessons of the package with the finish page's teacher, guide and button. */
    private JsonObject userScheduleBrief(long packageId) {
        JsonObject o = Json.obj(data, "orderSupplement");
        if (packageId != Json.lng(o, "packageId", 0)) throw new ApiFailure(20114, "课程包不存在");
        JsonArray titles = Json.arr(o, "lessonTitles");
        JsonArray items = new JsonArray();
        for (int i = 0; i < orderLessons.size(); i++) {
            long start = orderLessons.get(i);
            items.add(Json.of("title", "第" + (i + 1) + "课", "startTime", start, "endTime", start + orderLessonMinutes * 60L,
                    "lessonMeta", Json.of("title", titles.get(i).getAsString(), "coverImg", Json.obj(o, "coverImg").deepCopy())));
        }
        return Json.of("scheduleTitle", Json.str(o, "scheduleTitle", ""), "lessonTotalCnt", items.size(), "itemList", items,
                "teacherInfo", Json.obj(o, "teacherInfo").deepCopy(), "guide", Json.str(o, "guide", ""),
                "nextPageButton", Json.obj(o, "nextPageButton").deepCopy());
    }

    // ---- renrazo homework (/ez_kid/...): an image posted in the message body, then the submission ----

    /** Homework already submitted, by lesson id (a second submission is answered as repeated). */
    private final Map<Long, List<String>> rzHomework = new HashMap<>();

    private JsonObject rzUploadImage(JsonObject req) {
        String b64 = Json.str(req, "uploadFile", "");
        byte[] bytes = b64.startsWith("base64:") ? java.util.Base64.getDecoder().decode(b64.substring(7)) : new byte[0];
        if (bytes.length == 0) throw new ApiFailure(16001, "图片为空");
        String uri = "image/" + token().substring(0, 12);
        uploads.put(uri, new Upload(uri, "image/jpeg", bytes));
        return Json.of("errNo", 0, "uri", uri, "url", base + "/upload/files/" + uri, "fileMark", Json.str(req, "fileMark", ""));
    }

    /** The lesson's homework page: the data's intro (once submitted, its submittedIntro) and the class teacher of the lesson's package. */
    private JsonObject rzHomeworkPrepare(long lessonId) {
        JsonObject hw = Json.obj(data, "rzHomework");
        return Json.of("intro", Json.str(hw, rzHomework.containsKey(lessonId) ? "submittedIntro" : "intro", ""),
                "classTeacher", rzCourse.classTeacher(lessonId));
    }

    private JsonObject rzSubmitHomework(JsonObject req) {
        long lessonId = Json.lng(req, "lessonId", 0);
        JsonObject hw = Json.obj(data, "rzHomework");
        rzCourse.lesson(lessonId); // an unknown lesson fails
        List<String> uris = new ArrayList<>();
        for (JsonElement e : Json.arr(req, "homeworkImageUris")) {
            String uri = e.getAsString();
            if (!uploads.containsKey(uri)) throw new ApiFailure(16002, "图片未上传");
            uris.add(uri);
        }
        if (uris.isEmpty()) throw new ApiFailure(16003, "请先选择作业照片");
        JsonObject reply = Json.of("errNo", 0, "homeworkSchema", Json.str(hw, "homeworkSchema", ""),
                "backupImg", Json.image(Json.str(hw, "backupImg", "")));
        if (rzHomework.containsKey(lessonId)) {
            reply.addProperty("repeatedSubmit", true);
            return reply;
        }
        rzHomework.put(lessonId, uris);
        int reward = Json.integer(hw, "rewardCoins", 0);
        reply.addProperty("rewardCoins", reward);
        reply.addProperty("coinInLesson", rzCourse.homeworkCoins(lessonId, reward));
        return reply;
    }

    /** The image uris of a lesson's submitted homework (tests). */
    public synchronized List<String> rzHomework(long lessonId) {
        return rzHomework.get(lessonId);
    }

    // ---- everything that is not a protobuf API call ----

    synchronized Reply serveOther(String method, String path, String token, Map<String, String> query,
                                  String contentType, byte[] body) {
        session(token);
        if (path.equals("/feedback/2/post_message")) return postFeedback(contentType, body);
        if (path.equals("/service/settings/v3")) {
            JsonObject s = Json.obj(data, "settings");
            return Reply.json(200, Json.of("message", "success", "data", Json.of("settings", expand(Json.obj(s, "settings")),
                    "vid_info", Json.obj(s, "vid_info").deepCopy(), "ctx_infos", "")));
        }
        if (path.equals("/upload/image") || path.equals("/upload/video")) return upload(path.endsWith("image"), query, contentType, body);
        if (path.startsWith("/upload/files/") && "GET".equals(method)) {
            // The image service's resize suffix (":W:H.webp", which the app's image loader adds) serves the file as stored.
            Upload u = uploads.get(path.substring("/upload/files/".length()).replaceFirst(":\\d+:\\d+\\.\\w+$", ""));
            return u == null ? Reply.json(404, Json.of("message", "not found")) : new Reply(200, u.contentType, u.bytes);
        }
        if (path.startsWith("/static/")) return Placeholders.serve(path, this::goodsPage);
        if (path.startsWith("/pay/qrcode/") && "GET".equals(method)) return qrCode(path);
        if (path.equals("/backend/health")) return Reply.json(200, Json.of("message", "success"));
        if (path.equals("/video/v1/play_info") && "GET".equals(method)) return playInfo(query.getOrDefault("video_id", ""));
        if (path.equals("/effect/api/search")) return effectSearch(query);
        if (path.equals("/model/api/arithmetics")) return modelConfig(query);
        if (path.equals("/app/check_update")) return checkUpdate(query);
        if (path.startsWith("/app/update_package/") && "GET".equals(method)) return updatePackage(path);
        if (path.equals("/gecko/server/v3/package") && "POST".equals(method)) return geckoCheck(body);
        if (path.startsWith("/gecko/package/") && "GET".equals(method)) return geckoPackage(path);
        return null;
    }

    // ---- Video play info (what the video service answers the video engine for a video id) ----

    /**
     * The play info of a video id: its duration (s) and play URL, from the data's "videoPlayInfo" entry for the id (for
     * videos whose message holds only their id), else from a video in the data with that vid (its durationMs and
     * videoUrl); code 404 when neither has both.
     */
    private Reply playInfo(String vid) {
        JsonObject video = Json.obj(Json.obj(data, "videoPlayInfo"), vid);
        if (video.size() == 0) video = findVideo(data, vid);
        long durationMs = Json.lng(video, "durationMs", 0);
        String url = Json.str(video, "videoUrl", "");
        if (vid.isEmpty() || durationMs <= 0 || url.isEmpty()) {
            return Reply.json(404, Json.of("code", 404, "message", "no play info for video " + vid));
        }
        return Reply.json(200, Json.of("code", 0, "message", "success", "data", Json.of("video_id", vid,
                "video_duration", durationMs / 1000.0, "play_url", expand(new JsonPrimitive(url)))));
    }

    /** The first object under e whose vid is vid and that has a durationMs (null when none). */
    private static JsonObject findVideo(JsonElement e, String vid) {
        if (e.isJsonObject()) {
            JsonObject o = e.getAsJsonObject();
            if (vid.equals(Json.str(o, "vid", null)) && o.has("durationMs")) return o;
            for (Map.Entry<String, JsonElement> child : o.entrySet()) {
                JsonObject found = findVideo(child.getValue(), vid);
                if (found != null) return found;
            }
        } else if (e.isJsonArray()) {
            for (JsonElement child : e.getAsJsonArray()) {
                JsonObject found = findVideo(child, vid);
                if (found != null) return found;
            }
        }
        return null;
    }

    // ---- Effects (the effect SDK's search) ----

    /**
     * The effects of the data's "effects" whose name or a tag holds the keyword (case-insensitive),
     * on the query's panel (none given: every panel), paged by cursor and count (default 20).
     */
    private Reply effectSearch(Map<String, String> query) {
        String keyword = query.getOrDefault("keyword", "").toLowerCase(java.util.Locale.ROOT);
        String panel = query.get("panel");
        int cursor = Math.max(0, parseIntOr(query.get("cursor"), 0));
        int count = Math.max(1, parseIntOr(query.get("count"), 20));
        JsonArray hits = new JsonArray();
        for (com.google.gson.JsonElement e : Json.arr(data, "effects")) {
            JsonObject ef = e.getAsJsonObject();
            if (panel != null && !panel.isEmpty() && !panel.equals(Json.str(ef, "panel", ""))) continue;
            boolean match = Json.str(ef, "name", "").toLowerCase(java.util.Locale.ROOT).contains(keyword);
            for (com.google.gson.JsonElement t : Json.arr(ef, "tags")) match |= t.getAsString().toLowerCase(java.util.Locale.ROOT).contains(keyword);
            if (match) hits.add(ef.deepCopy());
        }
        JsonArray page = new JsonArray();
        for (int i = cursor; i < Math.min(hits.size(), cursor + count); i++) page.add(hits.get(i));
        return Reply.json(200, Json.of("status_code", 0, "message", "success", "effects", page,
                "cursor", cursor + page.size(), "has_more", cursor + page.size() < hits.size()));
    }

    /**
     * The effect SDK's model config: the data's "effectModels" for the query's sdk_version, by name;
     * status_code 1 when none is for that version.
     */
    private Reply modelConfig(Map<String, String> query) {
        String sdk = query.getOrDefault("sdk_version", "");
        JsonObject models = new JsonObject();
        for (com.google.gson.JsonElement e : Json.arr(data, "effectModels")) {
            JsonObject m = e.getAsJsonObject();
            if (!sdk.equals(Json.str(m, "sdk_version", ""))) continue;
            String name = Json.str(m, "name", "");
            if (!models.has(name)) models.add(name, new JsonArray());
            models.getAsJsonArray(name).add(m.deepCopy());
        }
        if (models.size() == 0) return Reply.json(200, Json.of("status_code", 1, "message", "no model config"));
        return Reply.json(200, Json.of("status_code", 0, "message", "success", "data", Json.of("models", models)));
    }

    private static int parseIntOr(String s, int dflt) {
        try {
            return s == null ? dflt : Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return dflt;
        }
    }

    // ---- Gecko (offline web packages: the GeckoX SDK's check and zip download) ----

    /**
     * The check: per access key of "deployments" the channels of its group_name (empty: the data's
     * defaultGroup) plus its target_channels ({c, v}: v null or 0 is the newest); a channel is answered
     * when the data has a newer version than "local"[key][channel] (a target at another version: none).
     */
    private Reply geckoCheck(byte[] body) {
        JsonObject req;
        try {
            req = com.google.gson.JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (RuntimeException e) {
            return Reply.json(400, Json.of("status", 400, "message", "bad request"));
        }
        JsonObject gecko = Json.obj(data, "gecko");
        JsonObject channels = Json.obj(gecko, "channels");
        JsonObject local = Json.obj(req, "local");
        JsonObject packages = new JsonObject();
        for (Map.Entry<String, JsonElement> d : Json.obj(req, "deployments").entrySet()) {
            String key = d.getKey();
            JsonArray out = new JsonArray();
            packages.add(key, out);
            if (!key.equals(Json.str(gecko, "accessKey", ""))) continue;
            JsonObject dep = d.getValue().isJsonObject() ? d.getValue().getAsJsonObject() : new JsonObject();
            Map<String, Long> wanted = new LinkedHashMap<>();
            String group = Json.str(dep, "group_name", "");
            if (dep.has("group_name")) {
                if (group.isEmpty()) group = Json.str(gecko, "defaultGroup", "");
                for (JsonElement c : Json.arr(Json.obj(gecko, "groups"), group)) wanted.put(c.getAsString(), 0L);
            }
            for (JsonElement t : Json.arr(dep, "target_channels")) {
                JsonObject tc = t.getAsJsonObject();
                wanted.put(Json.str(tc, "c", ""), Json.lng(tc, "v", 0));
            }
            for (Map.Entry<String, Long> w : wanted.entrySet()) {
                JsonObject ch = Json.obj(channels, w.getKey());
                long version = Json.lng(ch, "version", 0);
                if (version <= 0 || version <= Json.lng(Json.obj(local, key), w.getKey(), 0)) continue;
                if (w.getValue() > 0 && w.getValue() != version) continue;
                byte[] zip = geckoZip(ch);
                out.add(Json.of("access_key", key, "channel", w.getKey(), "package_version", version, "package_type", 0,
                        "content", Json.of("package", Json.of("url", base + "/gecko/package/" + key + "/" + w.getKey() + "/" + version + ".zip",
                                "md5", md5(zip), "length", zip.length),
                                "strategy", Json.of("del_if_download_failed", 0))));
            }
        }
        return Reply.json(200, Json.of("status", 0, "message", "success", "data", Json.of("packages", packages)));
    }

    /** /gecko/package/<accessKey>/<channel>/<version>.zip: the channel's files as a zip (the current version only). */
    private Reply geckoPackage(String path) {
        String[] parts = path.substring("/gecko/package/".length()).split("/");
        JsonObject gecko = Json.obj(data, "gecko");
        JsonObject ch = parts.length == 3 ? Json.obj(Json.obj(gecko, "channels"), parts[1]) : new JsonObject();
        if (parts.length != 3 || !parts[0].equals(Json.str(gecko, "accessKey", ""))
                || !parts[2].equals(Json.lng(ch, "version", 0) + ".zip")) {
            return Reply.json(404, Json.of("message", "not found"));
        }
        return new Reply(200, "application/zip", geckoZip(ch));
    }

    private static byte[] geckoZip(JsonObject channel) {
        try {
            java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
            try (java.util.zip.ZipOutputStream zip = new java.util.zip.ZipOutputStream(bytes)) {
                for (Map.Entry<String, JsonElement> f : Json.obj(channel, "files").entrySet()) {
                    java.util.zip.ZipEntry e = new java.util.zip.ZipEntry(f.getKey());
                    e.setTime(0L);
                    zip.putNextEntry(e);
                    zip.write(f.getValue().getAsString().getBytes(StandardCharsets.UTF_8));
                    zip.closeEntry();
                }
            }
            return bytes.toByteArray();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String md5(byte[] bytes) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : java.security.MessageDigest.getInstance("MD5").digest(bytes)) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private String goodsPage(long sku) {
        JsonObject g = goods(sku);
        return g == null ? null : Json.str(g, "goodsName", "") + " ¥" + Json.str(g, "price", "");
    }

    // ---- app update (the update SDK's check and download) ----

    /** The plainest valid package file: an empty ZIP archive (end-of-directory record only). */
    private static final byte[] UPDATE_PACKAGE = {0x50, 0x4b, 0x05, 0x06, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};

    /**
     * The newest release of the data ("appUpdate.latest") against the client's update_version_code:
     * no update when the client has it (or a newer one); forced when the client is below
     * "force_below_update_version_code" or the release is marked force_update.
     */
    private Reply checkUpdate(Map<String, String> query) {
        int client;
        try {
            client = Integer.parseInt(query.getOrDefault("update_version_code", ""));
        } catch (NumberFormatException e) {
            return Reply.json(400, Json.of("message", "error", "data", Json.of("description", "update_version_code required")));
        }
        JsonObject update = Json.obj(data, "appUpdate");
        JsonObject latest = Json.obj(update, "latest");
        int newest = Json.integer(latest, "update_version_code", 0);
        if (newest <= client) {
            return Reply.json(200, Json.of("message", "success", "data", Json.of("has_update", false)));
        }
        boolean force = client < Json.integer(update, "force_below_update_version_code", 0) || Json.bool(latest, "force_update", false);
        return Reply.json(200, Json.of("message", "success", "data", Json.of("has_update", true,
                "version_name", Json.str(latest, "version_name", ""), "update_version_code", newest,
                "title", Json.str(latest, "title", ""), "whats_new", Json.str(latest, "whats_new", ""),
                "force_update", force, "size", UPDATE_PACKAGE.length,
                "download_url", base + "/app/update_package/" + newest + ".apk")));
    }

    private Reply updatePackage(String path) {
        String name = path.substring("/app/update_package/".length());
        int newest = Json.integer(Json.obj(Json.obj(data, "appUpdate"), "latest"), "update_version_code", 0);
        if (!name.equals(newest + ".apk")) return Reply.json(404, Json.of("message", "not found"));
        return new Reply(200, "application/vnd.android.package-archive", UPDATE_PACKAGE.clone());
    }

    private Reply postFeedback(String contentType, byte[] body) {
        Map<String, String> form = Multipart.fields(contentType, body);
        String content = form.getOrDefault("content", "").trim();
        if (content.isEmpty()) {
            return Reply.json(200, Json.of("message", "error", "data", Json.of("description", "反馈内容不能为空")));
        }
        long id = newId();
        JsonObject entry = new JsonObject();
        for (Map.Entry<String, String> e : form.entrySet()) entry.addProperty(e.getKey(), e.getValue());
        entry.addProperty("id", id);
        feedback.add(entry);
        addMessage("system", "收到你的反馈", "谢谢！我们会尽快处理：" + (content.length() > 20 ? content.substring(0, 20) + "…" : content), "");
        return Reply.json(200, Json.of("message", "success", "data", Json.of("id", id)));
    }

    private Reply upload(boolean image, Map<String, String> query, String contentType, byte[] body) {
        Multipart.Part file = Multipart.file(contentType, body);
        String token = query.getOrDefault("token", "");
        if (token.isEmpty() && file != null) token = Multipart.fields(contentType, body).getOrDefault("token", "");
        Long until = uploadSigns.get(token);
        if (until == null || until < nowSec() || token.startsWith(image ? "vid-" : "img-")) {
            return Reply.json(403, Json.of("code", 403, "message", "invalid upload token"));
        }
        byte[] bytes = file != null ? file.bytes : body;
        if (bytes.length == 0) return Reply.json(400, Json.of("code", 400, "message", "empty file"));
        String type = file != null && file.contentType != null ? file.contentType
                : contentType != null ? contentType : "application/octet-stream";
        String id = token().substring(0, 12);
        String uri = (image ? "image/" : "video/") + id;
        uploads.put(uri, new Upload(uri, type, bytes));
        JsonObject d = Json.of("store_uri", uri, "size", bytes.length, "url", base + "/upload/files/" + uri);
        if (!image) d.addProperty("vid", "v" + id);
        return Reply.json(200, Json.of("code", 0, "message", "success", "data", d));
    }
}
