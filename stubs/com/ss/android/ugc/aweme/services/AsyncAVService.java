// Stand-in for the aweme AV services: the editor a recorded clip is published through; the plain editor publishes the clip as it is
// (a VideoPublishEvent on EventBus: success when the clip file exists).
package com.ss.android.ugc.aweme.services;

import android.app.Activity;

import com.ss.android.ugc.aweme.publish.event.VideoPublishEvent;
import com.ss.android.ugc.aweme.services.external.ui.EditConfig;

import org.greenrobot.eventbus.EventBus;

import java.io.File;

public class AsyncAVService {
    public UiService uiService() {
        return new UiService();
    }

    public static class UiService {
        public EditService editService() {
            return new EditService();
        }
    }

    public static class EditService {
        public void startEdit(Activity activity, EditConfig config) {
            String path = config.mediaInfo == null ? null : config.mediaInfo.path;
            boolean published = path != null && new File(path).isFile();
            EventBus.getDefault().post(new VideoPublishEvent(published, config.creationId));
        }
    }
}
