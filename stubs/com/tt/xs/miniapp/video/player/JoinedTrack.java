// Stand-in for the xs mini-game SDK: tracks played one after another (mp4parser's AppendTrack).
package com.tt.xs.miniapp.video.player;

import com.googlecode.mp4parser.authoring.Track;
import com.googlecode.mp4parser.authoring.tracks.AppendTrack;

import java.io.IOException;

public class JoinedTrack extends AppendTrack {
    public JoinedTrack(Track... tracks) throws IOException {
        super(tracks);
    }
}
