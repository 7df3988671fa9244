package com.renrazo.campai.start;

import android.media.AudioFormat;
import android.media.AudioRecord;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;
import org.robolectric.shadows.ShadowAudioRecord;

/**
 * The phone's microphone in the start session: Robolectric's AudioRecord reads from this source, which hears a steady
 * 440 Hz tone (a child speaking without pause; silence while `mic off`) at the rate, channels and encoding the
 * recorder was given, in real time: a blocking read waits until its samples have been "heard", a non-blocking one
 * returns those heard so far.
 */
final class PhoneMicrophone implements ShadowAudioRecord.AudioRecordSource {
    private static final Map<AudioRecord, PhoneMicrophone> OPEN = Collections.synchronizedMap(new WeakHashMap<>());
    /** Audio the phone buffers for a recorder that is not read; older samples are lost, as on a phone. */
    private static final long BUFFER_NANOS = 500_000_000L;
    /** The child keeps quiet (`mic off`): the microphone hears silence until `mic on`. */
    static volatile boolean quiet;

    private final AudioRecord record;
    private long heardFrames;
    private long startNanos = -1;

    private PhoneMicrophone(AudioRecord record) {
        this.record = record;
    }

    static void install() {
        ShadowAudioRecord.setSourceProvider(record -> OPEN.computeIfAbsent(record, PhoneMicrophone::new));
    }

    /** How many of the wanted frames are heard now, waiting for them on a blocking read. */
    private synchronized int frames(int wanted, boolean blocking) {
        int rate = record.getSampleRate();
        long now = System.nanoTime();
        if (startNanos < 0 || now - startNanos - heardFrames * 1_000_000_000L / rate > BUFFER_NANOS) {
            startNanos = now - heardFrames * 1_000_000_000L / rate; // a first read, or one after a long pause
        }
        long due = startNanos + (heardFrames + wanted) * 1_000_000_000L / rate;
        if (blocking && due > now) {
            try {
                Thread.sleep((due - now) / 1_000_000L, (int) ((due - now) % 1_000_000L));
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return 0;
            }
        } else if (due > now) {
            wanted = (int) Math.max(0, (now - startNanos) * rate / 1_000_000_000L - heardFrames);
        }
        return wanted;
    }

    /** The tone at one frame, in -1..1. */
    private double sample(long frame) {
        return quiet ? 0 : 0.25 * Math.sin(2 * Math.PI * 440 * frame / record.getSampleRate());
    }

    @Override
    public int readInShortArray(short[] data, int offset, int size, boolean blocking) {
        int channels = record.getChannelCount();
        int count = frames(size / channels, blocking);
        for (int i = 0; i < count * channels; i++) {
            data[offset + i] = (short) (sample(heardFrames + i / channels) * Short.MAX_VALUE);
        }
        heardFrames += count;
        return count * channels;
    }

    @Override
    public int readInFloatArray(float[] data, int offset, int size, boolean blocking) {
        int channels = record.getChannelCount();
        int count = frames(size / channels, blocking);
        for (int i = 0; i < count * channels; i++) {
            data[offset + i] = (float) sample(heardFrames + i / channels);
        }
        heardFrames += count;
        return count * channels;
    }

    @Override
    public int readInByteArray(byte[] data, int offset, int size, boolean blocking) {
        boolean eightBit = record.getAudioFormat() == AudioFormat.ENCODING_PCM_8BIT;
        int channels = record.getChannelCount();
        int count = frames(size / channels / (eightBit ? 1 : 2), blocking);
        for (int i = 0; i < count * channels; i++) {
            double s = sample(heardFrames + i / channels);
            if (eightBit) {
                data[offset + i] = (byte) (128 + (int) (s * 127));
            } else {
                short v = (short) (s * Short.MAX_VALUE); // 16-bit little-endian, the phone's byte order
                data[offset + 2 * i] = (byte) v;
                data[offset + 2 * i + 1] = (byte) (v >> 8);
            }
        }
        heardFrames += count;
        return count * channels * (eightBit ? 1 : 2);
    }

    @Override
    public int readInDirectBuffer(ByteBuffer buffer, int size, boolean blocking) {
        byte[] data = new byte[size];
        int read = readInByteArray(data, 0, size, blocking);
        for (int i = 0; i < read; i++) {
            buffer.put(i, data[i]); // from the buffer's start, its position left as it was
        }
        return read;
    }
}
