// Stand-in for the AI-Lab speech engine SDK: one engine handle's options, microphone recording and the messages it sends.
package com.bytedance.speech.speechengine;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Records the microphone on its own thread and passes the whole take to the scorer only after
 * recording ends, so no partial results reach the listener while the user speaks, unlike the SDK's
 * streaming recognition.
 */
final class SpeechSession {
    static final int SAMPLE_RATE = 16000;
    /** One analysis frame: 20 ms of 16 kHz mono audio. */
    static final int FRAME_SAMPLES = 320;

    private static final int ERR_RECORDER_START = -402;
    private static final int ERR_RECORDER_READ = -700;

    private final SpeechEngine engine;
    private final Context context;
    private final Map<String, Object> options = new ConcurrentHashMap<>();
    private volatile boolean initialized;
    private volatile Thread worker;
    private volatile boolean finishRequested;
    private volatile boolean cancelRequested;

    SpeechSession(SpeechEngine engine, Context context) {
        this.engine = engine;
        this.context = context;
    }

    void setOption(String key, Object value) {
        if (key == null) {
            return;
        }
        if (value == null) {
            options.remove(key);
        } else {
            options.put(key, value);
        }
    }

    String string(String key) {
        Object value = options.get(key);
        return value == null ? "" : String.valueOf(value);
    }

    int integer(String key, int fallback) {
        Object value = options.get(key);
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        try {
            return value == null ? fallback : Integer.parseInt(String.valueOf(value));
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    boolean bool(String key) {
        Object value = options.get(key);
        return value instanceof Boolean ? (Boolean) value : Boolean.parseBoolean(String.valueOf(value));
    }

    String engineName() {
        return string("engine_name");
    }

    /**
     * Only the engine name is checked here; no model files, credentials or network are needed, so
     * init cannot fail on those as it can in the SDK.
     */
    synchronized int init() {
        if (context == null) {
            return SpeechEngine.ERR_NO_ENVIRONMENT;
        }
        String name = engineName();
        if (!"capt".equals(name) && !"asr".equals(name) && !"kws".equals(name)) {
            initialized = false;
            return SpeechEngine.ERR_UNKNOWN_ENGINE;
        }
        initialized = true;
        return SpeechEngine.OK;
    }

    boolean isIdle() {
        Thread current = worker;
        return current == null || !current.isAlive();
    }

    synchronized int start() {
        if (!initialized) {
            return SpeechEngine.ERR_NOT_INITIALIZED;
        }
        if (!isIdle()) {
            return SpeechEngine.ERR_BUSY;
        }
        finishRequested = false;
        cancelRequested = false;
        final String requestId = UUID.randomUUID().toString();
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                record(requestId);
            }
        }, "speech-engine-" + engineName());
        thread.setDaemon(true);
        worker = thread;
        thread.start();
        return SpeechEngine.OK;
    }

    int finishTalking() {
        if (!initialized) {
            return SpeechEngine.ERR_NOT_INITIALIZED;
        }
        finishRequested = true;
        return SpeechEngine.OK;
    }

    /** Stops without a result; with wait, returns once the recording thread has ended. */
    int stop(boolean wait) {
        cancelRequested = true;
        Thread current = worker;
        if (wait && current != null && current != Thread.currentThread()) {
            try {
                current.join(2000);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        return SpeechEngine.OK;
    }

    private void record(String requestId) {
        AudioRecord recorder = openRecorder();
        if (recorder == null) {
            sendError(ERR_RECORDER_START, "recorder start failed", requestId);
            return;
        }
        engine.deliver(SpeechEngine.MESSAGE_ENGINE_START, new byte[0]);

        // Engine-side stops: a maximum speech length (kws) and a pause after speech (capt).
        int maxSpeechMs = integer("vad_max_speech_duration", 0);
        int pauseTimeoutMs = integer("capt_pause_talking_timeout", 0);
        PcmBuffer pcm = new PcmBuffer();
        short[] frame = new short[FRAME_SAMPLES];
        long startNanos = System.nanoTime();
        boolean termination = false;
        boolean readFailed = false;
        boolean heardSpeech = false;
        long lastVoicedSample = 0;
        try {
            while (!finishRequested && !cancelRequested) {
                int read = recorder.read(frame, 0, frame.length);
                if (read < 0) {
                    readFailed = true;
                    break;
                }
                if (read > 0) {
                    pcm.append(frame, read);
                    if (SpeechScorer.isVoiced(frame, read)) {
                        heardSpeech = true;
                        lastVoicedSample = pcm.size();
                    }
                }
                long recordedMs = pcm.size() * 1000L / SAMPLE_RATE;
                if (maxSpeechMs > 0 && recordedMs >= maxSpeechMs) {
                    termination = true;
                    break;
                }
                if (pauseTimeoutMs > 0 && heardSpeech
                        && (pcm.size() - lastVoicedSample) * 1000L / SAMPLE_RATE >= pauseTimeoutMs) {
                    termination = true;
                    break;
                }
                // Keeps real time when the audio source answers at once (an emulated microphone).
                long dueNanos = startNanos + pcm.size() * 1_000_000_000L / SAMPLE_RATE;
                long aheadMs = (dueNanos - System.nanoTime()) / 1_000_000L;
                if (aheadMs > 0) {
                    Thread.sleep(aheadMs);
                } else if (read == 0) {
                    Thread.sleep(5);
                }
            }
        } catch (InterruptedException e) {
            cancelRequested = true;
        } finally {
            try {
                recorder.stop();
            } catch (RuntimeException ignored) {
            }
            recorder.release();
        }
        engine.deliver(SpeechEngine.MESSAGE_ENGINE_STOP, new byte[0]);
        if (cancelRequested) {
            return;
        }
        if (readFailed) {
            sendError(ERR_RECORDER_READ, "recorder read failed", requestId);
            return;
        }
        short[] samples = pcm.toArray();
        saveRecording(samples, requestId);
        SpeechScorer scorer = new SpeechScorer(this, samples, requestId, termination);
        for (SpeechScorer.Message message : scorer.messages()) {
            if (cancelRequested) {
                return;
            }
            engine.deliver(message.type, message.json.getBytes(StandardCharsets.UTF_8));
        }
    }

    private AudioRecord openRecorder() {
        if (context.checkCallingOrSelfPermission(Manifest.permission.RECORD_AUDIO)
                != PackageManager.PERMISSION_GRANTED) {
            return null;
        }
        AudioRecord recorder = null;
        try {
            int minSize = AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                    AudioFormat.ENCODING_PCM_16BIT);
            int size = Math.max(minSize, FRAME_SAMPLES * 2 * 4);
            recorder = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE,
                    AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, size);
            if (recorder.getState() != AudioRecord.STATE_INITIALIZED) {
                recorder.release();
                return null;
            }
            recorder.startRecording();
            return recorder;
        } catch (RuntimeException e) {
            if (recorder != null) {
                recorder.release();
            }
            return null;
        }
    }

    /** Writes the take as a 16 kHz mono WAV at <engine>_rec_path/rec_<reqid>.wav; "" when no place is set. */
    private String saveRecording(short[] samples, String requestId) {
        String dir = string(engineName() + "_rec_path");
        if (dir.isEmpty()) {
            return "";
        }
        File folder = new File(dir);
        if (!folder.exists() && !folder.mkdirs()) {
            return "";
        }
        int from = 0;
        if (bool("enable_filter_head_silence")) {
            from = SpeechScorer.firstVoicedSample(samples);
        }
        File file = new File(folder, "rec_" + requestId + ".wav");
        try (OutputStream out = new FileOutputStream(file)) {
            writeWav(out, samples, from);
            return file.getAbsolutePath();
        } catch (IOException e) {
            return "";
        }
    }

    private static void writeWav(OutputStream out, short[] samples, int from) throws IOException {
        int count = Math.max(0, samples.length - from);
        int dataBytes = count * 2;
        byte[] header = new byte[44];
        putAscii(header, 0, "RIFF");
        putInt(header, 4, 36 + dataBytes);
        putAscii(header, 8, "WAVE");
        putAscii(header, 12, "fmt ");
        putInt(header, 16, 16);
        putShort(header, 20, 1);
        putShort(header, 22, 1);
        putInt(header, 24, SAMPLE_RATE);
        putInt(header, 28, SAMPLE_RATE * 2);
        putShort(header, 32, 2);
        putShort(header, 34, 16);
        putAscii(header, 36, "data");
        putInt(header, 40, dataBytes);
        out.write(header);
        byte[] data = new byte[dataBytes];
        for (int i = 0; i < count; i++) {
            short s = samples[from + i];
            data[i * 2] = (byte) (s & 0xff);
            data[i * 2 + 1] = (byte) ((s >> 8) & 0xff);
        }
        out.write(data);
    }

    private static void putAscii(byte[] target, int offset, String text) {
        for (int i = 0; i < text.length(); i++) {
            target[offset + i] = (byte) text.charAt(i);
        }
    }

    private static void putInt(byte[] target, int offset, int value) {
        target[offset] = (byte) (value & 0xff);
        target[offset + 1] = (byte) ((value >> 8) & 0xff);
        target[offset + 2] = (byte) ((value >> 16) & 0xff);
        target[offset + 3] = (byte) ((value >> 24) & 0xff);
    }

    private static void putShort(byte[] target, int offset, int value) {
        target[offset] = (byte) (value & 0xff);
        target[offset + 1] = (byte) ((value >> 8) & 0xff);
    }

    private void sendError(int code, String message, String requestId) {
        JSONObject json = new JSONObject();
        try {
            json.put("err_code", code);
            json.put("err_msg", message);
            json.put("reqid", requestId);
        } catch (Exception ignored) {
        }
        engine.deliver(SpeechEngine.MESSAGE_ENGINE_ERROR, json.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** Growable 16-bit sample store. */
    private static final class PcmBuffer {
        private short[] data = new short[SAMPLE_RATE];
        private int size;

        void append(short[] source, int count) {
            if (size + count > data.length) {
                short[] grown = new short[Math.max(data.length * 2, size + count)];
                System.arraycopy(data, 0, grown, 0, size);
                data = grown;
            }
            System.arraycopy(source, 0, data, size, count);
            size += count;
        }

        int size() {
            return size;
        }

        short[] toArray() {
            short[] copy = new short[size];
            System.arraycopy(data, 0, copy, 0, size);
            return copy;
        }
    }
}
