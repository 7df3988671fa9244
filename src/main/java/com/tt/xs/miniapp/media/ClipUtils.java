/*
 * Cuts one or more time ranges out of a local mp4 and writes them, joined in list order, to a new
 * mp4 with mp4parser. clipVideo first lets the one track that has sync samples snap each range's
 * start and end to sync-sample times. It then maps the range times to sample indexes per track and
 * rebuilds each track from clipped pieces before writing the movie. The caller's ClipRange objects
 * are mutated: their times are rewritten and their sample fields filled.
 */
package com.tt.xs.miniapp.media;

import android.text.TextUtils;

import com.googlecode.mp4parser.authoring.Movie;
import com.googlecode.mp4parser.authoring.Track;
import com.googlecode.mp4parser.authoring.builder.DefaultMp4Builder;
import com.googlecode.mp4parser.authoring.container.mp4.MovieCreator;
import com.tt.xs.miniapp.video.player.JoinedTrack;
import com.tt.xs.miniapp.video.player.ClippedTrack;
import com.tt.xs.miniapphost.AppBrandLogger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

/**
 * 支持提取多个时间段并合并成一个mp4文件
 */
public class ClipUtils {

    /**
     * 根据传入的起始时间段来截取、拼接视频文件
     *
     * <p>注意：传入的文件中只能存在一个含 SyncSample 的轨道，否则返回 null。
     * 起止时间会被该 sync track 调整到最近的 SyncSample 时间点。
     *
     * @param originalFilePath 原视频文件本地绝对路径地址
     * @param targetPath       输出 mp4 文件路径，如果为空，默认取父路径
     * @param ranges           保留起始时间段列表
     * @return                 新生成的 mp4 本地文件绝对路径
     * @throws java.io.IOException 异常
     */
    public static String clipVideo(String originalFilePath, String targetPath, List<ClipRange> ranges) throws IOException {

        Movie movie = MovieCreator.build(originalFilePath);

        List<Track> tracks = movie.getTracks();
        // The original list stays in tracks while the movie is emptied, so only the rebuilt tracks
        // end up in the output.
        movie.setTracks(new LinkedList<Track>());

        boolean hasSyncTrack = false;
        for (Track track : tracks) {
            if (track.getSyncSamples() != null && track.getSyncSamples().length > 0) {
                // A second sync track would re-snap ranges that were already snapped, so the whole
                // clip is refused with null.
                if (hasSyncTrack) {
                    AppBrandLogger.e("ClipUtils", "The startTime has already been corrected by another track with SyncSample. Not Supported.");
                    return null;
                }

                // Start snaps to the latest sync time not after it, or 0 if none. End snaps to the
                // first sync time after it, or to the last one if none is later.
                for (ClipRange range : ranges) {
                    range.startTime = findSyncTime(track, range.startTime, false);
                    range.endTime = findSyncTime(track, range.endTime, true);

                }
                hasSyncTrack = true;
            }
        }

        for (Track track : tracks) {
            long currentSample = 0;
            double currentTime = 0;
            double lastTime = -1;

            for (int i = 0; i < track.getSampleDurations().length; i++) {
                long delta = track.getSampleDurations()[i];
                for (ClipRange range : ranges) {
                    // Later qualifying samples overwrite earlier ones, so the last sample starting
                    // at or before the time wins. For example, 1 s samples with startTime 2.5
                    // start at 0, 1 and 2, so startSample ends as 2. The currentTime > lastTime
                    // test skips zero-duration samples that share a start time.
                    if (currentTime > lastTime && currentTime <= range.startTime) {
                        // 当前采样时间不晚于开始时间
                        range.startSample = currentSample;
                    }
                    if (currentTime > lastTime && currentTime <= range.endTime) {
                        // 当前采样时间不晚于结束时间
                        range.endSample = currentSample;
                    }
                }
                lastTime = currentTime;
                // Durations are in timescale units, so dividing gives seconds, the same unit
                // findSyncTime produces.
                currentTime += (double) delta / track.getTrackMetaData().getTimescale();
                currentSample++;
            }

            List<ClippedTrack> arr = new ArrayList<>(ranges.size());
            for (ClipRange range : ranges) {
                arr.add(new ClippedTrack(track, range.startSample, range.endSample));
            }
            movie.addTrack(new JoinedTrack(arr.toArray(new ClippedTrack[arr.size()])));
        }

        com.coremedia.iso.boxes.Container out = new DefaultMp4Builder().build(movie);

        File f;
        if (!TextUtils.isEmpty(targetPath)) {
            f = new File(targetPath);
        } else {
            File of = new File(originalFilePath);
            // With no targetPath the output is merged.mp4 beside the source, and FileOutputStream
            // truncates any existing file there.
            f = new File(of.getParent(), "merged.mp4");
        }

        if (!f.exists()) {
            f.createNewFile();
        }
        FileOutputStream fos = new FileOutputStream(f);
        try {
            FileChannel fc = fos.getChannel();
            out.writeContainer(fc);
            fc.close();
        } finally {
            fos.close();
        }
        return f.getAbsolutePath();
    }


    /**
     * 从指定集合内提取某个时间节点的前后的最近的SyncSample时间点
     *
     * @param track        指定视频轨道
     * @param cutHere      采样时间点
     * @param next         false 向前搜索更接近时间点，true 向后搜索
     * @return             最近的 SyncSample 时间点
     */
    private static double findSyncTime(Track track, double cutHere, boolean next) {
        double[] timeOfSyncSamples = new double[track.getSyncSamples().length];
        long previous = 0;
        double timeOfSyncSample = 0;

        for (int i = 0; i < track.getSampleDurations().length; i++) {
            long delta = track.getSampleDurations()[i];

            // Sync sample numbers are 1-based, so index previous is sample number previous + 1.
            // The binary search assumes the sync sample array is sorted ascending.
            if (Arrays.binarySearch(track.getSyncSamples(), previous + 1) >= 0) {
                // samplenumbers are 1 based
                timeOfSyncSamples[Arrays.binarySearch(track.getSyncSamples(), previous + 1)] = timeOfSyncSample;
            }
            timeOfSyncSample += (double) delta / track.getTrackMetaData().getTimescale();
            previous++;
        }
        double previousTime = 0;
        for (double syncSampleTime : timeOfSyncSamples) {
            // Example with sync times 0, 2 and 4: cutHere 3 gives 4 when next is true and 2 when
            // it is false. cutHere 5 finds nothing later and falls through to 4.
            if (syncSampleTime > cutHere) {
                if (next) {
                    return syncSampleTime;
                } else {
                    return previousTime;
                }
            }
            previousTime = syncSampleTime;
        }
        return timeOfSyncSamples[timeOfSyncSamples.length - 1];
    }

    /**
     * 要保留的音视频时间段
     */
    public static class ClipRange {

        public double startTime;

        public double endTime;

        public long startSample;

        public long endSample;

        @Override
        public String toString() {
            return "startTime:" + startTime + ",endTime:" + endTime
                    + ",startSample:" + startSample + ",endSample:" + endSample + "\n";
        }
    }
}
