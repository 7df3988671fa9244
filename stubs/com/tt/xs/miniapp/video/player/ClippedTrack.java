// Stand-in for the xs mini-game SDK: a track cut to a sample range (mp4parser's CroppedTrack).
package com.tt.xs.miniapp.video.player;

import com.googlecode.mp4parser.authoring.Track;
import com.googlecode.mp4parser.authoring.tracks.CroppedTrack;

public class ClippedTrack extends CroppedTrack {
    public ClippedTrack(Track track, long fromSample, long toSample) {
        super(track, fromSample, toSample);
    }
}
