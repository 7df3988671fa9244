// Stand-in for the in-house video engine (TTVideoEngine): process-wide options, DNS host, the data loader (media cache)
// switches, and a plain player per instance: it decodes nothing, takes the length of its source (the model's duration,
// an MP4 file's movie header, or another file's size at 128 kbit/s; for a video id, or a model with an id alone, the
// play info (duration, URL) the video service answers for the id: GET {campai.api.base_url}/video/v1/play_info) and
// reports prepare, render start, progress and completion in app time.
package com.ss.ttvideoengine;

import android.content.Context;

import com.ss.ttvideoengine.utils.Error;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class TTVideoEngine {
    /** Global option keys the app sets: 0 the cache place, 1 the maximum cache size in bytes. */
    static final int KEY_CACHE_DIR = 0;
    static final int KEY_MAX_CACHE_SIZE = 1;

    private static final Map<Integer, Integer> sIntValues = new ConcurrentHashMap<>();
    private static final Map<Integer, String> sStringValues = new ConcurrentHashMap<>();
    private static volatile String sDnsServerHost = "";

    public static void setIntValue(int key, int value) {
        sIntValues.put(key, value);
        if (key == KEY_MAX_CACHE_SIZE) {
            DataLoaderHelper.getDataLoader().setMaxCacheSize(value);
        }
    }

    public static void setStringValue(int key, String value) {
        if (value == null) {
            sStringValues.remove(key);
        } else {
            sStringValues.put(key, value);
        }
        if (key == KEY_CACHE_DIR) {
            DataLoaderHelper.getDataLoader().setCacheDir(value);
        }
    }

    static int intValue(int key, int fallback) {
        Integer value = sIntValues.get(key);
        return value == null ? fallback : value;
    }

    static String stringValue(int key) {
        return sStringValues.get(key);
    }

    public static void setTTDNSServerHost(String host) {
        sDnsServerHost = host == null ? "" : host;
    }

    static String dnsServerHost() {
        return sDnsServerHost;
    }

    public static void setDataLoaderListener(DataLoaderListener listener) {
        DataLoaderHelper.getDataLoader().setListener(listener);
    }

    public static void startDataLoader(Context context) {
        DataLoaderHelper.getDataLoader().start(context);
    }

    /**
     * Queues a preload: without a running data loader the task reports an error (key 3); otherwise
     * it reports, on the main thread, that its first preloadSize bytes are cached (key 2).
     */
    public static void addTask(final PreloaderVideoModelItem item) {
        if (item == null) {
            return;
        }
        android.os.Handler handler = new android.os.Handler(android.os.Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                IPreLoaderItemCallBackListener listener = item.getCallBackListener();
                if (listener == null) {
                    return;
                }
                String vid = item.videoModel == null || item.videoModel.getVideoRef() == null
                        ? "" : item.videoModel.getVideoRef().mVideoId;
                if (!DataLoaderHelper.getDataLoader().isRunning() || vid == null || vid.isEmpty()) {
                    PreLoaderItemCallBackInfo info = new PreLoaderItemCallBackInfo(PreLoaderItemCallBackInfo.KEY_ERROR);
                    info.preloadError = new com.ss.ttvideoengine.utils.Error("kTTVideoErrorDomainDataLoader", -1,
                            vid == null || vid.isEmpty() ? "no video id in the model" : "data loader not started");
                    listener.preloadItemInfo(info);
                    return;
                }
                PreLoaderItemCallBackInfo info = new PreLoaderItemCallBackInfo(PreLoaderItemCallBackInfo.KEY_PROGRESS);
                DataLoaderHelper.DataLoaderTaskProgressInfo progress = new DataLoaderHelper.DataLoaderTaskProgressInfo();
                progress.mVideoId = vid;
                progress.mCacheSizeFromZero = item.preloadSize;
                progress.mMediaSize = item.preloadSize;
                info.preloadDataInfo = progress;
                listener.preloadItemInfo(info);
            }
        });
    }

    public static void closeDataLoader() {
        DataLoaderHelper.getDataLoader().close();
    }

    // ---- one player ----
    public static final int PLAYBACK_STATE_STOPPED = 0;
    public static final int PLAYBACK_STATE_PLAYING = 1;
    public static final int PLAYBACK_STATE_PAUSED = 2;
    public static final int PLAYBACK_STATE_ERROR = 3;
    private static final long TICK_MS = 100;
    /** Bytes per millisecond of a 128 kbit/s stream. */
    private static final long BYTES_PER_MS = 16;

    private final android.os.Handler handler = new android.os.Handler(android.os.Looper.getMainLooper());
    private final Map<Integer, Long> options = new ConcurrentHashMap<>();
    private VideoEngineListener listener;
    private com.ss.ttm.player.PlaybackParams playbackParams = new com.ss.ttm.player.PlaybackParams();
    private String videoId = "";
    private int durationMs = -1;
    private String sourceError = "no source";
    /** The video id whose play info the source still needs (null: none). */
    private String playInfoId;
    /** Counts the sources set, so that a play-info answer for an earlier source is dropped. */
    private int sourceNumber;
    private boolean fetching;
    private boolean playRequested;
    private boolean prepared;
    private boolean looping;
    private int playbackState = PLAYBACK_STATE_STOPPED;
    private double positionMs;
    private long lastTick;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            advance();
            if (playbackState == PLAYBACK_STATE_PLAYING) {
                handler.postDelayed(this, TICK_MS);
            }
        }
    };

    public TTVideoEngine(Context context, int playerType) {
    }

    public boolean isSystemPlayer() {
        return false;
    }

    public void setIntOption(int key, int value) {
        options.put(key, (long) value);
    }

    public void setLongOption(int key, long value) {
        options.put(key, value);
        if (key == 440) {
            positionMs = Math.max(0, value);
        }
    }

    public void setListener(VideoEngineListener listener) {
        this.listener = listener;
    }

    public void setVideoEngineSimpleCallback(VideoEngineSimpleCallback callback) {
        this.listener = callback;
    }

    public void setSurface(android.view.Surface surface) {
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
    }

    public void setVolume(float left, float right) {
    }

    public void setPlaybackParams(com.ss.ttm.player.PlaybackParams params) {
        advance();
        playbackParams = params == null ? new com.ss.ttm.player.PlaybackParams() : params;
    }

    public com.ss.ttm.player.PlaybackParams getPlaybackParams() {
        return playbackParams;
    }

    private void newSource(String vid, int duration, String error) {
        stopTicking();
        videoId = vid == null ? "" : vid;
        durationMs = duration;
        sourceError = error;
        playInfoId = null;
        sourceNumber++;
        fetching = false;
        prepared = false;
        positionMs = 0;
        playbackState = PLAYBACK_STATE_STOPPED;
    }

    /** A model gives its video id and duration; a model with an id alone plays the id's play info; without an id it cannot play. */
    public void setVideoModel(com.ss.ttvideoengine.model.IVideoModel model) {
        com.ss.ttvideoengine.model.VideoRef ref = model == null ? null : model.getVideoRef();
        if (ref == null || ref.mVideoId == null || ref.mVideoId.isEmpty()) {
            newSource("", -1, "video model has no video id");
        } else if (ref.mVideoDuration <= 0) {
            setVideoID(ref.mVideoId);
        } else {
            newSource(ref.mVideoId, (int) Math.round(ref.mVideoDuration * 1000), null);
        }
    }

    /** A video id plays the play info the video service answers for it, fetched when the video is first played. */
    public void setVideoID(String vid) {
        newSource(vid, -1, vid == null || vid.isEmpty() ? "empty video id" : "no play info for " + vid);
        if (vid != null && !vid.isEmpty()) {
            playInfoId = vid;
        }
    }

    public void setDataSource(DataSource source) {
        if (source != null && source.getVideoModel() != null) {
            setVideoModel(source.getVideoModel());
        } else {
            setVideoID(source == null ? null : source.getVideoId());
        }
    }

    public void setDirectURL(String url) {
        setUrl(url);
    }

    public void setLocalURL(String path) {
        setUrl(path);
    }

    private void setUrl(String url) {
        if (url == null || url.isEmpty()) {
            newSource("", -1, "empty url");
            return;
        }
        java.io.File file = new java.io.File(url.startsWith("file://") ? url.substring(7) : url);
        if (file.isFile() && file.length() > 0) {
            try (java.io.FileInputStream in = new java.io.FileInputStream(file)) {
                int duration = fileDurationMs(in.getChannel(), 0, file.length());
                newSource(url, duration, duration > 0 ? null : "no duration in " + url);
            } catch (java.io.IOException e) {
                newSource(url, -1, "cannot read " + url);
            }
        } else {
            newSource(url, -1, "cannot open " + url);
        }
    }

    public void setDataSource(java.io.FileDescriptor fd, long offset, long length) {
        if (fd == null || length <= 0) {
            newSource("", -1, "empty file");
        } else {
            try {
                // The descriptor stays the caller's: the stream is not closed.
                int duration = fileDurationMs(new java.io.FileInputStream(fd).getChannel(), offset, length);
                newSource("fd", duration, duration > 0 ? null : "no duration in the file");
            } catch (java.io.IOException e) {
                newSource("fd", -1, "cannot read the file");
            }
        }
    }

    /**
     * A file's length in ms: an MP4's from its movie header (moov/mvhd timescale and duration; -1 when it declares
     * none), any other's from its size at 128 kbit/s.
     */
    private static int fileDurationMs(java.nio.channels.FileChannel channel, long offset, long length) throws java.io.IOException {
        java.nio.ByteBuffer box = java.nio.ByteBuffer.allocate(32);
        long pos = offset;
        long end = offset + length;
        while (pos + 8 <= end) {
            box.clear().limit(8);
            channel.read(box, pos);
            long size = box.getInt(0) & 0xffffffffL;
            String type = new String(box.array(), 4, 4, java.nio.charset.StandardCharsets.US_ASCII);
            if (size < 8 || pos + size > end) {
                break;
            }
            if (type.equals("moov")) {
                end = pos + size;
                pos += 8;
            } else if (type.equals("mvhd")) {
                // version 0: 4-byte times and duration; version 1: 8-byte ones. The timescale follows the two times.
                box.clear().limit(32);
                channel.read(box, pos + 8);
                boolean wide = box.get(0) == 1;
                long timescale = box.getInt(wide ? 20 : 12) & 0xffffffffL;
                long duration = wide ? box.getLong(24) : box.getInt(16) & 0xffffffffL;
                return timescale > 0 && duration > 0 ? (int) Math.max(1, duration * 1000 / timescale) : -1;
            } else {
                pos += size;
            }
        }
        return (int) Math.max(1, length / BYTES_PER_MS);
    }

    public String getVideoID() {
        return videoId;
    }

    public void play() {
        if (playbackState == PLAYBACK_STATE_PLAYING) {
            return;
        }
        playRequested = true;
        if (!prepared) {
            if (fetching) {
                return;
            }
            if (listener != null) {
                listener.onPrepare(this);
                listener.onLoadStateChanged(this, 0);
            }
            if (playInfoId != null) {
                fetchPlayInfo();
            } else {
                prepare();
            }
            return;
        }
        if (positionMs >= durationMs) {
            positionMs = 0;
        }
        playbackState = PLAYBACK_STATE_PLAYING;
        startTicking();
        if (listener != null) {
            listener.onPlaybackStateChanged(this, PLAYBACK_STATE_PLAYING);
        }
    }

    /**
     * Asks the video service (the backend at campai.api.base_url) for the play info of playInfoId on a worker thread;
     * on the main thread the answer's duration becomes the source's (an answer without a duration or a play URL, or
     * none, is the source's error), then the source is prepared if play is still wanted.
     */
    private void fetchPlayInfo() {
        fetching = true;
        final String vid = playInfoId;
        final int number = sourceNumber;
        Thread worker = new Thread(new Runnable() {
            @Override
            public void run() {
                String error;
                org.json.JSONObject info = null;
                try {
                    java.net.HttpURLConnection connection = (java.net.HttpURLConnection) new java.net.URL(
                            com.bytedance.eai.xspace.network.ApiHosts.getApiBaseUrl() + "/video/v1/play_info?video_id="
                                    + java.net.URLEncoder.encode(vid, "UTF-8")).openConnection();
                    connection.setConnectTimeout(5000);
                    connection.setReadTimeout(10000);
                    int status = connection.getResponseCode();
                    java.io.InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream();
                    String text = in == null ? "" : new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
                    connection.disconnect();
                    org.json.JSONObject json = text.isEmpty() ? new org.json.JSONObject() : new org.json.JSONObject(text);
                    error = json.optInt("code", -1) == 0 ? null : "play info of " + vid + ": " + json.optString("message", "HTTP " + status);
                    info = json.optJSONObject("data");
                } catch (java.io.IOException | org.json.JSONException e) {
                    error = "play info of " + vid + ": " + e;
                }
                final String fetchError = error;
                final org.json.JSONObject playInfo = info;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (number != sourceNumber) {
                            return; // the source has changed since
                        }
                        fetching = false;
                        com.ss.ttvideoengine.model.VideoRef ref = new com.ss.ttvideoengine.model.VideoRef();
                        ref.extractFields(playInfo);
                        if (fetchError != null) {
                            sourceError = fetchError; // the next play asks again
                        } else if (ref.mVideoDuration <= 0 || playInfo.optString("play_url", "").isEmpty()) {
                            sourceError = "play info of " + vid + " has no duration or play URL";
                        } else {
                            durationMs = (int) Math.round(ref.mVideoDuration * 1000);
                            sourceError = null;
                            playInfoId = null;
                        }
                        if (playRequested) {
                            prepare();
                        }
                    }
                });
            }
        }, "video-play-info");
        worker.setDaemon(true);
        worker.start();
    }

    /** Prepares the source and starts it, or reports its error. */
    private void prepare() {
        if (sourceError != null) {
            final Error error = new Error("kTTVideoErrorDomainVideoOwnPlayer", -499999, sourceError);
            handler.post(new Runnable() {
                @Override
                public void run() {
                    playbackState = PLAYBACK_STATE_ERROR;
                    if (listener != null) {
                        listener.onError(error);
                        listener.onPlaybackStateChanged(TTVideoEngine.this, PLAYBACK_STATE_ERROR);
                    }
                }
            });
            return;
        }
        prepared = true;
        playbackState = PLAYBACK_STATE_PLAYING;
        lastTick = android.os.SystemClock.uptimeMillis(); // a position read before the first tick starts from here
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onLoadStateChanged(TTVideoEngine.this, 1);
                    listener.onPrepared(TTVideoEngine.this);
                    listener.onRenderStart(TTVideoEngine.this);
                }
                if (playbackState == PLAYBACK_STATE_PLAYING) {
                    startTicking();
                    if (listener != null) {
                        listener.onPlaybackStateChanged(TTVideoEngine.this, PLAYBACK_STATE_PLAYING);
                    }
                }
            }
        });
    }

    public void pause() {
        playRequested = false;
        if (playbackState != PLAYBACK_STATE_PLAYING) {
            return;
        }
        advance();
        stopTicking();
        playbackState = PLAYBACK_STATE_PAUSED;
        if (listener != null) {
            listener.onPlaybackStateChanged(this, PLAYBACK_STATE_PAUSED);
        }
    }

    public void stop() {
        playRequested = false;
        stopTicking();
        positionMs = 0;
        if (playbackState != PLAYBACK_STATE_STOPPED) {
            playbackState = PLAYBACK_STATE_STOPPED;
            if (listener != null) {
                listener.onPlaybackStateChanged(this, PLAYBACK_STATE_STOPPED);
            }
        }
    }

    public void release() {
        playRequested = false;
        stopTicking();
        playbackState = PLAYBACK_STATE_STOPPED;
        prepared = false;
    }

    public void seekTo(int msec, Object seekCompletionListener) {
        advance();
        positionMs = Math.max(0, durationMs > 0 ? Math.min(msec, durationMs) : msec);
    }

    public int getCurrentPlaybackTime() {
        advance();
        return (int) positionMs;
    }

    /** The source's length in ms, -1 before a playable source is set. */
    public int getDuration() {
        return durationMs;
    }

    /** 1 once the source is prepared (playable), 0 before. */
    public int getLoadState() {
        return prepared ? 1 : 0;
    }

    public int getPlaybackState() {
        return playbackState;
    }

    public boolean isPrepared() {
        return prepared;
    }

    public int getVideoWidth() {
        return sourceError == null ? 640 : 0;
    }

    public int getVideoHeight() {
        return sourceError == null ? 360 : 0;
    }

    private void startTicking() {
        lastTick = android.os.SystemClock.uptimeMillis();
        handler.removeCallbacks(tick);
        handler.postDelayed(tick, TICK_MS);
    }

    private void stopTicking() {
        handler.removeCallbacks(tick);
    }

    /** Moves the position by the app time passed since the last tick, times the speed; ends at the duration. */
    private void advance() {
        if (playbackState != PLAYBACK_STATE_PLAYING) {
            return;
        }
        long now = android.os.SystemClock.uptimeMillis();
        positionMs += (now - lastTick) * (double) playbackParams.getSpeed();
        lastTick = now;
        if (durationMs > 0 && positionMs >= durationMs) {
            if (looping) {
                positionMs = 0;
                return;
            }
            positionMs = durationMs;
            stopTicking();
            playbackState = PLAYBACK_STATE_STOPPED;
            if (listener != null) {
                listener.onPlaybackStateChanged(this, PLAYBACK_STATE_STOPPED);
                listener.onCompletion(this);
            }
        }
    }
}
