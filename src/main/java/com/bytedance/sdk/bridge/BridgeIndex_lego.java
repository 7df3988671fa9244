/*
 * Registers the bridge handlers of two module classes with the bridge framework by reflection,
 * keyed by the string name a caller uses to invoke each one. Two static maps are shared by every
 * instance: one maps each bridge name to the class that declares its handler, and the other maps a
 * class to the handlers already built for it. A lookup by name first fills the name map if it is
 * empty. It then resolves the name to its class, builds every handler of that class at once, and
 * copies all handlers built so far into the caller's map. Every method first calls
 * PatchProxy.proxy and returns at once when the result reports isSupported.
 */
package com.bytedance.sdk.bridge;

import com.bytedance.sdk.bridge.model.BridgeContext2;
import com.edu.android.lego.jsbridge.LegoJsBridgeModule;
import com.edu.android.lego.jsbridge.WebInteractiveBridgeModule;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Implements SubscriberIndex so the framework can ask it both for the name-to-class table and for
 * the built handler tables of a scope.
 */
public class BridgeIndex_lego implements SubscriberIndex {
  /**
   * Passed to PatchProxy.proxy at the start of every method, together with that method's
   * arguments.
   */
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * Maps a class to its handler table. It is filled one class at a time by putSubscriberInfo and
   * copied whole into callers' maps, so it grows across lookups and is only shrunk when a class
   * fails to resolve.
   */
  private static Map<Class<?>, MethodInfoMap> sSubscriberInfoMap = new HashMap<Class<?>, MethodInfoMap>();
  /**
   * Maps a bridge name to the class that declares it. Its keys must match the names passed to
   * putSubscriberInfo, or a lookup by that name finds no class.
   */
  private static Map<String, Class<?>> sClassNameMap = new HashMap<String, Class<?>>();

  /**
   * Builds and records every handler of srcClass; any class other than the two modules adds
   * nothing. Each call rebuilds all SubscriberMethod objects of the class under the same names, so
   * a later lookup into the same class repeats the reflection work.
   */
  public void putSubscriberInfoMap(Class<?> srcClass) {
    if (PatchProxy.proxy(new Object[]{srcClass}, this, changeQuickRedirect, false, 29904).isSupported) {
      return;
    }
    if (srcClass.equals(LegoJsBridgeModule.class)) {
      try {
        // getDeclaredMethod matches the Java name and the exact parameter type list in order, so
        // any change to the module's signature throws NoSuchMethodException here.
        Method method = LegoJsBridgeModule.class.getDeclaredMethod(
            "failure",
            BridgeContext2.class,
            String.class,
            String.class,
            String.class
        );
        // The ParamInfo array mirrors the Java parameters one to one. The entry built with 1
        // stands for the BridgeContext2 argument, and each entry built with 0 pairs a declared
        // type with a name, here code, message and extra_data for the three Strings.
        putSubscriberInfo(
            LegoJsBridgeModule.class,
            method,
            "lego.failure",
            "public",
            "ASYNC",
            new ParamInfo[]{
                new ParamInfo(1/* CONTEXT */),
                new ParamInfo(0/* PARAM */, String.class, "code", "", false),
                new ParamInfo(0/* PARAM */, String.class, "message", "", false),
                new ParamInfo(0/* PARAM */, String.class, "extra_data", "", false)
            }
        );
        method = LegoJsBridgeModule.class.getDeclaredMethod(
            "mediaStatus",
            BridgeContext2.class,
            String.class,
            String.class,
            String.class,
            String.class
        );
        putSubscriberInfo(
            LegoJsBridgeModule.class,
            method,
            "lego.mediaStatus",
            "public",
            "ASYNC",
            new ParamInfo[]{
                new ParamInfo(1/* CONTEXT */),
                new ParamInfo(0/* PARAM */, String.class, "url", "", false),
                new ParamInfo(0/* PARAM */, String.class, "vid", "", false),
                new ParamInfo(0/* PARAM */, String.class, "node_id", "", false),
                new ParamInfo(0/* PARAM */, String.class, "status", "", false)
            }
        );
        method = LegoJsBridgeModule.class.getDeclaredMethod(
            "getAppInfo",
            BridgeContext2.class
        );
        // Like pageLoad below, this handler is listed under the classroom prefix. It is the only
        // handler registered with "protected" rather than "public".
        putSubscriberInfo(
            LegoJsBridgeModule.class,
            method,
            "classroom.getAppInfo",
            "protected",
            "ASYNC",
            new ParamInfo[]{
                new ParamInfo(1/* CONTEXT */)
            }
        );
        method = LegoJsBridgeModule.class.getDeclaredMethod(
            "pageLoad",
            BridgeContext2.class,
            String.class
        );
        putSubscriberInfo(
            LegoJsBridgeModule.class,
            method,
            "classroom.pageLoad",
            "public",
            "ASYNC",
            new ParamInfo[]{
                new ParamInfo(1/* CONTEXT */),
                new ParamInfo(0/* PARAM */, String.class, "status", "", false)
            }
        );
        method = LegoJsBridgeModule.class.getDeclaredMethod(
            "jsLog",
            BridgeContext2.class,
            String.class,
            String.class,
            String.class
        );
        // The bridge name need not match the Java name: jsLog is exposed as lego.jsbLog, and
        // likewise sendLog and getPageStatistic below are exposed as lego.sendTeaEvent and
        // lego.pageStatistic.
        putSubscriberInfo(
            LegoJsBridgeModule.class,
            method,
            "lego.jsbLog",
            "public",
            "ASYNC",
            new ParamInfo[]{
                new ParamInfo(1/* CONTEXT */),
                new ParamInfo(0/* PARAM */, String.class, "level", "", false),
                new ParamInfo(0/* PARAM */, String.class, "tag", "", false),
                new ParamInfo(0/* PARAM */, String.class, "message", "", false)
            }
        );
        method = LegoJsBridgeModule.class.getDeclaredMethod(
            "sendLog",
            BridgeContext2.class,
            String.class,
            JSONObject.class
        );
        // The JSONObject parameter is the only one whose entry carries null; the String entries
        // carry an empty string.
        putSubscriberInfo(
            LegoJsBridgeModule.class,
            method,
            "lego.sendTeaEvent",
            "public",
            "ASYNC",
            new ParamInfo[]{
                new ParamInfo(1/* CONTEXT */),
                new ParamInfo(0/* PARAM */, String.class, "event", "", false),
                new ParamInfo(0/* PARAM */, JSONObject.class, "params", null, false)
            }
        );
        method = LegoJsBridgeModule.class.getDeclaredMethod(
            "quizSubmit",
            BridgeContext2.class,
            String.class,
            String.class,
            String.class,
            int.class,
            String.class,
            int.class
        );
        // Primitive parameters are declared as int.class both in getDeclaredMethod and in their
        // ParamInfo entries, and those entries carry 0 where String entries carry an empty string.
        putSubscriberInfo(
            LegoJsBridgeModule.class,
            method,
            "lego.quizSubmit",
            "public",
            "ASYNC",
            new ParamInfo[]{
                new ParamInfo(1/* CONTEXT */),
                new ParamInfo(0/* PARAM */, String.class, "submit_type", "", false),
                new ParamInfo(0/* PARAM */, String.class, "questions", "", false),
                new ParamInfo(0/* PARAM */, String.class, "status", "", false),
                new ParamInfo(0/* PARAM */, int.class, "page_index", 0, false),
                new ParamInfo(0/* PARAM */, String.class, "user_answer", "", false),
                new ParamInfo(0/* PARAM */, int.class, "question_source", 0, false)
            }
        );
        method = LegoJsBridgeModule.class.getDeclaredMethod(
            "getPageStatistic",
            BridgeContext2.class,
            int.class,
            int.class,
            String.class
        );
        putSubscriberInfo(
            LegoJsBridgeModule.class,
            method,
            "lego.pageStatistic",
            "public",
            "ASYNC",
            new ParamInfo[]{
                new ParamInfo(1/* CONTEXT */),
                new ParamInfo(0/* PARAM */, int.class, "statistic_type", 0, false),
                new ParamInfo(0/* PARAM */, int.class, "page_index", 0, false),
                new ParamInfo(0/* PARAM */, String.class, "result", "", false)
            }
        );
        method = LegoJsBridgeModule.class.getDeclaredMethod(
            "onSoundRecord",
            BridgeContext2.class,
            String.class,
            int.class,
            String.class
        );
        putSubscriberInfo(
            LegoJsBridgeModule.class,
            method,
            "lego.soundRecord",
            "public",
            "ASYNC",
            new ParamInfo[]{
                new ParamInfo(1/* CONTEXT */),
                new ParamInfo(0/* PARAM */, String.class, "type", "", false),
                new ParamInfo(0/* PARAM */, int.class, "page_index", 0, false),
                new ParamInfo(0/* PARAM */, String.class, "quiz_info", "", false)
            }
        );
        method = LegoJsBridgeModule.class.getDeclaredMethod(
            "legoPageClickableStatus",
            BridgeContext2.class,
            boolean.class,
            int.class
        );
        // can_interact is the only boolean parameter, declared as boolean.class, and its entry
        // carries false.
        putSubscriberInfo(
            LegoJsBridgeModule.class,
            method,
            "lego.pageClick",
            "public",
            "ASYNC",
            new ParamInfo[]{
                new ParamInfo(1/* CONTEXT */),
                new ParamInfo(0/* PARAM */, boolean.class, "can_interact", false, false),
                new ParamInfo(0/* PARAM */, int.class, "page_index", 0, false)
            }
        );
        method = LegoJsBridgeModule.class.getDeclaredMethod(
            "legoQuizInfo",
            BridgeContext2.class,
            int.class,
            String.class,
            String.class,
            String.class,
            String.class
        );
        putSubscriberInfo(
            LegoJsBridgeModule.class,
            method,
            "lego.quizInfo",
            "public",
            "ASYNC",
            new ParamInfo[]{
                new ParamInfo(1/* CONTEXT */),
                new ParamInfo(0/* PARAM */, int.class, "page_index", 0, false),
                new ParamInfo(0/* PARAM */, String.class, "question_id", "", false),
                new ParamInfo(0/* PARAM */, String.class, "quiz_id", "", false),
                new ParamInfo(0/* PARAM */, String.class, "quiz_type", "", false),
                new ParamInfo(0/* PARAM */, String.class, "quiz_info", "", false)
            }
        );

      } catch (NoSuchMethodException e) {
        e.printStackTrace();
        // Dropping the class entry discards handlers already recorded for it, in this call or in
        // earlier ones. So one missing method leaves none of this class's bridges in the table
        // rather than a partial set, while the name map still points at the class.
        sSubscriberInfoMap.remove(LegoJsBridgeModule.class);
      }
    }
    // Same pattern for the second module, whose two handlers back the names lego.pageSwipe and
    // lego.dataLoad in the name map.
    if (srcClass.equals(WebInteractiveBridgeModule.class)) {
      try {
        Method method = WebInteractiveBridgeModule.class.getDeclaredMethod(
            "pageSwipe",
            BridgeContext2.class,
            int.class,
            String.class,
            String.class
        );
        putSubscriberInfo(
            WebInteractiveBridgeModule.class,
            method,
            "lego.pageSwipe",
            "public",
            "ASYNC",
            new ParamInfo[]{
                new ParamInfo(1/* CONTEXT */),
                new ParamInfo(0/* PARAM */, int.class, "page_index", 0, false),
                new ParamInfo(0/* PARAM */, String.class, "status", "", false),
                new ParamInfo(0/* PARAM */, String.class, "code", "", false)
            }
        );
        method = WebInteractiveBridgeModule.class.getDeclaredMethod(
            "dataLoad",
            BridgeContext2.class,
            String.class,
            String.class
        );
        putSubscriberInfo(
            WebInteractiveBridgeModule.class,
            method,
            "lego.dataLoad",
            "public",
            "ASYNC",
            new ParamInfo[]{
                new ParamInfo(1/* CONTEXT */),
                new ParamInfo(0/* PARAM */, String.class, "data_url", "", false),
                new ParamInfo(0/* PARAM */, String.class, "status", "", false)
            }
        );

      } catch (NoSuchMethodException e) {
        e.printStackTrace();
        // Same rule as above: a failed lookup removes this module's whole entry.
        sSubscriberInfoMap.remove(WebInteractiveBridgeModule.class);
      }
    }
  }

  /**
   * Records one handler under its bridge name inside the table of its class, so every registered
   * method of a class ends up in the same MethodInfoMap.
   */
  private static void putSubscriberInfo(Class<?> clazz, Method method, String name, String access,
      String threadMode, ParamInfo[] paramInfos) {
    if (PatchProxy.proxy(new Object[]{clazz, method, name, access, threadMode, paramInfos}, null, changeQuickRedirect, true, 29906).isSupported) {
      return;
    }
    // Lets reflection invoke the handler even when the module declares it non-public.
    method.setAccessible(true);
    MethodInfoMap methodInfoMap;
    // Reusing an existing table, and creating one only on first use, keeps a single MethodInfoMap
    // per class, so later calls add to it instead of replacing earlier handlers.
    if (sSubscriberInfoMap.containsKey(clazz)) {
      methodInfoMap = sSubscriberInfoMap.get(clazz);
    } else {
      methodInfoMap = new MethodInfoMap();
      sSubscriberInfoMap.put(clazz, methodInfoMap);
    }
    methodInfoMap.putSubscriberMethod(
        name,
        new com.bytedance.sdk.bridge.SubscriberMethod(
            method,
            name,
            access,
            threadMode,
            paramInfos
        )
    );
  }

  /**
   * Treats scope as a bridge name. For example, scope lego.pageSwipe resolves to
   * WebInteractiveBridgeModule, which registers both pageSwipe and dataLoad, and targetMap then
   * receives that class's table plus any table built by earlier lookups. An unknown scope
   * registers nothing, yet targetMap still gets every earlier entry.
   */
  @Override
  public void getSubscriberInfoMap(Map<Class<?>, MethodInfoMap> targetMap, String scope) {
    if(PatchProxy.proxy(new Object[]{targetMap, scope},this,changeQuickRedirect,false,29907).isSupported) {
     return;
    }
    // Fills the name map only while it is still empty, which in practice means on first use.
    if (sClassNameMap.isEmpty()) {
      getSubscriberClassMap();
    }
    if (sClassNameMap.containsKey(scope)) {
      Class<?> clazz = sClassNameMap.get(scope);
      putSubscriberInfoMap(clazz);
    }
    // putAll copies references, so the MethodInfoMap objects placed in targetMap are the same
    // instances held in the static map.
    targetMap.putAll(sSubscriberInfoMap);
  }
  /**
   * Writes the thirteen bridge names of the two modules. HashMap.put overwrites equal keys, so
   * calling this again leaves the same contents. Each module's group sits in its own try, so a
   * failure in one still lets the other be written.
   */
  private void getSubscriberClassMap() {
    if(PatchProxy.proxy(new Object[]{},this,changeQuickRedirect, false, 29908).isSupported) {
      return;
    }
    try {
      sClassNameMap.put("lego.failure", LegoJsBridgeModule.class);
      sClassNameMap.put("lego.mediaStatus", LegoJsBridgeModule.class);
      sClassNameMap.put("classroom.getAppInfo", LegoJsBridgeModule.class);
      sClassNameMap.put("classroom.pageLoad", LegoJsBridgeModule.class);
      sClassNameMap.put("lego.jsbLog", LegoJsBridgeModule.class);
      sClassNameMap.put("lego.sendTeaEvent", LegoJsBridgeModule.class);
      sClassNameMap.put("lego.quizSubmit", LegoJsBridgeModule.class);
      sClassNameMap.put("lego.pageStatistic", LegoJsBridgeModule.class);
      sClassNameMap.put("lego.soundRecord", LegoJsBridgeModule.class);
      sClassNameMap.put("lego.pageClick", LegoJsBridgeModule.class);
      sClassNameMap.put("lego.quizInfo", LegoJsBridgeModule.class);
    } catch (Exception e) {
      e.printStackTrace();
    }

    try {
      sClassNameMap.put("lego.pageSwipe", WebInteractiveBridgeModule.class);
      sClassNameMap.put("lego.dataLoad", WebInteractiveBridgeModule.class);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Unlike getSubscriberInfoMap, this refills the name map on every call before copying all of it
   * into targetMap. The refill changes nothing, because the writes repeat the same keys and
   * classes.
   */
  @Override
  public void getSubscriberClassMap(Map<String, Class<?>> targetMap) {
    if(PatchProxy.proxy(new Object[]{targetMap},this,changeQuickRedirect, false, 29905).isSupported) {
      return;
    }
    getSubscriberClassMap();
    targetMap.putAll(sClassNameMap);
  }
}
