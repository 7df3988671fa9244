// Stand-in for the GeckoX resource-package SDK: what the update steps share: local versions, the check request, downloads, the network log.
package com.bytedance.geckox.task;

import android.content.Context;
import android.util.Pair;

import com.bytedance.geckox.GeckoGlobal;
import com.bytedance.geckox.GeckoManager;
import com.bytedance.geckox.debugtool.session.SessionPaths;
import com.bytedance.geckox.model.CheckRequestBodyModel;
import com.bytedance.geckox.model.UpdatePackage;
import com.bytedance.geckox.net.INetWork;
import com.bytedance.geckox.utils.FileUtils;
import com.bytedance.pipeline.exception.RequestInterceptException;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class GeckoSteps {
    /** The check endpoint under the manager's host. */
    public static final String CHECK_PATH = "/gecko/server/v3/package";
    private static final Gson GSON = new Gson();

    private GeckoSteps() {
    }

    public static File rootOf(String accessKey, File fallback) {
        String root = GeckoGlobal.getInstance().rootDirs.get(accessKey);
        return root != null ? new File(root) : fallback;
    }

    /** root/accessKey/.versions/channel holds the active version of a channel. */
    public static long localVersion(File root, String accessKey, String channel) {
        File f = new File(new File(new File(root, accessKey), ".versions"), channel);
        try {
            return f.isFile() ? Long.parseLong(new String(java.nio.file.Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8).trim()) : 0;
        } catch (Exception e) {
            return 0;
        }
    }

    public static void setLocalVersion(File root, String accessKey, String channel, long version) throws Exception {
        File dir = new File(new File(root, accessKey), ".versions");
        dir.mkdirs();
        try (OutputStream out = new FileOutputStream(new File(dir, channel))) {
            out.write(String.valueOf(version).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** The local channels of a key with their versions. */
    public static List<Pair<String, Long>> localChannels(File root, String accessKey) {
        List<Pair<String, Long>> out = new ArrayList<>();
        File[] files = new File(new File(root, accessKey), ".versions").listFiles();
        if (files != null) for (File f : files) out.add(new Pair<>(f.getName(), localVersion(root, accessKey, f.getName())));
        return out;
    }

    /** Where a package's downloads and unpacked files wait before activation. */
    public static File pendingDir(File root, UpdatePackage pkg) {
        return new File(new File(root, pkg.getAccessKey()), ".pending");
    }

    /**
     * Asks the server which packages to update: per access key the group (or target channels) and the local
     * versions. Answers the packages, each knowing its local version.
     */
    public static List<UpdatePackage> check(GeckoManager mgr, Map<String, List<Pair<String, Long>>> local,
                                            String group, Map<String, List<CheckRequestBodyModel.TargetChannel>> targets,
                                            String custom) throws Exception {
        JsonObject common = new JsonObject();
        common.addProperty("aid", mgr.appId);
        common.addProperty("app_version", mgr.appVersion);
        common.addProperty("device_id", mgr.deviceId);
        common.addProperty("region", mgr.region);
        common.addProperty("os", "android");
        JsonObject deployments = new JsonObject();
        JsonObject localJson = new JsonObject();
        for (String key : mgr.accessKeys) {
            JsonObject d = new JsonObject();
            if (group != null) d.addProperty("group_name", group);
            if (targets != null && targets.get(key) != null) d.add("target_channels", GSON.toJsonTree(targets.get(key)));
            deployments.add(key, d);
            JsonObject versions = new JsonObject();
            if (local != null && local.get(key) != null) {
                for (Pair<String, Long> p : local.get(key)) versions.addProperty(p.first, p.second);
            }
            localJson.add(key, versions);
        }
        JsonObject body = new JsonObject();
        body.add("common", common);
        body.add("deployments", deployments);
        body.add("local", localJson);
        if (custom != null) body.addProperty("custom", custom);
        String url = mgr.host.replaceAll("/+$", "") + CHECK_PATH;
        long start = System.currentTimeMillis();
        String request = body.toString();
        INetWork.Response response = null;
        Throwable error = null;
        try {
            response = mgr.netStack.doPost(url, request);
            if (response.code != 200) throw new RuntimeException("check failed: HTTP " + response.code);
            JsonObject json = JsonParser.parseString(response.body).getAsJsonObject();
            int status = json.has("status") ? json.get("status").getAsInt() : -1;
            if (status != 0) {
                throw new RequestInterceptException(status, json.has("message") ? json.get("message").getAsString() : "check refused");
            }
            List<UpdatePackage> out = new ArrayList<>();
            JsonObject packages = json.getAsJsonObject("data").getAsJsonObject("packages");
            if (packages != null) {
                for (Map.Entry<String, JsonElement> e : packages.entrySet()) {
                    for (JsonElement p : e.getValue().getAsJsonArray()) {
                        UpdatePackage pkg = GSON.fromJson(p, UpdatePackage.class);
                        if (pkg.getAccessKey() == null) pkg.setAccessKey(e.getKey());
                        pkg.setLocalVersion(localVersion(rootOf(pkg.getAccessKey(), mgr.resRootDir), pkg.getAccessKey(), pkg.getChannel()));
                        out.add(pkg);
                    }
                }
            }
            return out;
        } catch (Throwable t) {
            error = t;
            throw t;
        } finally {
            logRequest(mgr.context, url, start, request, response, error);
        }
    }

    /** Writes one network log session (read by the debug tool's network screens). */
    static void logRequest(Context context, String url, long start, String request, INetWork.Response response, Throwable error) {
        try {
            File dir = SessionPaths.getSessionDir(context);
            dir.mkdirs();
            JSONObject o = new JSONObject();
            o.put("url", url);
            o.put("start_time", start);
            o.put("end_time", System.currentTimeMillis());
            o.put("request_body", request);
            o.put("response", response == null ? "" : "HTTP " + response.code);
            if (error != null) o.put("exception", android.util.Log.getStackTraceString(error));
            o.put("response_info", new JSONObject().put("body", response == null ? "" : response.body));
            try (OutputStream out = new FileOutputStream(new File(dir, start + "-" + System.nanoTime() % 1000 + ".json"))) {
                out.write(o.toString().getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception ignored) {
        }
    }

    /** Downloads a URL to a file (replacing it). */
    public static File download(GeckoManager mgr, String url, File file) throws Exception {
        file.getParentFile().mkdirs();
        int code;
        try (OutputStream out = new FileOutputStream(file)) {
            code = mgr.netStack.downloadFile(url, out);
        }
        if (code != 200) {
            FileUtils.delete(file);
            throw new RuntimeException("download failed: HTTP " + code + " " + url);
        }
        return file;
    }

    /** Checks a file against the md5 (and length) the server gave; a file that fails is deleted. */
    public static void verify(File file, UpdatePackage.Package expected) throws Exception {
        if (expected == null || expected.md5 == null || expected.md5.isEmpty()) {
            throw new SecurityException("no md5 for " + file.getName());
        }
        String md5 = FileUtils.md5(file);
        if (!md5.equalsIgnoreCase(expected.md5) || (expected.length > 0 && expected.length != file.length())) {
            FileUtils.delete(file);
            throw new SecurityException("md5 mismatch for " + file.getName() + ": " + md5 + " != " + expected.md5);
        }
    }

    /** Makes dir the channel's active folder (root/accessKey/channel) and records the version. */
    public static Pair<UpdatePackage, Long> activate(File root, UpdatePackage pkg, File dir) throws Exception {
        File target = new File(new File(root, pkg.getAccessKey()), pkg.getChannel());
        File old = new File(target.getPath() + ".old");
        FileUtils.delete(old);
        if (target.exists() && !target.renameTo(old)) throw new RuntimeException("cannot move " + target);
        if (!dir.renameTo(target)) {
            old.renameTo(target);
            throw new RuntimeException("cannot activate " + dir);
        }
        FileUtils.delete(old);
        setLocalVersion(root, pkg.getAccessKey(), pkg.getChannel(), pkg.getVersion());
        return new Pair<>(pkg, pkg.getVersion());
    }

    public static Map<String, List<Pair<String, Long>>> localOf(File root, List<String> keys) {
        Map<String, List<Pair<String, Long>>> out = new LinkedHashMap<>();
        if (keys != null) for (String k : keys) out.put(k, localChannels(rootOf(k, root), k));
        return out;
    }
}
