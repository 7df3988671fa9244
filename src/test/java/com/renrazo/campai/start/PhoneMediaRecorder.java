package com.renrazo.campai.start;

import android.media.MediaRecorder;
import android.os.SystemClock;
import com.googlecode.mp4parser.MemoryDataSourceImpl;
import com.googlecode.mp4parser.authoring.Movie;
import com.googlecode.mp4parser.authoring.builder.DefaultMp4Builder;
import com.googlecode.mp4parser.authoring.tracks.AACTrackImpl;
import com.googlecode.mp4parser.authoring.tracks.h264.H264TrackImpl;
import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.Channels;
import java.util.Arrays;
import java.util.List;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaRecorder;

/**
 * The phone's recorder in the start session: Robolectric's MediaRecorder keeps its settings but writes nothing, so on
 * stop this writes the clip to the output path, as long as it was recorded (the app's clock from start to stop, pauses
 * left out): silent AAC-LC sound and, with a video source, a grey H.264 picture, in the output format the app set
 * (AAC in ADTS; MPEG-4 or 3GPP through isoparser). Other formats are left unwritten.
 */
@Implements(MediaRecorder.class)
public class PhoneMediaRecorder extends ShadowMediaRecorder {
    private static final List<Integer> AAC_RATES =
            Arrays.asList(96000, 88200, 64000, 48000, 44100, 32000, 24000, 22050, 16000, 12000, 11025, 8000, 7350);
    private boolean hasAudio;
    private boolean hasVideo;
    private long startedAt;
    private long pausedAt;
    private long pausedFor;

    @Override
    @Implementation
    protected void setAudioSource(int source) {
        super.setAudioSource(source);
        hasAudio = true;
    }

    @Override
    @Implementation
    protected void setVideoSource(int source) {
        super.setVideoSource(source);
        hasVideo = true;
    }

    @Override
    @Implementation
    protected void start() {
        super.start();
        startedAt = SystemClock.uptimeMillis();
        pausedAt = 0;
        pausedFor = 0;
    }

    @Implementation
    protected void pause() {
        pausedAt = SystemClock.uptimeMillis();
    }

    @Implementation
    protected void resume() {
        pausedFor += pausedAt == 0 ? 0 : SystemClock.uptimeMillis() - pausedAt;
        pausedAt = 0;
    }

    @Override
    @Implementation
    protected void stop() {
        boolean recording = getState() == STATE_RECORDING;
        super.stop();
        resume();
        long ms = SystemClock.uptimeMillis() - startedAt - pausedFor;
        int format = getOutputFormat();
        if (!recording || getOutputPath() == null || format != MediaRecorder.OutputFormat.AAC_ADTS
                && format != MediaRecorder.OutputFormat.MPEG_4 && format != MediaRecorder.OutputFormat.THREE_GPP) {
            return;
        }
        // The phone's defaults: 8 kHz mono sound, a 176x144 picture at 30 frames a second.
        int rate = AAC_RATES.contains(getAudioSamplingRate()) ? getAudioSamplingRate() : 8000;
        int channels = getAudioChannels() == 2 ? 2 : 1;
        try (FileOutputStream out = new FileOutputStream(getOutputPath())) {
            if (format == MediaRecorder.OutputFormat.AAC_ADTS) {
                out.write(aac(ms, rate, channels));
                return;
            }
            Movie movie = new Movie();
            if (hasAudio) {
                movie.addTrack(new AACTrackImpl(new MemoryDataSourceImpl(aac(ms, rate, channels))));
            }
            if (hasVideo) {
                int fps = getVideoFrameRate() > 0 ? getVideoFrameRate() : 30;
                movie.addTrack(new H264TrackImpl(new MemoryDataSourceImpl(h264(ms, fps,
                        getVideoWidth() > 0 ? getVideoWidth() : 176, getVideoHeight() > 0 ? getVideoHeight() : 144)),
                        "eng", fps * 1000L, 1000));
            }
            DefaultMp4Builder builder = new DefaultMp4Builder();
            builder.setFragmenter(track -> new long[] {1}); // one chunk a track (its default leaves a short clip none)
            builder.build(movie).writeContainer(Channels.newChannel(out));
        } catch (IOException e) {
            throw new IllegalStateException("stop failed: " + e);
        }
    }

    /** Silent AAC-LC in ADTS frames of 1024 samples: each channel's block has no scale-factor bands, so no sound. */
    private static byte[] aac(long ms, int rate, int channels) {
        Bits block = new Bits().u(3, channels == 2 ? 1 : 0).u(4, 0); // a single or a channel-pair element, tag 0
        if (channels == 2) {
            block.u(1, 0); // no common window
        }
        for (int c = 0; c < channels; c++) {
            // global gain; ics_info: reserved, long window, shape, max_sfb 0, no prediction; no pulse, TNS, gain ctrl
            block.u(8, 100).u(1, 0).u(2, 0).u(1, 0).u(6, 0).u(1, 0).u(1, 0).u(1, 0).u(1, 0);
        }
        byte[] payload = block.u(3, 7).aligned(); // END element
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (long i = 0, frames = Math.max(1, (ms * rate + 1_023_999) / 1_024_000); i < frames; i++) {
            // ADTS header: sync, MPEG-4, layer 0, no CRC, AAC LC, rate, channels, frame length, buffer fullness VBR
            out.write(new Bits().u(12, 0xFFF).u(1, 0).u(2, 0).u(1, 1).u(2, 1).u(4, AAC_RATES.indexOf(rate)).u(1, 0)
                    .u(3, channels).u(4, 0).u(13, 7 + payload.length).u(11, 0x7FF).u(2, 0).aligned(), 0, 7);
            out.write(payload, 0, payload.length);
        }
        return out.toByteArray();
    }

    /**
     * A grey H.264 (Baseline) picture in Annex B: a sequence and a picture parameter set, then one intra frame a frame
     * time, each macroblock Intra 16x16 with DC prediction and no residual (mid grey without neighbours to copy).
     */
    private static byte[] h264(long ms, int fps, int width, int height) {
        int mbWidth = (width + 15) / 16;
        int mbHeight = (height + 15) / 16;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // SPS: profile 66, level 4.0, id 0, log2_max_frame_num 4, POC type 2, 1 reference frame, size in macroblocks,
        // frames only, direct 8x8, cropping to the size, no VUI
        nal(out, 0x67, new Bits().u(8, 66).u(8, 0).u(8, 40).ue(0).ue(0).ue(2).ue(1).u(1, 0).ue(mbWidth - 1)
                .ue(mbHeight - 1).u(1, 1).u(1, 1).u(1, 1).ue(0).ue((mbWidth * 16 - width) / 2).ue(0)
                .ue((mbHeight * 16 - height) / 2).u(1, 0).trailing());
        // PPS: id 0 of SPS 0, CAVLC, one slice group, one reference each, no weighting, QP 26, deblocking control
        nal(out, 0x68, new Bits().ue(0).ue(0).u(1, 0).u(1, 0).ue(0).ue(0).ue(0).u(1, 0).u(2, 0).ue(0).ue(0).ue(0)
                .u(1, 1).u(1, 0).u(1, 0).trailing());
        for (long i = 0, frames = Math.max(1, ms * fps / 1000); i < frames; i++) {
            // One I slice a frame: first macroblock 0, type I, PPS 0, frame_num; the first an IDR (idr_pic_id 0,
            // no_output_of_prior_pics 0, long_term 0), the others sliding-window references; QP delta 0, deblocking off
            Bits slice = new Bits().ue(0).ue(7).ue(0).u(4, i % 16);
            if (i == 0) {
                slice.ue(0).u(1, 0).u(1, 0);
            } else {
                slice.u(1, 0);
            }
            slice.ue(0).ue(1);
            for (int mb = 0; mb < mbWidth * mbHeight; mb++) {
                // mb_type I_16x16 DC (3), chroma DC (0), mb_qp_delta 0, luma DC coeff_token "no coefficients"
                slice.ue(3).ue(0).ue(0).u(1, 1);
            }
            nal(out, i == 0 ? 0x65 : 0x61, slice.trailing());
        }
        return out.toByteArray();
    }

    /** One NAL unit after a start code, with emulation prevention bytes. */
    private static void nal(ByteArrayOutputStream out, int header, byte[] rbsp) {
        out.write(0);
        out.write(0);
        out.write(0);
        out.write(1);
        out.write(header);
        int zeros = 0;
        for (byte b : rbsp) {
            if (zeros == 2 && (b & 0xFF) <= 3) {
                out.write(3);
                zeros = 0;
            }
            out.write(b);
            zeros = b == 0 ? zeros + 1 : 0;
        }
    }

    /** Writes bits most significant first. */
    private static final class Bits {
        private final ByteArrayOutputStream out = new ByteArrayOutputStream();
        private int current;
        private int count;

        Bits u(int bits, long value) {
            for (int i = bits - 1; i >= 0; i--) {
                current = current << 1 | (int) (value >> i & 1);
                if (++count == 8) {
                    out.write(current);
                    current = 0;
                    count = 0;
                }
            }
            return this;
        }

        /** Exp-Golomb code of an unsigned value (a signed 0 is the same "1"). */
        Bits ue(int value) {
            int length = 32 - Integer.numberOfLeadingZeros(value + 1);
            return u(length - 1, 0).u(length, value + 1);
        }

        byte[] aligned() {
            while (count != 0) {
                u(1, 0);
            }
            return out.toByteArray();
        }

        byte[] trailing() {
            return u(1, 1).aligned();
        }
    }
}
