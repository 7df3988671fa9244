/*
 * Supplies the network stack with app and device identity, a debug switch, a monitoring hook and a
 * list of bypass paths and hosts, reading most values from AppLog and StrategyManager on each
 * call. One shared INSTANCE is built at class load, and registerAdapter hands it to two hooks.
 * Diagnosis text comes in through onDiagnosisResult and is parsed into a DiagnosisResult.
 * deliverResult then turns it back into JSON, tags each detail with its type, and passes the
 * string to jsonCallback if one is set. Each public method of the class first asks PatchProxy
 * whether the call is handled elsewhere, and if so returns that result instead of running its
 * body.
 */
package com.bytedance.eai.network;

import com.bytedance.article.common.monitor.MonitorUtils;
import com.bytedance.article.common.monitor.stack.ExceptionMonitor;
import com.bytedance.common.utility.Logger;
import com.bytedance.common.utility.StringUtils;
import com.bytedance.eai.arch.io.JsonUtils;
import com.bytedance.eai.arch.log.Logger2;
import com.bytedance.frameworks.baselib.network.http.cronet.impl.DiagnosisResult;
import com.bytedance.ttnet.cronet.AbsCronetDependAdapter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ss.android.common.applog.AppLog;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CronetDependAdapter extends AbsCronetDependAdapter {
  /**
   * Patch redirect handed to every PatchProxy.proxy call in this class; as a static field it is
   * null until something assigns it.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Request paths written by getBypassBOEJSON under bypass_boe_path_list, in this order.
   */
  private static final String[] bypassBoePaths = {
      "/et_api/logview/android_sdk_verify/", "/service/2/app_log_test",
      "/service/settings/v3/", "/monitor/collect/"
  };

  /**
   * Hosts written by getBypassBOEJSON under bypass_boe_host_list, in this order.
   */
  private static final String[] bypassBoeHosts = {
      "host01.example", "host02.example",
      "host03.example", "host04.example",
      "host05.example", "host06.example",
      "host07.example", "host08.example",
      "host09.example", "host10.example",
      "host11.example", "host12.example", "host13.example"
  };

  /**
   * Receiver for the JSON built by deliverResult; while it is null, diagnosis results are built
   * and then dropped.
   */
  public JsonCallback jsonCallback;

  /**
   * Private, so INSTANCE is the only object of this class.
   */
  private CronetDependAdapter() {
  }

  public static void registerAdapter() {
    // When the patch proxy handles the call, neither hook is registered here.
    if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 12994).isSupported) {
      return;
    }
    // Both registrations share one try block. If the first throws, the second is never attempted,
    // and the error is reported and logged but not rethrown.
    try {
      org.chromium.d.a().setAdapter(INSTANCE);
      org.chromium.c.a().a(INSTANCE);
    } catch (Throwable e) {
      ExceptionMonitor.ensureNotReachHere(e);
      Logger2.error("CronetDependAdapter", "load CronetDependManager exception: " + e);
    }
  }

  /**
   * Set during class initialization, which finishes before any static method such as
   * registerAdapter runs, so registration does not pass null.
   */
  public static CronetDependAdapter INSTANCE = new CronetDependAdapter();

  @Override
  public void sendAppMonitorEvent(String message, String type) {
    if (PatchProxy.proxy(new Object[]{message, type}, this, changeQuickRedirect, false, 13007).isSupported) {
      return;
    }
    // A message that is not valid JSON makes the JSONObject constructor throw. The catch swallows
    // that, so nothing is sent and the caller sees no error.
    try {
      Logger2.debug("CronetDependAdapter", "Get monitor json = " + message + " logType = " + type);
      MonitorUtils.monitorCommonLog(type, new JSONObject(message));
    } catch (Throwable e) {
      // do nothing
    }
  }

  @Override
  public boolean loggerDebug() {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13000);
    if (proxyResult.isSupported) {
      return (Boolean) proxyResult.result;
    }
    // Calling equals on the literal treats a null channel as false instead of throwing.
    return Logger.debug() || "local_test".equals(StrategyManager.inst().getChannel());
  }

  @Override
  public String getIId() {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13005);
    if (proxyResult.isSupported) {
      return (String) proxyResult.result;
    }
    return AppLog.getInstallId();
  }

  @Override
  public String getDeviceId() {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12997);
    if (proxyResult.isSupported) {
      return (String) proxyResult.result;
    }
    return AppLog.getServerDeviceId();
  }

  @Override
  public String getUserId() {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13014);
    if (proxyResult.isSupported) {
      return (String) proxyResult.result;
    }
    return AppLog.getUserId();
  }

  @Override
  public String getAppId() {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13009);
    if (proxyResult.isSupported) {
      return (String) proxyResult.result;
    }
    // The app id from AppLog goes through String.valueOf because this method must return text.
    return String.valueOf(AppLog.getAppId());
  }

  @Override
  public String getAppName() {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13012);
    if (proxyResult.isSupported) {
      return (String) proxyResult.result;
    }
    return StrategyManager.inst().getAppName();
  }

  @Override
  public String getChannel() {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12993);
    if (proxyResult.isSupported) {
      return (String) proxyResult.result;
    }
    return StrategyManager.inst().getChannel();
  }

  @Override
  public String getVersionCode() {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12996);
    if (proxyResult.isSupported) {
      return (String) proxyResult.result;
    }
    return String.valueOf(StrategyManager.inst().getVersionCode());
  }

  @Override
  public String getVersionName() {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13006);
    if (proxyResult.isSupported) {
      return (String) proxyResult.result;
    }
    return StrategyManager.inst().getVersionName();
  }

  @Override
  public String getUpdateVersionCode() {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12998);
    if (proxyResult.isSupported) {
      return (String) proxyResult.result;
    }
    return String.valueOf(StrategyManager.inst().getUpdateVersionCode());
  }

  @Override
  public String getManifestVersionCode() {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13002);
    if (proxyResult.isSupported) {
      return (String) proxyResult.result;
    }
    return String.valueOf(StrategyManager.inst().getManifestVersionCode());
  }

  @Override
  public String getAbVersion() {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13011);
    if (proxyResult.isSupported) {
      return (String) proxyResult.result;
    }
    return StrategyManager.inst().getAbVersion();
  }

  @Override
  public String getAbClient() {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13003);
    if (proxyResult.isSupported) {
      return (String) proxyResult.result;
    }
    return StrategyManager.inst().getAbClient();
  }

  @Override
  public String getAbFlag() {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13004);
    if (proxyResult.isSupported) {
      return (String) proxyResult.result;
    }
    return String.valueOf(StrategyManager.inst().getAbFlag());
  }

  @Override
  public String getAbFeature() {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13013);
    if (proxyResult.isSupported) {
      return (String) proxyResult.result;
    }
    return StrategyManager.inst().getAbFeature();
  }

  @Override
  public String getUUID() {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13008);
    if (proxyResult.isSupported) {
      return (String) proxyResult.result;
    }
    return StrategyManager.inst().getUUID();
  }

  @Override
  public String getOpenUdid() {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13010);
    if (proxyResult.isSupported) {
      return (String) proxyResult.result;
    }
    // getSSIDs fills the map passed in. A missing, null or empty openudid becomes "", so callers
    // get a string rather than null.
    Map<String, String> deviceIds = new HashMap<>();
    AppLog.getSSIDs(deviceIds);
    String openUdid = deviceIds.get("openudid");
    return StringUtils.isEmpty(openUdid) ? "" : openUdid;
  }

  @Override
  public String getBypassBOEJSON() {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13001);
    if (proxyResult.isSupported) {
      return (String) proxyResult.result;
    }
    // On success the result looks like {"bypass_boe_path_list":[4
    // paths],"bypass_boe_host_list":[13 hosts]}.
    JSONObject root = new JSONObject();
    try {
      JSONArray boePathJson = new JSONArray(bypassBoePaths);
      JSONArray boeHostJson = new JSONArray(bypassBoeHosts);
      root.putOpt("bypass_boe_path_list", boePathJson);
      root.putOpt("bypass_boe_host_list", boeHostJson);
      return root.toString();
    } catch (JSONException e) {
      Logger2.error("CronetDependAdapter", e);
    }
    // Reached only when building the JSON fails, so an empty string stands for no bypass lists.
    return "";
  }

  @Override
  public void onDiagnosisResult(String result) {
    if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 12995).isSupported) {
      return;
    }
    // Created before the try so that fields parsed before a failure are still delivered.
    DiagnosisResult trace = new DiagnosisResult();
    try {
      JSONObject root = new JSONObject(result);
      // The opt getters yield 0 or the given default when a key is absent, so missing scalar
      // fields do not stop parsing.
      trace.source = root.optInt("source");
      trace.timestamp = root.optLong("timestamp");
      trace.successCount = root.optInt("succ");
      trace.failCount = root.optInt("fail");
      trace.rank = root.optInt("rank");
      trace.os = root.optString("os", "");
      trace.osVersion = root.optString("os_version", "");
      trace.appVersion = root.optString("app_version", "");
      trace.netType = root.optString("nettype", "");

      JSONArray results = root.optJSONArray("result");
      if (results != null) {
        for (int i = 0; i < results.length(); ++i) {
          DiagnosisResult.Detail item = null;
          JSONObject itemJson = results.optJSONObject(i);
          if (itemJson != null) {
            // Types are matched ignoring case. An unknown type, or an entry that is not an object,
            // adds no item.
            String type = itemJson.optString("type", "");
            if ("http_get".equalsIgnoreCase(type)) {
              item = DiagnosisResult.HttpGetDetail.fromJson(itemJson);
            } else if ("ping".equalsIgnoreCase(type)) {
              item = DiagnosisResult.PingDetail.fromJson(itemJson);
            } else if ("traceroute".equalsIgnoreCase(type)) {
              item = DiagnosisResult.TracerouteDetail.fromJson(itemJson);
            } else if ("dns_local".equalsIgnoreCase(type)) {
              item = DiagnosisResult.DnsLocalDetail.fromJson(itemJson);
            } else if ("dns_http".equalsIgnoreCase(type)) {
              item = DiagnosisResult.DnsHttpDetail.fromJson(itemJson);
            } else if ("dns_server".equalsIgnoreCase(type)) {
              // getString throws when the key is absent. The catch below then ends the whole parse
              // at this entry, so later entries are not read, but the trace built so far is still
              // delivered.
              trace.clientIp = itemJson.getString("clientip");
              trace.localDns = itemJson.getString("localdns");
            }
          }
          if (item != null) {
            trace.results.add(item);
          }
        }
      }
    } catch (Throwable e) {
      // do nothing
    }
    // Runs even after a parse failure; if the input is not valid JSON, this delivers an empty
    // DiagnosisResult.
    deliverResult(trace);
  }

  public void deliverResult(DiagnosisResult result) {
    if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 12999).isSupported) {
      return;
    }
    // The whole result is serialized once. Each detail's own serialization is then searched for
    // inside that text to find where to tag it.
    StringBuilder resultBuilder = new StringBuilder(JsonUtils.INSTANCE.toJson(result));
    // A null result or a null detail list skips tagging, and the untagged JSON is passed on as is.
    if (result != null && result.results != null) {
      for (int i = 0; i < result.results.size(); i++) {
        String type = getResultType(result.results.get(i));
        // Detail subclasses that getResultType does not know return null and stay untagged.
        if (type != null) {
          // put the detail's type as the first field of its JSON object
          int index = resultBuilder.indexOf(JsonUtils.INSTANCE.toJson(result.results.get(i)));
          // A detail that is not found (index -1) is left untagged. Inserting at index + 1 lands
          // just after the opening brace, so a ping detail serialized as {"count":3} becomes
          // {"type":"ping","count":3}. Each pass searches the builder as already modified.
          if (index >= 0) {
            resultBuilder.insert(index + 1, "\"type\":\"" + type + "\",");
          }
        }
      }
    }
    if (null != jsonCallback) {
      jsonCallback.onResult(resultBuilder.toString());
    }
  }

  /**
   * Returns the same type strings that onDiagnosisResult matched, so each tag matches the input
   * entry. dns_server has no case here because it fills trace fields and never becomes a Detail.
   */
  private String getResultType(DiagnosisResult.Detail item) {
    if (item instanceof DiagnosisResult.HttpGetDetail) {
      return "http_get";
    } else if (item instanceof DiagnosisResult.PingDetail) {
      return "ping";
    } else if (item instanceof DiagnosisResult.TracerouteDetail) {
      return "traceroute";
    } else if (item instanceof DiagnosisResult.DnsLocalDetail) {
      return "dns_local";
    } else if (item instanceof DiagnosisResult.DnsHttpDetail) {
      return "dns_http";
    }
    return null;
  }

  /**
   * Set through jsonCallback; it receives one JSON string for each deliverResult call.
   */
  public interface JsonCallback {
    void onResult(String jsonStr);
  }
}
