// Stand-in for the aweme AV services: a video handed to the editor, with the caller's extras.
package com.ss.android.ugc.aweme.services.external.ui;

import android.os.Bundle;

public class VideoMedia {
    public final String path;
    public Bundle extraBundle;

    public VideoMedia(String path) {
        this.path = path;
    }

    public void setExtraBundle(Bundle bundle) {
        extraBundle = bundle;
    }
}
