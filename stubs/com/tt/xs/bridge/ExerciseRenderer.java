// Stand-in for the xs mini-game SDK: an image load request (a uri and the view it goes into).
package com.tt.xs.bridge;

import android.net.Uri;
import android.widget.ImageView;

public class ExerciseRenderer {
    public final Uri uri;
    public ImageView target;

    public ExerciseRenderer(Uri uri) {
        this.uri = uri;
    }

    public ExerciseRenderer into(ImageView view) {
        target = view;
        return this;
    }
}
