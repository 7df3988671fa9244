/*
 * Builds a lookup from JavaScript bridge event names, such as "app.toast" or "view.open", to the
 * Java methods that handle them, using reflection. getSubscriberClassMap fills a static table from
 * each event name to the class that declares its handler. getSubscriberInfoMap uses that table to
 * find the class for a requested event, then calls putSubscriberInfoMap. That method registers
 * every handler of the class as a SubscriberMethod carrying the event name, a scope, a thread
 * policy and per-argument ParamInfo records. Both tables are static, so registrations made through
 * one instance are seen by every instance and build up across calls.
 */
package com.bytedance.sdk.bridge;

import com.bytedance.eai.webview.jsbridge.common.AppBridgeMethods;
import com.bytedance.eai.webview.jsbridge.device.DeviceBridge;
import com.bytedance.eai.webview.jsbridge.media.MediaRecordBridge;
import com.bytedance.eai.webview.jsbridge.playback.ViewBridge;
import com.bytedance.eai.webview.prefetch.FetchBridge;
import com.bytedance.sdk.bridge.model.BridgeContext2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Implements the SubscriberIndex callbacks; instances keep no fields of their own, so every
 * instance reads and writes the same two static maps below.
 */
public class BridgeIndex_webview implements SubscriberIndex {
    /**
     * Static and public, this field is passed to every PatchProxy.proxy guard in the class,
     * together with the arguments of the method being guarded.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Maps a handler class to its MethodInfoMap, which is keyed by event name; a class gets an
     * entry only after putSubscriberInfo has registered at least one of its methods, and entries
     * are never cleared except when a NoSuchMethodException drops a whole class.
     */
    private static Map<Class<?>, MethodInfoMap> sSubscriberInfoMap = new HashMap<>();
    /**
     * Maps each event name to the class declaring its handler; after getSubscriberClassMap runs it
     * holds 43 keys: 4 media, 2 device, 21 AppBridgeMethods, 1 fetch and 15 ViewBridge events.
     */
    private static Map<String, Class<?>> sClassNameMap = new HashMap<>();

    // Registers every bridge method of the given subscriber class; the first parameter of each is the bridge context.
    public void putSubscriberInfoMap(Class<?> paramClazz) {
        // When the proxy result reports isSupported, the method returns at once and registers
        // nothing; the same guard opens every method here, so the rest of each body runs only when
        // this check is false.
        if (PatchProxy.proxy(new Object[]{paramClazz}, this, changeQuickRedirect, false, 29909).isSupported) {
            return;
        }
        // Each branch copies the argument into a raw Class local; the branches are an else-if
        // chain on equals, so at most one class is handled per call, and a class matching none of
        // the five does nothing.
        Class clazz = paramClazz;
        if (clazz.equals(MediaRecordBridge.class)) {
            try {
                // getDeclaredMethod needs the exact name and parameter types; here
                // startOralRecord(BridgeContext2, String, String) is paired with three ParamInfo
                // entries in the same order: ParamInfo(1) for the context, then one entry each for
                // the "answer_text" and "record_key" JSON keys.
                putSubscriberInfo(clazz,
                    clazz.getDeclaredMethod("startOralRecord",
                        new Class[] { BridgeContext2.class, String.class, String.class }),
                    "media.startOralRecord",
                    "protected", "ASYNC",
                    new ParamInfo[] {
                        new ParamInfo(1),
                        new ParamInfo(0, String.class, "answer_text", "", false),
                        new ParamInfo(0, String.class, "record_key", "", false) });
                // A handler with only the context parameter gets a one-element ParamInfo array
                // holding ParamInfo(1).
                putSubscriberInfo(clazz,
                    clazz.getDeclaredMethod("stopOralRecord",
                        new Class[] { BridgeContext2.class }),
                    "media.stopOralRecord",
                    "protected", "ASYNC",
                    new ParamInfo[] {
                        new ParamInfo(1) });
                // startRecord shares the "record_key" key with startOralRecord but takes no
                // "answer_text", so its type list and ParamInfo array are both one entry shorter.
                putSubscriberInfo(clazz,
                    clazz.getDeclaredMethod("startRecord",
                        new Class[] { BridgeContext2.class, String.class }),
                    "media.startRecord",
                    "protected", "ASYNC",
                    new ParamInfo[] {
                        new ParamInfo(1),
                        new ParamInfo(0, String.class, "record_key", "", false) });
                // Last MediaRecordBridge registration; all four media events use "protected" scope
                // and "ASYNC" policy.
                putSubscriberInfo(clazz,
                    clazz.getDeclaredMethod("stopRecord",
                        new Class[] { BridgeContext2.class }),
                    "media.stopRecord",
                    "protected", "ASYNC",
                    new ParamInfo[] {
                        new ParamInfo(1) });
            } catch (NoSuchMethodException e) {
                // A missing or renamed handler lands here: the stack trace is printed and the
                // registration is not retried.
                e.printStackTrace();
                // Removing the whole class entry also discards the media methods registered
                // earlier in this try block; for example, if stopRecord were absent, the three
                // events put before it would be dropped too.
                sSubscriberInfoMap.remove(MediaRecordBridge.class);
            }
        } else {
            Class clazz2 = paramClazz;
            // DeviceBridge branch, reached only when the class is not MediaRecordBridge.
            if (clazz2.equals(DeviceBridge.class)) {
                try {
                    // The Java method is setClipboardDataBridge, but it is registered as
                    // "device.setClipboardData"; lookups go by the event string, so the two names
                    // need not match. The trailing JSONObject parameter uses the "__all_params__"
                    // key with a null fourth argument.
                    putSubscriberInfo(clazz2,
                        clazz2.getDeclaredMethod("setClipboardDataBridge",
                            new Class[] { BridgeContext2.class, String.class, JSONObject.class }),
                        "device.setClipboardData",
                        "protected", "SYNC",
                        new ParamInfo[] {
                            new ParamInfo(1),
                            new ParamInfo(0, String.class, "content", "", false),
                            new ParamInfo(0, JSONObject.class, "__all_params__", null,
                                false) });
                    // Integer.TYPE is needed because getDeclaredMethod matches parameter types
                    // exactly; a handler declared with int would not be found with Integer.class.
                    // The primitive's fourth argument is the boxed Integer.valueOf(0).
                    putSubscriberInfo(clazz2,
                        clazz2.getDeclaredMethod("requestAuth",
                            new Class[] { BridgeContext2.class, Integer.TYPE }),
                        "device.requestAuth",
                        "protected", "ASYNC",
                        new ParamInfo[] {
                            new ParamInfo(1),
                            new ParamInfo(0, Integer.TYPE, "auth_type",
                                Integer.valueOf(0), false) });
                } catch (NoSuchMethodException e2) {
                    e2.printStackTrace();
                    // As in the media branch, a lookup failure removes every DeviceBridge
                    // registration, including setClipboardData if it was already put.
                    sSubscriberInfoMap.remove(DeviceBridge.class);
                }
            } else {
                Class clazz3 = paramClazz;
                // AppBridgeMethods branch registers 21 events, matching the 21 "app." entries that
                // getSubscriberClassMap maps to this class.
                if (clazz3.equals(AppBridgeMethods.class)) {
                    try {
                        // String parameters in this file always get "" as the fourth argument, and
                        // JSON types get null.
                        putSubscriberInfo(clazz3,
                            clazz3.getDeclaredMethod("login",
                                new Class[] { BridgeContext2.class, String.class }),
                            "app.login",
                            "protected", "ASYNC",
                            new ParamInfo[] {
                                new ParamInfo(1),
                                new ParamInfo(0, String.class, "log_enter_from", "",
                                    false) });
                        putSubscriberInfo(clazz3,
                            clazz3.getDeclaredMethod("logout",
                                new Class[] { BridgeContext2.class }),
                            "app.logout",
                            "protected", "ASYNC",
                            new ParamInfo[] {
                                new ParamInfo(1) });
                        putSubscriberInfo(clazz3,
                            clazz3.getDeclaredMethod("checkLoginStatus",
                                new Class[] { BridgeContext2.class }),
                            "app.checkLoginStatus",
                            "protected", "ASYNC",
                            new ParamInfo[] {
                                new ParamInfo(1) });
                        // The handler setSwipeEnable is registered as "app.setSwipeEnabled", and
                        // setSwipeDisable as "app.setSwipeDisabled"; anyone renaming either side
                        // must keep the event string unchanged.
                        putSubscriberInfo(clazz3,
                            clazz3.getDeclaredMethod("setSwipeEnable", new Class[] { BridgeContext2.class }),
                            "app.setSwipeEnabled", "protected", "ASYNC",
                            new ParamInfo[] {
                                new ParamInfo(1) });
                        putSubscriberInfo(clazz3,
                            clazz3.getDeclaredMethod("setSwipeDisable", new Class[] { BridgeContext2.class }),
                            "app.setSwipeDisabled", "protected", "ASYNC",
                            new ParamInfo[] {
                                new ParamInfo(1) });
                        // toast is the only event in this branch with "public" scope, and its
                        // "text" entry is the only ParamInfo in the file whose final flag is true.
                        // It takes five parameters, ending with the "__all_params__" JSONObject.
                        putSubscriberInfo(clazz3,
                            clazz3.getDeclaredMethod("toast",
                                new Class[] { BridgeContext2.class, String.class, String.class, String.class,
                                    JSONObject.class }),
                            "app.toast",
                            "public", "SYNC",
                            new ParamInfo[] {
                                new ParamInfo(1),
                                new ParamInfo(0, String.class, "text", "", true),
                                new ParamInfo(0, String.class, "icon_type", "", false),
                                new ParamInfo(0, String.class, "log_enter_from", "",
                                    false),
                                new ParamInfo(0, JSONObject.class, "__all_params__",
                                    null, false) });
                        // Boolean.TYPE matches a primitive boolean parameter; its fourth argument
                        // is Boolean.valueOf(false), following the same boxed-value rule used for
                        // int and long elsewhere.
                        putSubscriberInfo(clazz3,
                            clazz3.getDeclaredMethod("sendLogV3",
                                new Class[] { BridgeContext2.class, String.class, JSONObject.class,
                                    String.class, Boolean.TYPE }),
                            "app.sendLogV3",
                            "protected", "SYNC",
                            new ParamInfo[] {
                                new ParamInfo(1),
                                new ParamInfo(0, String.class, "event", "", false),
                                new ParamInfo(0, JSONObject.class, "params", null,
                                    false),
                                new ParamInfo(0, String.class, "log_enter_from", "",
                                    false),
                                new ParamInfo(0, Boolean.TYPE, "isDoubleSendingControl",
                                    Boolean.valueOf(false), false) });
                        // alert has seven parameter types and seven ParamInfo entries; removing a
                        // key from one list without the other would misalign every later argument.
                        putSubscriberInfo(clazz3,
                            clazz3.getDeclaredMethod("alert",
                                new Class[] { BridgeContext2.class, String.class, String.class, String.class,
                                    String.class, String.class, JSONObject.class }),
                            "app.alert",
                            "protected", "ASYNC",
                            new ParamInfo[] {
                                new ParamInfo(1),
                                new ParamInfo(0, String.class, "title", "", false),
                                new ParamInfo(0, String.class, "message", "", false),
                                new ParamInfo(0, String.class, "confirm_text", "",
                                    false),
                                new ParamInfo(0, String.class, "cancel_text", "", false),
                                new ParamInfo(0, String.class, "log_enter_from", "",
                                    false),
                                new ParamInfo(0, JSONObject.class, "__all_params__",
                                    null, false) });
                        putSubscriberInfo(clazz3,
                            clazz3.getDeclaredMethod("getCommonParams",
                                new Class[] { BridgeContext2.class }),
                            "app.getCommonParams",
                            "protected", "ASYNC",
                            new ParamInfo[] {
                                new ParamInfo(1) });
                        // The Java method pay is registered as "app.androidPay", with five String
                        // keys after the context.
                        putSubscriberInfo(clazz3,
                            clazz3.getDeclaredMethod("pay",
                                new Class[] { BridgeContext2.class, String.class, String.class, String.class,
                                    String.class, String.class }),
                            "app.androidPay",
                            "protected", "ASYNC",
                            new ParamInfo[] {
                                new ParamInfo(1),
                                new ParamInfo(0, String.class, "goods_spu_id", "",
                                    false),
                                new ParamInfo(0, String.class, "goods_sku_id", "",
                                    false),
                                new ParamInfo(0, String.class, "coupon_id", "", false),
                                new ParamInfo(0, String.class, "cash_desk_params", "",
                                    false),
                                new ParamInfo(0, String.class, "channel_source", "",
                                    false) });
                        // directPay is registered as "app.payment"; "pay_info" is a JSONObject
                        // with a null fourth argument, while "order_id" is a String.
                        putSubscriberInfo(clazz3,
                            clazz3.getDeclaredMethod("directPay",
                                new Class[] { BridgeContext2.class, JSONObject.class, String.class }),
                            "app.payment",
                            "protected", "ASYNC",
                            new ParamInfo[] {
                                new ParamInfo(1),
                                new ParamInfo(0, JSONObject.class, "pay_info", null,
                                    false),
                                new ParamInfo(0, String.class, "order_id", "", false) });
                        // "enable_download" is declared as a String, not a boolean, so its
                        // ParamInfo uses String.class and "", while "urls" is a JSONArray.
                        putSubscriberInfo(clazz3,
                            clazz3.getDeclaredMethod("previewImage",
                                new Class[] { BridgeContext2.class, String.class, String.class,
                                    JSONArray.class }),
                            "app.previewImage",
                            "protected", "ASYNC",
                            new ParamInfo[] {
                                new ParamInfo(1),
                                new ParamInfo(0, String.class, "current", "", false),
                                new ParamInfo(0, String.class, "enable_download", "",
                                    false),
                                new ParamInfo(0, JSONArray.class, "urls", null, false) });
                        // Both "urls" and "base64s" are JSONArray parameters with null fourth
                        // arguments.
                        putSubscriberInfo(clazz3,
                            clazz3.getDeclaredMethod("downloadImage",
                                new Class[] { BridgeContext2.class, JSONArray.class, JSONArray.class }),
                            "app.downloadImage",
                            "protected", "ASYNC",
                            new ParamInfo[] {
                                new ParamInfo(1),
                                new ParamInfo(0, JSONArray.class, "urls", null, false),
                                new ParamInfo(0, JSONArray.class, "base64s", null,
                                    false) });
                        putSubscriberInfo(clazz3,
                            clazz3.getDeclaredMethod("getAppInfo", new Class[] { BridgeContext2.class }),
                            "app.getAppInfo",
                            "protected", "ASYNC",
                            new ParamInfo[] {
                                new ParamInfo(1) });
                        putSubscriberInfo(clazz3,
                            clazz3.getDeclaredMethod("getUserInfo", new Class[] { BridgeContext2.class }),
                            "app.getUserInfo",
                            "protected", "ASYNC",
                            new ParamInfo[] {
                                new ParamInfo(1) });
                        putSubscriberInfo(clazz3,
                            clazz3.getDeclaredMethod("openApp",
                                new Class[] { BridgeContext2.class, String.class, String.class }),
                            "app.openApp",
                            "protected", "ASYNC",
                            new ParamInfo[] {
                                new ParamInfo(1),
                                new ParamInfo(0, String.class, "url", "", false),
                                new ParamInfo(0, String.class, "log_enter_from", "",
                                    false) });
                        putSubscriberInfo(clazz3,
                            clazz3.getDeclaredMethod("getPassportToken",
                                new Class[] { BridgeContext2.class }),
                            "app.getPassportToken",
                            "protected", "ASYNC",
                            new ParamInfo[] {
                                new ParamInfo(1) });
                        // getStorageItem, setStorageItem and the next registration all use the
                        // same "key" JSON key.
                        putSubscriberInfo(clazz3,
                            clazz3.getDeclaredMethod("getStorageItem",
                                new Class[] { BridgeContext2.class, String.class }),
                            "app.getStorageItem",
                            "protected", "ASYNC",
                            new ParamInfo[] {
                                new ParamInfo(1),
                                new ParamInfo(0, String.class, "key", "", false) });
                        putSubscriberInfo(clazz3,
                            clazz3.getDeclaredMethod("setStorageItem",
                                new Class[] { BridgeContext2.class, String.class,
                                    String.class }),
                            "app.setStorageItem",
                            "protected", "ASYNC",
                            new ParamInfo[] {
                                new ParamInfo(1),
                                new ParamInfo(0, String.class, "key", "", false),
                                new ParamInfo(0, String.class, "value", "", false) });
                        // The Java method removeStemAnswer handles the event
                        // "app.removeStorageItem"; the event name here must stay identical to the
                        // key put in getSubscriberClassMap.
                        putSubscriberInfo(clazz3,
                            clazz3.getDeclaredMethod("removeStemAnswer",
                                new Class[] { BridgeContext2.class, String.class }),
                            "app.removeStorageItem",
                            "protected", "ASYNC",
                            new ParamInfo[] {
                                new ParamInfo(1),
                                new ParamInfo(0, String.class, "key", "", false) });
                        putSubscriberInfo(clazz3,
                            clazz3.getDeclaredMethod("exitBaseApp",
                                new Class[] { BridgeContext2.class }),
                            "app.exitBaseApp",
                            "protected", "ASYNC",
                            new ParamInfo[] {
                                new ParamInfo(1) });
                    } catch (NoSuchMethodException e3) {
                        e3.printStackTrace();
                        // Because all 21 registrations share one try block, a single missing
                        // AppBridgeMethods handler drops every event of this class.
                        sSubscriberInfoMap.remove(AppBridgeMethods.class);
                    }
                } else {
                    Class clazz4 = paramClazz;
                    // FetchBridge owns "app.fetch" even though that event has the "app." prefix,
                    // so the prefix does not say which class handles an event.
                    if (clazz4.equals(FetchBridge.class)) {
                        try {
                            // The fetch handler takes nine parameters: the context, six Strings, a
                            // boolean and a long. Its last two ParamInfo entries carry
                            // Boolean.valueOf(false) and Long.valueOf(-1L) to match the primitive
                            // types.
                            putSubscriberInfo(clazz4,
                                clazz4.getDeclaredMethod("fetch",
                                    new Class[] { BridgeContext2.class, String.class, String.class,
                                        String.class, String.class, String.class, String.class,
                                        Boolean.TYPE, Long.TYPE }),
                                "app.fetch",
                                "protected", "ASYNC",
                                new ParamInfo[] {
                                    new ParamInfo(1),
                                    new ParamInfo(0, String.class, "url", "", false),
                                    new ParamInfo(0, String.class, "method", "", false),
                                    new ParamInfo(0, String.class, "header", "", false),
                                    new ParamInfo(0, String.class, "requestType", "",
                                        false),
                                    new ParamInfo(0, String.class, "params", "", false),
                                    new ParamInfo(0, String.class, "data", "", false),
                                    new ParamInfo(0, Boolean.TYPE, "needCommonParams",
                                        Boolean.valueOf(false), false),
                                    new ParamInfo(0, Long.TYPE, "timeout",
                                        Long.valueOf(-1L), false) });
                        } catch (NoSuchMethodException e4) {
                            e4.printStackTrace();
                            // Drops the FetchBridge entry, which can only hold "app.fetch".
                            sSubscriberInfoMap.remove(FetchBridge.class);
                        }
                    } else {
                        Class clazz5 = paramClazz;
                        // ViewBridge branch registers 15 events, mixing "view." and "app."
                        // prefixes.
                        if (clazz5.equals(ViewBridge.class)) {
                            try {
                                // view.open is the only "protected" registration in this class
                                // with "SYNC" policy besides setStatusBarStyle.
                                putSubscriberInfo(clazz5,
                                    clazz5.getDeclaredMethod("open",
                                        new Class[] { BridgeContext2.class, String.class, String.class,
                                            Boolean.TYPE }),
                                    "view.open",
                                    "protected", "SYNC",
                                    new ParamInfo[] {
                                        new ParamInfo(1),
                                        new ParamInfo(0, String.class, "url", "", false),
                                        new ParamInfo(0, String.class, "log_enter_from",
                                            "", false),
                                        new ParamInfo(0, Boolean.TYPE, "close_current",
                                            Boolean.valueOf(false), false) });
                                // The five close-style handlers and setupBackPress are all
                                // "public" and "SYNC", and each takes only the context.
                                putSubscriberInfo(clazz5,
                                    clazz5.getDeclaredMethod("close",
                                        new Class[] { BridgeContext2.class }),
                                    "view.close",
                                    "public", "SYNC",
                                    new ParamInfo[] {
                                        new ParamInfo(1) });
                                putSubscriberInfo(clazz5,
                                    clazz5.getDeclaredMethod("closePrevious",
                                        new Class[] { BridgeContext2.class }),
                                    "view.closePrevious",
                                    "public", "SYNC",
                                    new ParamInfo[] {
                                        new ParamInfo(1) });
                                putSubscriberInfo(clazz5,
                                    clazz5.getDeclaredMethod("closeMiddle",
                                        new Class[] { BridgeContext2.class }),
                                    "view.closeMiddle",
                                    "public", "SYNC",
                                    new ParamInfo[] {
                                        new ParamInfo(1) });
                                putSubscriberInfo(clazz5,
                                    clazz5.getDeclaredMethod("closeAll",
                                        new Class[] { BridgeContext2.class }),
                                    "view.closeAll",
                                    "public", "SYNC",
                                    new ParamInfo[] {
                                        new ParamInfo(1) });
                                putSubscriberInfo(clazz5,
                                    clazz5.getDeclaredMethod("setupBackPress",
                                        new Class[] { BridgeContext2.class }),
                                    "view.setupBackPress",
                                    "public", "SYNC",
                                    new ParamInfo[] {
                                        new ParamInfo(1) });
                                // The Java method setupGoBack is exposed as "view.goBack".
                                putSubscriberInfo(clazz5,
                                    clazz5.getDeclaredMethod("setupGoBack",
                                        new Class[] { BridgeContext2.class }),
                                    "view.goBack",
                                    "public", "SYNC",
                                    new ParamInfo[] {
                                        new ParamInfo(1) });
                                // toggleHistoryBack is registered under "app.toggleHistoryBack"
                                // although it belongs to ViewBridge, and getSubscriberClassMap
                                // maps that key to ViewBridge as well.
                                putSubscriberInfo(clazz5,
                                    clazz5.getDeclaredMethod("toggleHistoryBack",
                                        new Class[] { BridgeContext2.class, Boolean.TYPE }),
                                    "app.toggleHistoryBack",
                                    "protected", "ASYNC",
                                    new ParamInfo[] {
                                        new ParamInfo(1),
                                        new ParamInfo(0, Boolean.TYPE, "enable",
                                            Boolean.valueOf(false), false) });
                                putSubscriberInfo(clazz5,
                                    clazz5.getDeclaredMethod("setStatusBarStyle",
                                        new Class[] { BridgeContext2.class, String.class }),
                                    "view.setStatusBarStyle",
                                    "protected", "SYNC",
                                    new ParamInfo[] {
                                        new ParamInfo(1),
                                        new ParamInfo(0, String.class, "color", "",
                                            false) });
                                putSubscriberInfo(clazz5,
                                    clazz5.getDeclaredMethod("setTitle",
                                        new Class[] { BridgeContext2.class, String.class }),
                                    "view.setTitle",
                                    "protected", "ASYNC",
                                    new ParamInfo[] {
                                        new ParamInfo(1),
                                        new ParamInfo(0, String.class, "title", "",
                                            false) });
                                putSubscriberInfo(clazz5,
                                    clazz5.getDeclaredMethod("hideNavigationBar",
                                        new Class[] { BridgeContext2.class, Boolean.TYPE }),
                                    "view.hideNavigationBar",
                                    "protected", "ASYNC",
                                    new ParamInfo[] {
                                        new ParamInfo(1),
                                        new ParamInfo(0, Boolean.TYPE, "hide",
                                            Boolean.valueOf(false), false) });
                                // "height" is an int parameter, so it is described by Integer.TYPE
                                // with Integer.valueOf(0).
                                putSubscriberInfo(clazz5,
                                    clazz5.getDeclaredMethod("changeNavBarByScroll",
                                        new Class[] { BridgeContext2.class, Integer.TYPE }),
                                    "view.changeNavBarByScroll",
                                    "protected", "ASYNC",
                                    new ParamInfo[] {
                                        new ParamInfo(1),
                                        new ParamInfo(0, Integer.TYPE, "height",
                                            Integer.valueOf(0), false) });
                                // The handler htmlDomReady is exposed as "app.domReady".
                                putSubscriberInfo(clazz5,
                                    clazz5.getDeclaredMethod("htmlDomReady",
                                        new Class[] { BridgeContext2.class }),
                                    "app.domReady",
                                    "protected", "ASYNC",
                                    new ParamInfo[] {
                                        new ParamInfo(1) });
                                // "show" is an int, not a boolean; loadingToast and listenKeyboard
                                // are the "public" "SYNC" app-prefixed events of this class.
                                putSubscriberInfo(clazz5,
                                    clazz5.getDeclaredMethod("loadingToast",
                                        new Class[] { BridgeContext2.class, String.class, Integer.TYPE }),
                                    "app.loadingToast",
                                    "public", "SYNC",
                                    new ParamInfo[] {
                                        new ParamInfo(1),
                                        new ParamInfo(0, String.class, "text", "", false),
                                        new ParamInfo(0, Integer.TYPE, "show",
                                            Integer.valueOf(0), false) });
                                putSubscriberInfo(clazz5,
                                    clazz5.getDeclaredMethod("listenKeyboard",
                                        new Class[] { BridgeContext2.class, Boolean.TYPE }),
                                    "app.listenKeyboard",
                                    "public", "SYNC",
                                    new ParamInfo[] {
                                        new ParamInfo(1),
                                        new ParamInfo(0, Boolean.TYPE, "enable",
                                            Boolean.valueOf(false), false) });
                            } catch (NoSuchMethodException e5) {
                                e5.printStackTrace();
                                // Removes every ViewBridge registration made so far, so a single
                                // stale method name disables all 15 view events.
                                sSubscriberInfoMap.remove(ViewBridge.class);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Adds a single handler to sSubscriberInfoMap under its class and event name; every
     * registration in putSubscriberInfoMap goes through here.
     */
    private static void putSubscriberInfo(Class<?> clazz, Method method, String eventName, String scope,
        String threadPolicy, ParamInfo[] paramInfos) {
        if (PatchProxy.proxy(new Object[]{clazz, method, eventName, scope, threadPolicy, paramInfos}, null, changeQuickRedirect, true, 29911).isSupported) {
            return;
        }
        // Makes the reflected Method invocable even when the handler is not public, so it does not
        // fail with an access error when it is called later.
        method.setAccessible(true);
        MethodInfoMap methodInfoMap;
        // Reuses the class's existing MethodInfoMap, or creates and stores one on first use, so
        // all handlers of one class end up in the same MethodInfoMap.
        if (sSubscriberInfoMap.containsKey(clazz)) {
            methodInfoMap = sSubscriberInfoMap.get(clazz);
        } else {
            methodInfoMap = new MethodInfoMap();
            sSubscriberInfoMap.put(clazz, methodInfoMap);
        }
        // Each call creates a new SubscriberMethod keyed by event name; because
        // putSubscriberInfoMap can run once per lookup, the same event may be put again into the
        // existing MethodInfoMap.
        methodInfoMap.put(eventName, new SubscriberMethod(method, eventName, scope, threadPolicy, paramInfos));
    }

    /**
     * Resolves one event name to its handler class, registers that class's handlers, then hands
     * all registrations to the caller's map.
     */
    @Override
    public void getSubscriberInfoMap(Map<Class<?>, MethodInfoMap> map, String eventName) {
        if (PatchProxy.proxy(new Object[]{map, eventName}, this, changeQuickRedirect, false, 29912).isSupported) {
            return;
        }
        // The event-to-class table is filled lazily on the first call here; after that it is
        // non-empty and is not rebuilt by this path.
        if (sClassNameMap.isEmpty()) {
            getSubscriberClassMap();
        }
        // An event name missing from the table registers nothing, but the caller still receives
        // whatever earlier lookups registered.
        if (sClassNameMap.containsKey(eventName)) {
            putSubscriberInfoMap(sClassNameMap.get(eventName));
        }
        // Copies every registered class, not just the one for eventName; for example, after an
        // earlier "app.fetch" lookup, a "view.open" request also returns the FetchBridge entry.
        map.putAll(sSubscriberInfoMap);
    }

    /**
     * Puts all 43 event names, grouped by class, each group in its own try block so a failure in
     * one group would not stop the others. Every key here must equal a string passed to
     * putSubscriberInfo; otherwise getSubscriberInfoMap cannot find that event's class.
     */
    private void getSubscriberClassMap() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29913).isSupported) {
            return;
        }
        try {
            // The four media events all point to MediaRecordBridge, so a lookup of any one of them
            // registers all four handlers.
            sClassNameMap.put("media.startOralRecord", MediaRecordBridge.class);
            sClassNameMap.put("media.stopOralRecord", MediaRecordBridge.class);
            sClassNameMap.put("media.startRecord", MediaRecordBridge.class);
            sClassNameMap.put("media.stopRecord", MediaRecordBridge.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            sClassNameMap.put("device.setClipboardData", DeviceBridge.class);
            sClassNameMap.put("device.requestAuth", DeviceBridge.class);
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        try {
            // These 21 keys are the event strings registered in the AppBridgeMethods branch, such
            // as "app.androidPay" and "app.removeStorageItem", not the Java method names.
            sClassNameMap.put("app.login", AppBridgeMethods.class);
            sClassNameMap.put("app.logout", AppBridgeMethods.class);
            sClassNameMap.put("app.checkLoginStatus", AppBridgeMethods.class);
            sClassNameMap.put("app.setSwipeEnabled", AppBridgeMethods.class);
            sClassNameMap.put("app.setSwipeDisabled", AppBridgeMethods.class);
            sClassNameMap.put("app.toast", AppBridgeMethods.class);
            sClassNameMap.put("app.sendLogV3", AppBridgeMethods.class);
            sClassNameMap.put("app.alert", AppBridgeMethods.class);
            sClassNameMap.put("app.getCommonParams", AppBridgeMethods.class);
            sClassNameMap.put("app.androidPay", AppBridgeMethods.class);
            sClassNameMap.put("app.payment", AppBridgeMethods.class);
            sClassNameMap.put("app.previewImage", AppBridgeMethods.class);
            sClassNameMap.put("app.downloadImage", AppBridgeMethods.class);
            sClassNameMap.put("app.getAppInfo", AppBridgeMethods.class);
            sClassNameMap.put("app.getUserInfo", AppBridgeMethods.class);
            sClassNameMap.put("app.openApp", AppBridgeMethods.class);
            sClassNameMap.put("app.getPassportToken", AppBridgeMethods.class);
            sClassNameMap.put("app.getStorageItem", AppBridgeMethods.class);
            sClassNameMap.put("app.setStorageItem", AppBridgeMethods.class);
            sClassNameMap.put("app.removeStorageItem", AppBridgeMethods.class);
            sClassNameMap.put("app.exitBaseApp", AppBridgeMethods.class);
        } catch (Exception e3) {
            e3.printStackTrace();
        }
        try {
            // The only FetchBridge key.
            sClassNameMap.put("app.fetch", FetchBridge.class);
        } catch (Exception e4) {
            e4.printStackTrace();
        }
        try {
            // These 15 keys mirror the ViewBridge registrations, including the app-prefixed ones
            // below.
            sClassNameMap.put("view.open", ViewBridge.class);
            sClassNameMap.put("view.close", ViewBridge.class);
            sClassNameMap.put("view.closePrevious", ViewBridge.class);
            sClassNameMap.put("view.closeMiddle", ViewBridge.class);
            sClassNameMap.put("view.closeAll", ViewBridge.class);
            sClassNameMap.put("view.setupBackPress", ViewBridge.class);
            sClassNameMap.put("view.goBack", ViewBridge.class);
            sClassNameMap.put("app.toggleHistoryBack", ViewBridge.class);
            sClassNameMap.put("view.setStatusBarStyle", ViewBridge.class);
            sClassNameMap.put("view.setTitle", ViewBridge.class);
            sClassNameMap.put("view.hideNavigationBar", ViewBridge.class);
            sClassNameMap.put("view.changeNavBarByScroll", ViewBridge.class);
            sClassNameMap.put("app.domReady", ViewBridge.class);
            sClassNameMap.put("app.loadingToast", ViewBridge.class);
            sClassNameMap.put("app.listenKeyboard", ViewBridge.class);
        } catch (Exception e5) {
            e5.printStackTrace();
        }
    }

    /**
     * Gives the caller the complete event-to-class table, so it can see every known event without
     * any handler being registered by reflection.
     */
    @Override
    public void getSubscriberClassMap(Map<String, Class<?>> map) {
        if (PatchProxy.proxy(new Object[]{map}, this, changeQuickRedirect, false, 29910).isSupported) {
            return;
        }
        // Unlike the lazy path, this always refills the table; putting the same 43 keys again
        // leaves the HashMap at 43 entries because equal keys replace their old values.
        getSubscriberClassMap();
        // Copies every pair into the caller's map; keys the caller already holds are overwritten
        // with this file's classes.
        map.putAll(sClassNameMap);
    }
}
