// Stand-in for the passport service behind the passport SDK: it keeps the accounts and the session
// in the app's own storage, sends SMS codes (to the log and an inbox tests can read) and checks
// them, checks passwords, asks for a picture captcha after repeated failures, and answers each
// sign-in with the account's user. The real user fields come later from the app's backend.
package com.bytedance.sdk.account.impl;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.bytedance.sdk.account.model.UserInfoData;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public final class PassportStore {
    private static final String TAG = "PassportStandIn";
    private static final String PREFS = "passport_stand_in";

    public static final int ERROR_NETWORK = -1005;
    public static final int ERROR_BAD_MOBILE = 1001;
    public static final int ERROR_NOT_LOGGED_IN = 1011;
    public static final int ERROR_WRONG_PASSWORD = 1009;
    public static final int ERROR_NO_PASSWORD = 1010;
    public static final int ERROR_NEED_CAPTCHA = 1101;
    public static final int ERROR_WRONG_CAPTCHA = 1102;
    public static final int ERROR_WRONG_CODE = 1202;
    public static final int ERROR_CODE_EXPIRED = 1203;
    public static final int ERROR_SEND_TOO_OFTEN = 1206;

    /** Seconds a sent SMS code stays valid. */
    public static final int CODE_VALID_SECONDS = 300;
    /** Seconds before another code may be sent to the same number. */
    public static final int RESEND_SECONDS = 60;
    /** Failed checks of one number after which a picture captcha is asked for. */
    public static final int FAILURES_BEFORE_CAPTCHA = 3;
    /** Codes sent to one number within SEND_WINDOW_SECONDS after which a picture captcha is asked for. */
    public static final int SENDS_BEFORE_CAPTCHA = 3;
    public static final int SEND_WINDOW_SECONDS = 600;

    private static final String CAPTCHA_CHARS = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";

    private static volatile PassportStore instance;
    /** Accounts the sign-in server holds from its data (the backend stand-in's sample account): number to password. */
    private static final Map<String, String> serverAccounts = new java.util.concurrent.ConcurrentHashMap<>();

    /** The answer to one passport call. */
    public static final class Outcome {
        public final boolean ok;
        public final int errorCode;
        public final String message;
        /** Picture captcha (Base64 PNG) when the call needs one. */
        public final String captcha;
        public final UserInfoData user;

        Outcome(boolean ok, int errorCode, String message, String captcha, UserInfoData user) {
            this.ok = ok;
            this.errorCode = errorCode;
            this.message = message;
            this.captcha = captcha;
            this.user = user;
        }

        public boolean needsCaptcha() {
            return !ok && captcha != null;
        }
    }

    private static final class Account {
        long userId;
        String mobile;
        String passwordHash;
        String name = "";
        int gender;
        String avatarUrl = "";
        String birthday = "";

        JSONObject toJson() throws JSONException {
            JSONObject o = new JSONObject();
            o.put("user_id", userId);
            o.put("mobile", mobile);
            o.put("password_hash", passwordHash == null ? "" : passwordHash);
            o.put("name", name);
            o.put("gender", gender);
            o.put("avatar_url", avatarUrl);
            o.put("birthday", birthday);
            return o;
        }

        static Account fromJson(JSONObject o) {
            Account a = new Account();
            a.userId = o.optLong("user_id");
            a.mobile = o.optString("mobile");
            String hash = o.optString("password_hash", "");
            a.passwordHash = hash.isEmpty() ? null : hash;
            a.name = o.optString("name", "");
            a.gender = o.optInt("gender", 0);
            a.avatarUrl = o.optString("avatar_url", "");
            a.birthday = o.optString("birthday", "");
            return a;
        }
    }

    private static final class SentCode {
        final String code;
        final long expiresAt;

        SentCode(String code, long expiresAt) {
            this.code = code;
            this.expiresAt = expiresAt;
        }
    }

    private final SharedPreferences prefs;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, Account> accounts = new HashMap<>();
    private final Map<String, SentCode> sentCodes = new HashMap<>();
    /** The inbox of each number: the last code sent to it, kept after it is used. */
    private final Map<String, String> inbox = new HashMap<>();
    private final Map<String, long[]> sendTimes = new HashMap<>();
    private final Map<String, Integer> failures = new HashMap<>();
    /** The text of the picture captcha currently shown for a number ("" for none given). */
    private final Map<String, String> captchas = new HashMap<>();
    private String lastCaptchaNumber = "";
    private long nextUserId;
    private long sessionUserId;
    private String sessionKey;

    private PassportStore(Context context) {
        Context app = context == null ? null : (context.getApplicationContext() != null ? context.getApplicationContext() : context);
        prefs = app == null ? null : app.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        load();
    }

    public static PassportStore get(Context context) {
        if (instance == null) {
            synchronized (PassportStore.class) {
                if (instance == null) {
                    instance = new PassportStore(context);
                }
            }
        }
        return instance;
    }

    /**
     * Forgets the in-memory state and the SDK objects built on it, so the next calls read storage
     * again, with the context they are given (for tests that start a new application).
     */
    public static synchronized void reset() {
        instance = null;
        PassportApi.reset();
        com.bytedance.sdk.account.b.d.reset();
    }

    // ---- sign-in calls ----

    /** Sends a new SMS code to mobile. captchaText answers a picture captcha asked for earlier. */
    public synchronized Outcome sendCode(String mobile, String captchaText, int type) {
        String number = normalize(mobile);
        if (number == null) {
            return fail(ERROR_BAD_MOBILE, "手机号格式错误");
        }
        long now = SystemClock.elapsedRealtime();
        long[] times = sendTimes.get(number);
        if (times != null && times.length > 0 && now - times[times.length - 1] < RESEND_SECONDS * 1000L) {
            return fail(ERROR_SEND_TOO_OFTEN, "验证码发送过于频繁，请稍后再试");
        }
        int recentSends = 0;
        if (times != null) {
            for (long t : times) {
                if (now - t < SEND_WINDOW_SECONDS * 1000L) {
                    recentSends++;
                }
            }
        }
        if (recentSends >= SENDS_BEFORE_CAPTCHA) {
            Outcome captchaOutcome = checkCaptcha(number, captchaText);
            if (captchaOutcome != null) {
                return captchaOutcome;
            }
            sendTimes.remove(number);
            times = null;
        }
        String code = randomDigits(4);
        sentCodes.put(number, new SentCode(code, now + CODE_VALID_SECONDS * 1000L));
        inbox.put(number, code);
        long[] updated;
        if (times == null) {
            updated = new long[]{now};
        } else {
            updated = new long[times.length + 1];
            System.arraycopy(times, 0, updated, 0, times.length);
            updated[times.length] = now;
        }
        sendTimes.put(number, updated);
        Log.i(TAG, "SMS to " + number + " (type " + type + "): your code is " + code);
        return new Outcome(true, 0, null, null, null);
    }

    /** Signs in (registering a new number) with the SMS code last sent to mobile. */
    public synchronized Outcome loginWithCode(String mobile, String code, String captchaText) {
        String number = normalize(mobile);
        if (number == null) {
            return fail(ERROR_BAD_MOBILE, "手机号格式错误");
        }
        Outcome captchaOutcome = checkCaptchaIfNeeded(number, captchaText);
        if (captchaOutcome != null) {
            return captchaOutcome;
        }
        SentCode sent = sentCodes.get(number);
        if (sent == null || TextUtils.isEmpty(code) || !sent.code.equals(code.trim())) {
            failed(number);
            return fail(ERROR_WRONG_CODE, "验证码错误");
        }
        if (SystemClock.elapsedRealtime() > sent.expiresAt) {
            sentCodes.remove(number);
            return fail(ERROR_CODE_EXPIRED, "验证码已过期，请重新获取");
        }
        sentCodes.remove(number);
        failures.remove(number);
        boolean isNew = !accounts.containsKey(number);
        Account account = isNew ? register(number, null) : accounts.get(number);
        return new Outcome(true, 0, null, null, startSession(account, isNew));
    }

    /** Signs in an existing account with its password. account may carry a +86 prefix. */
    public synchronized Outcome loginWithPassword(String accountName, String password, String captchaText) {
        String number = normalize(accountName);
        if (number == null) {
            return fail(ERROR_BAD_MOBILE, "手机号格式错误");
        }
        Outcome captchaOutcome = checkCaptchaIfNeeded(number, captchaText);
        if (captchaOutcome != null) {
            return captchaOutcome;
        }
        Account account = accounts.get(number);
        String serverPassword = serverAccounts.get(number);
        if (serverPassword != null && (account == null || account.passwordHash == null)) {
            registerAccount(number, serverPassword);
            account = accounts.get(number);
        }
        if (account != null && account.passwordHash == null) {
            return fail(ERROR_NO_PASSWORD, "该账号未设置密码，请使用验证码登录");
        }
        if (account == null || password == null || !account.passwordHash.equals(hash(number, password))) {
            failed(number);
            return fail(ERROR_WRONG_PASSWORD, "账号或密码错误");
        }
        failures.remove(number);
        return new Outcome(true, 0, null, null, startSession(account, false));
    }

    /** Signs in (registering a new number) the number the carrier reported for this device. */
    public synchronized Outcome oneKeyLogin(String mobile) {
        String number = normalize(mobile);
        if (number == null) {
            return fail(ERROR_BAD_MOBILE, "无法获取本机号码");
        }
        boolean isNew = !accounts.containsKey(number);
        Account account = isNew ? register(number, null) : accounts.get(number);
        return new Outcome(true, 0, null, null, startSession(account, isNew));
    }

    /** A new picture captcha for mobile (or for the last number that was asked one when null). */
    public synchronized Outcome refreshCaptcha(String mobile) {
        String number = normalize(mobile);
        if (number == null) {
            number = lastCaptchaNumber;
        }
        String picture = newCaptcha(number);
        return new Outcome(true, 0, null, picture, null);
    }

    /** Ends the session on the passport side. */
    public synchronized Outcome logout() {
        if (sessionUserId == 0L) {
            return fail(ERROR_NOT_LOGGED_IN, "未登录");
        }
        clearSession();
        return new Outcome(true, 0, null, null, null);
    }

    /** Updates the signed-in account's passport profile: name, gender, avatar, birthday. */
    public synchronized Outcome updateProfile(Map<String, String> fields) {
        Account account = currentAccount();
        if (account == null) {
            return fail(ERROR_NOT_LOGGED_IN, "未登录");
        }
        if (fields != null) {
            if (fields.containsKey("name")) {
                String name = fields.get("name");
                if (name == null || name.trim().isEmpty()) {
                    return fail(1004, "名字不能为空");
                }
                account.name = name.trim();
            }
            if (fields.containsKey("gender")) {
                try {
                    account.gender = Integer.parseInt(String.valueOf(fields.get("gender")).trim());
                } catch (NumberFormatException e) {
                    return fail(1005, "性别参数错误");
                }
            }
            if (fields.containsKey("avatar")) {
                account.avatarUrl = String.valueOf(fields.get("avatar"));
            }
            if (fields.containsKey("avatar_url")) {
                account.avatarUrl = String.valueOf(fields.get("avatar_url"));
            }
            if (fields.containsKey("birthday")) {
                account.birthday = String.valueOf(fields.get("birthday"));
            }
        }
        save();
        return new Outcome(true, 0, null, null, userOf(account, false));
    }

    // ---- session ----

    public synchronized boolean isLoggedIn() {
        return sessionUserId != 0L;
    }

    public synchronized long getSessionUserId() {
        return sessionUserId;
    }

    /** The session token of the signed-in user, or "" when nobody is signed in. */
    public synchronized String getSessionKey() {
        return sessionKey == null ? "" : sessionKey;
    }

    /** The user id a session token belongs to, or 0 when it is not the current session. */
    public synchronized long userIdForSessionKey(String key) {
        return key != null && key.equals(sessionKey) ? sessionUserId : 0L;
    }

    /** The signed-in user as passport knows it, or null. */
    public synchronized UserInfoData currentUser() {
        Account account = currentAccount();
        return account == null ? null : userOf(account, false);
    }

    public synchronized void clearSession() {
        boolean wasLoggedIn = sessionUserId != 0L;
        sessionUserId = 0L;
        sessionKey = null;
        save();
        if (wasLoggedIn) {
            AccountSdk.onSession(0L, null);
        }
    }

    /**
     * The passport profile (name, gender, avatar_url) of the account a session token belongs to, as
     * the app's server reads it for that token; null when no passport runs in this process or the
     * token is not the current session.
     */
    public static JSONObject profileOfSession(String key) {
        PassportStore store = instance;
        return store == null ? null : store.profileOf(key);
    }

    private synchronized JSONObject profileOf(String key) {
        if (key == null || !key.equals(sessionKey)) {
            return null;
        }
        Account account = currentAccount();
        if (account == null) {
            return null;
        }
        JSONObject o = new JSONObject();
        try {
            o.put("name", account.name);
            o.put("gender", account.gender);
            o.put("avatar_url", account.avatarUrl);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return o;
    }

    // ---- what the phone's owner sees ----

    /** The last SMS code sent to mobile (what the phone's inbox shows), or null. */
    public synchronized String peekSmsCode(String mobile) {
        String number = normalize(mobile);
        return number == null ? null : inbox.get(number);
    }

    /** The text of the picture captcha currently shown for mobile, or null. */
    public synchronized String peekCaptcha(String mobile) {
        String number = normalize(mobile);
        return captchas.get(number == null ? "" : number);
    }

    /** The backend stand-in hands on its data's account: it signs in with this password from then on. */
    public static void addServerAccount(String mobile, String password) {
        String number = normalize(mobile);
        if (number != null && password != null && !password.isEmpty()) {
            serverAccounts.put(number, password);
        }
    }

    /** Registers an account with a password (the passport web page does this for real users). */
    public synchronized void registerAccount(String mobile, String password) {
        String number = normalize(mobile);
        if (number == null) {
            throw new IllegalArgumentException("bad mobile: " + mobile);
        }
        Account account = accounts.get(number);
        if (account == null) {
            register(number, password);
        } else {
            account.passwordHash = password == null ? null : hash(number, password);
            save();
        }
    }

    // ---- helpers ----

    /** Digits of a phone number without the +86 country code, or null when it is no number. */
    public static String normalize(String mobile) {
        if (mobile == null) {
            return null;
        }
        String s = mobile.replace(" ", "").replace("-", "");
        if (s.startsWith("+86")) {
            s = s.substring(3);
        } else if (s.startsWith("+")) {
            s = s.substring(1);
        }
        if (s.length() < 5 || s.length() > 15 || !TextUtils.isDigitsOnly(s)) {
            return null;
        }
        return s;
    }

    public static String mask(String number) {
        if (number == null || number.length() < 7) {
            return number;
        }
        return number.substring(0, 3) + "****" + number.substring(number.length() - 4);
    }

    private Outcome checkCaptchaIfNeeded(String number, String captchaText) {
        Integer failed = failures.get(number);
        if (failed == null || failed < FAILURES_BEFORE_CAPTCHA) {
            return null;
        }
        Outcome outcome = checkCaptcha(number, captchaText);
        if (outcome == null) {
            failures.remove(number);
        }
        return outcome;
    }

    /** null when captchaText answers the captcha shown for number; otherwise the "need captcha" answer. */
    private Outcome checkCaptcha(String number, String captchaText) {
        String expected = captchas.get(number);
        if (expected != null && captchaText != null && expected.equalsIgnoreCase(captchaText.trim())) {
            captchas.remove(number);
            return null;
        }
        boolean wrong = expected != null && !TextUtils.isEmpty(captchaText);
        String picture = newCaptcha(number);
        return new Outcome(false, wrong ? ERROR_WRONG_CAPTCHA : ERROR_NEED_CAPTCHA,
                wrong ? "图形验证码错误，请重新输入" : "请输入图形验证码", picture, null);
    }

    private String newCaptcha(String number) {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < 4; i++) {
            text.append(CAPTCHA_CHARS.charAt(random.nextInt(CAPTCHA_CHARS.length())));
        }
        captchas.put(number, text.toString());
        lastCaptchaNumber = number;
        Log.i(TAG, "picture captcha for " + number + ": " + text);
        return drawCaptcha(text.toString());
    }

    private static String drawCaptcha(String text) {
        try {
            Bitmap bitmap = Bitmap.createBitmap(160, 60, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            canvas.drawColor(Color.rgb(240, 240, 240));
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(Color.rgb(40, 60, 120));
            paint.setTextSize(40f);
            for (int i = 0; i < text.length(); i++) {
                canvas.save();
                canvas.rotate((i % 2 == 0 ? -1 : 1) * 8f, 20f + i * 34f, 40f);
                canvas.drawText(String.valueOf(text.charAt(i)), 12f + i * 34f, 44f, paint);
                canvas.restore();
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
        } catch (RuntimeException e) {
            Log.w(TAG, "captcha picture not drawn", e);
            return Base64.encodeToString(new byte[0], Base64.NO_WRAP);
        }
    }

    private void failed(String number) {
        Integer n = failures.get(number);
        failures.put(number, n == null ? 1 : n + 1);
    }

    private Outcome fail(int code, String message) {
        return new Outcome(false, code, message, null, null);
    }

    private Account register(String number, String password) {
        Account account = new Account();
        account.userId = nextUserId++;
        account.mobile = number;
        account.passwordHash = password == null ? null : hash(number, password);
        accounts.put(number, account);
        save();
        return account;
    }

    private UserInfoData startSession(Account account, boolean isNew) {
        sessionUserId = account.userId;
        sessionKey = randomHex(16);
        save();
        AccountSdk.onSession(sessionUserId, sessionKey);
        return userOf(account, isNew);
    }

    private UserInfoData userOf(Account account, boolean isNew) {
        String key = account.userId == sessionUserId ? sessionKey : null;
        return new UserInfoData(account.userId, mask(account.mobile), isNew, key, account.passwordHash != null,
                account.name, account.gender, account.avatarUrl, account.birthday);
    }

    private Account currentAccount() {
        if (sessionUserId == 0L) {
            return null;
        }
        for (Account account : accounts.values()) {
            if (account.userId == sessionUserId) {
                return account;
            }
        }
        return null;
    }

    private String randomDigits(int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) {
            sb.append(random.nextInt(10));
        }
        return sb.toString();
    }

    private String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format(Locale.US, "%02x", x));
        }
        return sb.toString();
    }

    private static String hash(String number, String password) {
        try {
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            byte[] d = md.digest((number + ":" + password).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte x : d) {
                sb.append(String.format(Locale.US, "%02x", x));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private void load() {
        nextUserId = 1000001L;
        if (prefs == null) {
            return;
        }
        nextUserId = prefs.getLong("next_user_id", 1000001L);
        sessionUserId = prefs.getLong("session_user_id", 0L);
        sessionKey = prefs.getString("session_key", null);
        try {
            JSONArray array = new JSONArray(prefs.getString("accounts", "[]"));
            for (int i = 0; i < array.length(); i++) {
                Account account = Account.fromJson(array.getJSONObject(i));
                accounts.put(account.mobile, account);
            }
        } catch (JSONException e) {
            Log.w(TAG, "stored accounts unreadable", e);
        }
    }

    private void save() {
        if (prefs == null) {
            return;
        }
        JSONArray array = new JSONArray();
        try {
            for (Account account : accounts.values()) {
                array.put(account.toJson());
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        prefs.edit()
                .putLong("next_user_id", nextUserId)
                .putLong("session_user_id", sessionUserId)
                .putString("session_key", sessionKey)
                .putString("accounts", array.toString())
                .apply();
    }
}
