// Stand-in for the aweme AV services: the editor's publish result, posted on EventBus.
package com.ss.android.ugc.aweme.publish.event;

public class VideoPublishEvent {
    private final boolean success;
    public final String creationId;

    public VideoPublishEvent(boolean success, String creationId) {
        this.success = success;
        this.creationId = creationId;
    }

    public boolean isPublishSuccess() {
        return success;
    }
}
